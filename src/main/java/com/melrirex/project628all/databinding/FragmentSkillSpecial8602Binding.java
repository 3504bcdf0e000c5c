/*
 * Binds the nine child views of the fragment_skill_special8602 layout, an image, a container and a
 * text view for each of three names, to final typed fields. inflate loads the layout and calls
 * bind, and bind can also be used on an already inflated root. bind checks the views one at a time
 * in a fixed order, and the first one not found stops it with an exception naming that ID.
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
 * getRoot from ViewBinding gives generic code access to the layout's root view.
 */
public final class FragmentSkillSpecial8602Binding implements ViewBinding {
    /**
     * The root is cast to LinearLayout in bind, so the layout must use one as its top element.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null by construction, since bind only calls the constructor after finding every view.
     */
    @NonNull
    public final ImageView ivSkillBackHot;

    @NonNull
    public final ImageView ivSkillFootRoller;

    @NonNull
    public final ImageView ivSkillTdhh;

    @NonNull
    public final RelativeLayout rlSkillBackHot;

    @NonNull
    public final RelativeLayout rlSkillFootRoller;

    @NonNull
    public final RelativeLayout rlSkillTdhh;

    @NonNull
    public final TextView tvSkillBackHot;

    @NonNull
    public final TextView tvSkillFootRoller;

    @NonNull
    public final TextView tvSkillTdhh;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private FragmentSkillSpecial8602Binding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSkillBackHot, @NonNull ImageView ivSkillFootRoller,
            @NonNull ImageView ivSkillTdhh, @NonNull RelativeLayout rlSkillBackHot,
            @NonNull RelativeLayout rlSkillFootRoller, @NonNull RelativeLayout rlSkillTdhh,
            @NonNull TextView tvSkillBackHot, @NonNull TextView tvSkillFootRoller,
            @NonNull TextView tvSkillTdhh) {
        this.rootView = rootView;
        this.ivSkillBackHot = ivSkillBackHot;
        this.ivSkillFootRoller = ivSkillFootRoller;
        this.ivSkillTdhh = ivSkillTdhh;
        this.rlSkillBackHot = rlSkillBackHot;
        this.rlSkillFootRoller = rlSkillFootRoller;
        this.rlSkillTdhh = rlSkillTdhh;
        this.tvSkillBackHot = tvSkillBackHot;
        this.tvSkillFootRoller = tvSkillFootRoller;
        this.tvSkillTdhh = tvSkillTdhh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Because there is no parent, the root's layout_ attributes are not turned into layout params
     * until it is added to a container.
     */
    @NonNull
    public static FragmentSkillSpecial8602Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static FragmentSkillSpecial8602Binding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot is false so that root remains the inflated layout's top view, not the
        // parent the inflater would return when attaching.
        View root = inflater.inflate(R.layout.fragment_skill_special8602, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if rl_skill_foot_roller is absent, the three image lookups and rl_skill_back_hot
     * succeed, then the fifth fails and the message ends in id/rl_skill_foot_roller.
     */
    @NonNull
    public static FragmentSkillSpecial8602Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_skill_back_hot;
            // Each lookup passes the variable id itself, so the ID searched and the ID reported on
            // failure are always the same value.
            ImageView ivSkillBackHot = rootView.findViewById(id);
            if (ivSkillBackHot == null) {
                break missingId;
            }

            id = R.id.iv_skill_foot_roller;
            ImageView ivSkillFootRoller = rootView.findViewById(id);
            if (ivSkillFootRoller == null) {
                break missingId;
            }

            id = R.id.iv_skill_tdhh;
            ImageView ivSkillTdhh = rootView.findViewById(id);
            if (ivSkillTdhh == null) {
                break missingId;
            }

            id = R.id.rl_skill_back_hot;
            RelativeLayout rlSkillBackHot = rootView.findViewById(id);
            if (rlSkillBackHot == null) {
                break missingId;
            }

            id = R.id.rl_skill_foot_roller;
            RelativeLayout rlSkillFootRoller = rootView.findViewById(id);
            if (rlSkillFootRoller == null) {
                break missingId;
            }

            id = R.id.rl_skill_tdhh;
            RelativeLayout rlSkillTdhh = rootView.findViewById(id);
            if (rlSkillTdhh == null) {
                break missingId;
            }

            id = R.id.tv_skill_back_hot;
            TextView tvSkillBackHot = rootView.findViewById(id);
            if (tvSkillBackHot == null) {
                break missingId;
            }

            id = R.id.tv_skill_foot_roller;
            TextView tvSkillFootRoller = rootView.findViewById(id);
            if (tvSkillFootRoller == null) {
                break missingId;
            }

            id = R.id.tv_skill_tdhh;
            TextView tvSkillTdhh = rootView.findViewById(id);
            if (tvSkillTdhh == null) {
                break missingId;
            }

            // ClassCastException results here if the root is not a LinearLayout, even with every
            // child present.
            return new FragmentSkillSpecial8602Binding((LinearLayout) rootView, ivSkillBackHot,
                    ivSkillFootRoller, ivSkillTdhh, rlSkillBackHot, rlSkillFootRoller, rlSkillTdhh,
                    tvSkillBackHot, tvSkillFootRoller, tvSkillTdhh);
        }
        // The resource name replaces the bare integer in the error, which makes the missing view
        // identifiable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
