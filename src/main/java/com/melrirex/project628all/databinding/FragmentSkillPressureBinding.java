/*
 * Exposes the fifteen child views of the fragment_skill_pressure layout as typed, final fields: an
 * image, a container and a text view for each of five skill names. The two inflate methods load
 * the layout and delegate to bind, which can also be called directly on a root that is already
 * inflated. bind searches the root for every child in a fixed sequence and constructs the binding
 * only if all fifteen are present. If one is missing, it throws, naming the first absent ID.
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
 * Any holder of a ViewBinding can obtain this layout's root through getRoot without knowing the
 * concrete class.
 */
public final class FragmentSkillPressureBinding implements ViewBinding {
    /**
     * The root must be a LinearLayout, because bind casts it to that type when building the
     * object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * None of the view fields can be null after construction; bind throws before calling the
     * constructor if a lookup fails.
     */
    @NonNull
    public final ImageView ivSkillArm;

    @NonNull
    public final ImageView ivSkillFullBody;

    @NonNull
    public final ImageView ivSkillShouldNeck;

    @NonNull
    public final ImageView ivSkillSmallLeg;

    @NonNull
    public final ImageView ivSkillWaistArm;

    @NonNull
    public final RelativeLayout rlSkillArm;

    @NonNull
    public final RelativeLayout rlSkillFullBody;

    @NonNull
    public final RelativeLayout rlSkillShouldNeck;

    @NonNull
    public final RelativeLayout rlSkillSmallLeg;

    @NonNull
    public final RelativeLayout rlSkillWaistArm;

    @NonNull
    public final TextView tvSkillArm;

    @NonNull
    public final TextView tvSkillFullBody;

    @NonNull
    public final TextView tvSkillShouldNeck;

    @NonNull
    public final TextView tvSkillSmallLeg;

    @NonNull
    public final TextView tvSkillWaistArm;

