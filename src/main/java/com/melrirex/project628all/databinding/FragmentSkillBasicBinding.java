/*
 * Gives callers typed access to the eighteen child views of the fragment_skill_basic layout, six
 * image views, six containers and six text views, one of each per skill name. An instance comes
 * either from inflate, which loads the layout and passes its root on to bind, or from bind called
 * directly on a root inflated elsewhere. bind resolves each child by ID in a fixed order and
 * constructs the object only when all are found. The first missing view aborts with an exception
 * naming its resource. All fields are final, so a binding keeps pointing at the same views for its
 * whole lifetime.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

/**
 * Implementing ViewBinding lets code that knows only the interface still reach the root view
 * through getRoot.
 */
public final class FragmentSkillBasicBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each view field is non-null because bind refuses to construct the binding while any of them
     * is missing.
     */
    @NonNull
    public final ImageView ivSkillClap;

    @NonNull
    public final ImageView ivSkillKnead;

    @NonNull
    public final ImageView ivSkillRoll;

    @NonNull
    public final ImageView ivSkillShiatsu;

    @NonNull
    public final ImageView ivSkillSwedish;

    @NonNull
    public final ImageView ivSkillTap;

    @NonNull
    public final RelativeLayout rlSkillClap;

    @NonNull
    public final RelativeLayout rlSkillKnead;

    @NonNull
    public final RelativeLayout rlSkillRoll;

    @NonNull
    public final RelativeLayout rlSkillShiatsu;

    @NonNull
    public final RelativeLayout rlSkillSwedish;

    @NonNull
    public final RelativeLayout rlSkillTap;

    @NonNull
    public final TextView tvSkillClap;

    @NonNull
    public final TextView tvSkillKnead;

    @NonNull
    public final TextView tvSkillRoll;

    @NonNull
    public final TextView tvSkillShiatsu;

    @NonNull
    public final TextView tvSkillSwedish;

    @NonNull
    public final TextView tvSkillTap;

    /**
     * Private, so instances only come from bind, which has already checked every argument against
     * null; the constructor just stores them.
     */
    private FragmentSkillBasicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSkillClap, 
            @NonNull ImageView ivSkillKnead, @NonNull ImageView ivSkillRoll,
            @NonNull ImageView ivSkillShiatsu, @NonNull ImageView ivSkillSwedish,
            @NonNull ImageView ivSkillTap, @NonNull RelativeLayout rlSkillClap,
            @NonNull RelativeLayout rlSkillKnead, @NonNull RelativeLayout rlSkillRoll,
            @NonNull RelativeLayout rlSkillShiatsu, @NonNull RelativeLayout rlSkillSwedish,
            @NonNull RelativeLayout rlSkillTap, @NonNull TextView tvSkillClap,
            @NonNull TextView tvSkillKnead, @NonNull TextView tvSkillRoll,
            @NonNull TextView tvSkillShiatsu, @NonNull TextView tvSkillSwedish,
            @NonNull TextView tvSkillTap) {
        this.rootView = rootView;
        this.ivSkillClap = ivSkillClap;
        this.ivSkillKnead = ivSkillKnead;
        this.ivSkillRoll = ivSkillRoll;
        this.ivSkillShiatsu = ivSkillShiatsu;
        this.ivSkillSwedish = ivSkillSwedish;
        this.ivSkillTap = ivSkillTap;
        this.rlSkillClap = rlSkillClap;
        this.rlSkillKnead = rlSkillKnead;
        this.rlSkillRoll = rlSkillRoll;
        this.rlSkillShiatsu = rlSkillShiatsu;
        this.rlSkillSwedish = rlSkillSwedish;
        this.rlSkillTap = rlSkillTap;
        this.tvSkillClap = tvSkillClap;
        this.tvSkillKnead = tvSkillKnead;
        this.tvSkillRoll = tvSkillRoll;
        this.tvSkillShiatsu = tvSkillShiatsu;
        this.tvSkillSwedish = tvSkillSwedish;
        this.tvSkillTap = tvSkillTap;
    }

    /**
     * Returns the very root that bind received, so whatever displays it shows exactly the views
     * these fields point at.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container from which to build layout params for the
     * root's layout_ attributes, so they are not applied until the view is added somewhere.
     */
    @NonNull
    public static FragmentSkillBasicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null because it is dereferenced directly; a
     * non-null parent with false still lets the root get layout params suited to that parent.
     */
    @NonNull
    public static FragmentSkillBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, since the inflater would otherwise return
        // the parent instead of the layout root that bind needs.
        View root = inflater.inflate(R.layout.fragment_skill_basic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, a root lacking only iv_skill_knead passes the iv_skill_clap check, then fails
     * with a message ending in id/iv_skill_knead.
     */
    @NonNull
    public static FragmentSkillBasicBinding bind(@NonNull View rootView) {
        int id;
        // Every break leaves this labeled block before its return and falls through to the
        // exception below.
        missingId: {
            // id is assigned before each lookup, so when findViewById returns null it already
            // names the absent view.
            id = R.id.iv_skill_clap;
            ImageView ivSkillClap = rootView.findViewById(R.id.iv_skill_clap);
            if (ivSkillClap == null) {
                break missingId;
            }

            id = R.id.iv_skill_knead;
            ImageView ivSkillKnead = rootView.findViewById(R.id.iv_skill_knead);
            if (ivSkillKnead == null) {
                break missingId;
            }

            id = R.id.iv_skill_roll;
            ImageView ivSkillRoll = rootView.findViewById(R.id.iv_skill_roll);
            if (ivSkillRoll == null) {
                break missingId;
            }

            id = R.id.iv_skill_shiatsu;
            ImageView ivSkillShiatsu = rootView.findViewById(R.id.iv_skill_shiatsu);
            if (ivSkillShiatsu == null) {
                break missingId;
            }

            id = R.id.iv_skill_swedish;
            ImageView ivSkillSwedish = rootView.findViewById(R.id.iv_skill_swedish);
            if (ivSkillSwedish == null) {
                break missingId;
            }

            id = R.id.iv_skill_tap;
            ImageView ivSkillTap = rootView.findViewById(R.id.iv_skill_tap);
            if (ivSkillTap == null) {
                break missingId;
            }

            // Lookups run images first, then containers, then text views; when several are
            // missing, only the first in this order is reported.
            id = R.id.rl_skill_clap;
            RelativeLayout rlSkillClap = rootView.findViewById(R.id.rl_skill_clap);
            if (rlSkillClap == null) {
                break missingId;
            }

            id = R.id.rl_skill_knead;
            RelativeLayout rlSkillKnead = rootView.findViewById(R.id.rl_skill_knead);
            if (rlSkillKnead == null) {
                break missingId;
            }

            id = R.id.rl_skill_roll;
            RelativeLayout rlSkillRoll = rootView.findViewById(R.id.rl_skill_roll);
            if (rlSkillRoll == null) {
                break missingId;
            }

            id = R.id.rl_skill_shiatsu;
            RelativeLayout rlSkillShiatsu = rootView.findViewById(R.id.rl_skill_shiatsu);
            if (rlSkillShiatsu == null) {
                break missingId;
            }

            id = R.id.rl_skill_swedish;
            RelativeLayout rlSkillSwedish = rootView.findViewById(R.id.rl_skill_swedish);
            if (rlSkillSwedish == null) {
                break missingId;
            }

            id = R.id.rl_skill_tap;
            RelativeLayout rlSkillTap = rootView.findViewById(R.id.rl_skill_tap);
            if (rlSkillTap == null) {
                break missingId;
            }

            id = R.id.tv_skill_clap;
            TextView tvSkillClap = rootView.findViewById(R.id.tv_skill_clap);
            if (tvSkillClap == null) {
                break missingId;
            }

            id = R.id.tv_skill_knead;
            TextView tvSkillKnead = rootView.findViewById(R.id.tv_skill_knead);
            if (tvSkillKnead == null) {
                break missingId;
            }

            id = R.id.tv_skill_roll;
            TextView tvSkillRoll = rootView.findViewById(R.id.tv_skill_roll);
            if (tvSkillRoll == null) {
                break missingId;
            }

            id = R.id.tv_skill_shiatsu;
            TextView tvSkillShiatsu = rootView.findViewById(R.id.tv_skill_shiatsu);
            if (tvSkillShiatsu == null) {
                break missingId;
            }

            id = R.id.tv_skill_swedish;
            TextView tvSkillSwedish = rootView.findViewById(R.id.tv_skill_swedish);
            if (tvSkillSwedish == null) {
                break missingId;
            }

            id = R.id.tv_skill_tap;
            TextView tvSkillTap = rootView.findViewById(R.id.tv_skill_tap);
            if (tvSkillTap == null) {
                break missingId;
            }

            // The cast raises ClassCastException if the root is not a LinearLayout, even when
            // every child was found.
            return new FragmentSkillBasicBinding((LinearLayout) rootView, ivSkillClap, ivSkillKnead,
                    ivSkillRoll, ivSkillShiatsu, ivSkillSwedish, ivSkillTap, rlSkillClap, rlSkillKnead,
                    rlSkillRoll, rlSkillShiatsu, rlSkillSwedish, rlSkillTap, tvSkillClap, tvSkillKnead,
                    tvSkillRoll, tvSkillShiatsu, tvSkillSwedish, tvSkillTap);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so the message
        // shows the layout's ID name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