    /**
     * Reachable only through bind, so the non-null arguments have already been verified; nothing
     * here checks them again.
     */
    private FragmentSkillPressureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSkillArm,
            @NonNull ImageView ivSkillFullBody, @NonNull ImageView ivSkillShouldNeck,
            @NonNull ImageView ivSkillSmallLeg, @NonNull ImageView ivSkillWaistArm,
            @NonNull RelativeLayout rlSkillArm, @NonNull RelativeLayout rlSkillFullBody,
            @NonNull RelativeLayout rlSkillShouldNeck, @NonNull RelativeLayout rlSkillSmallLeg,
            @NonNull RelativeLayout rlSkillWaistArm, @NonNull TextView tvSkillArm,
            @NonNull TextView tvSkillFullBody, @NonNull TextView tvSkillShouldNeck,
            @NonNull TextView tvSkillSmallLeg, @NonNull TextView tvSkillWaistArm) {
        this.rootView = rootView;
        this.ivSkillArm = ivSkillArm;
        this.ivSkillFullBody = ivSkillFullBody;
        this.ivSkillShouldNeck = ivSkillShouldNeck;
        this.ivSkillSmallLeg = ivSkillSmallLeg;
        this.ivSkillWaistArm = ivSkillWaistArm;
        this.rlSkillArm = rlSkillArm;
        this.rlSkillFullBody = rlSkillFullBody;
        this.rlSkillShouldNeck = rlSkillShouldNeck;
        this.rlSkillSmallLeg = rlSkillSmallLeg;
        this.rlSkillWaistArm = rlSkillWaistArm;
        this.tvSkillArm = tvSkillArm;
        this.tvSkillFullBody = tvSkillFullBody;
        this.tvSkillShouldNeck = tvSkillShouldNeck;
        this.tvSkillSmallLeg = tvSkillSmallLeg;
        this.tvSkillWaistArm = tvSkillWaistArm;
    }

    /**
     * Hands back the same root passed to bind, which callers typically install as the fragment's
     * content view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so layout params from the root's layout_ attributes are not
     * created and the caller must add the root to a container itself.
     */
    @NonNull
    public static FragmentSkillPressureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true it is used directly for
     * addView.
     */
    @NonNull
    public static FragmentSkillPressureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the layout's own top view rather than
        // the parent, which is what bind expects; attaching is then done by hand.
        View root = inflater.inflate(R.layout.fragment_skill_pressure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Trace: a root that contains all five images but no rl_skill_arm passes five lookups, fails
     * on the sixth, and throws with a name ending in id/rl_skill_arm.
     */
    @NonNull
    public static FragmentSkillPressureBinding bind(@NonNull View rootView) {
        // Records the ID under lookup so the code after the block can report which view was
        // absent.
        int id;
        // A break from anywhere in this block skips the constructor call and reaches the exception
        // below.
        missingId: {
            id = R.id.iv_skill_arm;
            ImageView ivSkillArm = rootView.findViewById(R.id.iv_skill_arm);
            if (ivSkillArm == null) {
                break missingId;
            }

            id = R.id.iv_skill_full_body;
            ImageView ivSkillFullBody = rootView.findViewById(R.id.iv_skill_full_body);
            if (ivSkillFullBody == null) {
                break missingId;
            }

            id = R.id.iv_skill_should_neck;
            ImageView ivSkillShouldNeck = rootView.findViewById(R.id.iv_skill_should_neck);
            if (ivSkillShouldNeck == null) {
                break missingId;
            }

            id = R.id.iv_skill_small_leg;
            ImageView ivSkillSmallLeg = rootView.findViewById(R.id.iv_skill_small_leg);
            if (ivSkillSmallLeg == null) {
                break missingId;
            }

            id = R.id.iv_skill_waist_arm;
            ImageView ivSkillWaistArm = rootView.findViewById(R.id.iv_skill_waist_arm);
            if (ivSkillWaistArm == null) {
                break missingId;
            }

            // The containers are checked only after every image view has been found, so a missing
            // image is reported ahead of a missing container.
            id = R.id.rl_skill_arm;
            RelativeLayout rlSkillArm = rootView.findViewById(R.id.rl_skill_arm);
            if (rlSkillArm == null) {
                break missingId;
            }

            id = R.id.rl_skill_full_body;
            RelativeLayout rlSkillFullBody = rootView.findViewById(R.id.rl_skill_full_body);
            if (rlSkillFullBody == null) {
                break missingId;
            }

            id = R.id.rl_skill_should_neck;
            RelativeLayout rlSkillShouldNeck = rootView.findViewById(R.id.rl_skill_should_neck);
            if (rlSkillShouldNeck == null) {
                break missingId;
            }

            id = R.id.rl_skill_small_leg;
            RelativeLayout rlSkillSmallLeg = rootView.findViewById(R.id.rl_skill_small_leg);
            if (rlSkillSmallLeg == null) {
                break missingId;
            }

            id = R.id.rl_skill_waist_arm;
            RelativeLayout rlSkillWaistArm = rootView.findViewById(R.id.rl_skill_waist_arm);
            if (rlSkillWaistArm == null) {
                break missingId;
            }

            // Text views come last in the order, so their absence is reported only when all images
            // and containers exist.
            id = R.id.tv_skill_arm;
            TextView tvSkillArm = rootView.findViewById(R.id.tv_skill_arm);
            if (tvSkillArm == null) {
                break missingId;
            }

            id = R.id.tv_skill_full_body;
            TextView tvSkillFullBody = rootView.findViewById(R.id.tv_skill_full_body);
            if (tvSkillFullBody == null) {
                break missingId;
            }

            id = R.id.tv_skill_should_neck;
            TextView tvSkillShouldNeck = rootView.findViewById(R.id.tv_skill_should_neck);
            if (tvSkillShouldNeck == null) {
                break missingId;
            }

            id = R.id.tv_skill_small_leg;
            TextView tvSkillSmallLeg = rootView.findViewById(R.id.tv_skill_small_leg);
            if (tvSkillSmallLeg == null) {
                break missingId;
            }

            id = R.id.tv_skill_waist_arm;
            TextView tvSkillWaistArm = rootView.findViewById(R.id.tv_skill_waist_arm);
            if (tvSkillWaistArm == null) {
                break missingId;
            }

            // The downcast to LinearLayout fails with ClassCastException if the layout's root is
            // some other type.
            return new FragmentSkillPressureBinding((LinearLayout) rootView, ivSkillArm, ivSkillFullBody,
                    ivSkillShouldNeck, ivSkillSmallLeg, ivSkillWaistArm, rlSkillArm, rlSkillFullBody,
                    rlSkillShouldNeck, rlSkillSmallLeg, rlSkillWaistArm, tvSkillArm, tvSkillFullBody,
                    tvSkillShouldNeck, tvSkillSmallLeg, tvSkillWaistArm);
        }
        // Converts the integer ID back into its full resource name so the error identifies the
        // view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
