/*
 * Holds typed, final references to the twelve child views of the fragment_skill_special layout, an
 * image, a container and a text view for each of four names. Callers obtain it through inflate,
 * which inflates the layout and forwards its root to bind, or through bind on a root inflated
 * elsewhere. bind finds each child by ID in a fixed order and returns a binding only when none is
 * missing; otherwise it throws, naming the first ID it could not find.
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
 * As a ViewBinding, it hands its root to any caller through getRoot.
 */
public final class FragmentSkillSpecialBinding implements ViewBinding {
    /**
     * Must be a LinearLayout, since bind casts the found root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every view field is guaranteed non-null, because construction happens only after all twelve
     * lookups succeed.
     */
    @NonNull
    public final ImageView ivSkillFootRoller;

    @NonNull
    public final ImageView ivSkillKneeCare;

    @NonNull
    public final ImageView ivSkillShouldNeck4d;

    @NonNull
    public final ImageView ivSkillWaistRolling;

    @NonNull
    public final RelativeLayout rlSkillFootRoller;

    @NonNull
    public final RelativeLayout rlSkillKneeCare;

    @NonNull
    public final RelativeLayout rlSkillShouldNeck4d;

    @NonNull
    public final RelativeLayout rlSkillWaistRolling;

    @NonNull
    public final TextView tvSkillFootRoller;

    @NonNull
    public final TextView tvSkillKneeCare;

    @NonNull
    public final TextView tvSkillShouldNeck4d;

    @NonNull
    public final TextView tvSkillWaistRolling;

    /**
     * Private, so bind is the sole path in and has already rejected any null view.
     */
    private FragmentSkillSpecialBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSkillFootRoller, @NonNull ImageView ivSkillKneeCare,
            @NonNull ImageView ivSkillShouldNeck4d, @NonNull ImageView ivSkillWaistRolling,
            @NonNull RelativeLayout rlSkillFootRoller, @NonNull RelativeLayout rlSkillKneeCare,
            @NonNull RelativeLayout rlSkillShouldNeck4d, @NonNull RelativeLayout rlSkillWaistRolling,
            @NonNull TextView tvSkillFootRoller, @NonNull TextView tvSkillKneeCare,
            @NonNull TextView tvSkillShouldNeck4d, @NonNull TextView tvSkillWaistRolling) {
        this.rootView = rootView;
        this.ivSkillFootRoller = ivSkillFootRoller;
        this.ivSkillKneeCare = ivSkillKneeCare;
        this.ivSkillShouldNeck4d = ivSkillShouldNeck4d;
        this.ivSkillWaistRolling = ivSkillWaistRolling;
        this.rlSkillFootRoller = rlSkillFootRoller;
        this.rlSkillKneeCare = rlSkillKneeCare;
        this.rlSkillShouldNeck4d = rlSkillShouldNeck4d;
        this.rlSkillWaistRolling = rlSkillWaistRolling;
        this.tvSkillFootRoller = tvSkillFootRoller;
        this.tvSkillKneeCare = tvSkillKneeCare;
        this.tvSkillShouldNeck4d = tvSkillShouldNeck4d;
        this.tvSkillWaistRolling = tvSkillWaistRolling;
    }

    /**
     * Returns the root unchanged, so the views it displays are the same objects the fields refer
     * to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until the caller
     * adds it to one.
     */
    @NonNull
    public static FragmentSkillSpecialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent fails at addView, so attaching requires a
     * real parent.
     */
    @NonNull
    public static FragmentSkillSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because otherwise the inflater returns the
        // parent, while bind must receive the layout's own root.
        View root = inflater.inflate(R.layout.fragment_skill_special, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Trace: with every image and container present but tv_skill_knee_care missing, ten lookups
     * succeed and the error names id/tv_skill_knee_care.
     */
    @NonNull
    public static FragmentSkillSpecialBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it holds the ID of the view that was
        // absent.
        int id;
        // Breaking out of this labeled block bypasses the return and continues to the exception
        // that follows it.
        missingId: {
            id = R.id.iv_skill_foot_roller;
            ImageView ivSkillFootRoller = rootView.findViewById(R.id.iv_skill_foot_roller);
            if (ivSkillFootRoller == null) {
                break missingId;
            }

            id = R.id.iv_skill_knee_care;
            ImageView ivSkillKneeCare = rootView.findViewById(R.id.iv_skill_knee_care);
            if (ivSkillKneeCare == null) {
                break missingId;
            }

            // The should_neck_4d ID is looked up like any other, as an image between knee_care and
            // waist_rolling in the fixed order.
            id = R.id.iv_skill_should_neck_4d;
            ImageView ivSkillShouldNeck4d = rootView.findViewById(R.id.iv_skill_should_neck_4d);
            if (ivSkillShouldNeck4d == null) {
                break missingId;
            }

            id = R.id.iv_skill_waist_rolling;
            ImageView ivSkillWaistRolling = rootView.findViewById(R.id.iv_skill_waist_rolling);
            if (ivSkillWaistRolling == null) {
                break missingId;
            }

            id = R.id.rl_skill_foot_roller;
            RelativeLayout rlSkillFootRoller = rootView.findViewById(R.id.rl_skill_foot_roller);
            if (rlSkillFootRoller == null) {
                break missingId;
            }

            id = R.id.rl_skill_knee_care;
            RelativeLayout rlSkillKneeCare = rootView.findViewById(R.id.rl_skill_knee_care);
            if (rlSkillKneeCare == null) {
                break missingId;
            }

            id = R.id.rl_skill_should_neck_4d;
            RelativeLayout rlSkillShouldNeck4d = rootView.findViewById(R.id.rl_skill_should_neck_4d);
            if (rlSkillShouldNeck4d == null) {
                break missingId;
            }

            id = R.id.rl_skill_waist_rolling;
            RelativeLayout rlSkillWaistRolling = rootView.findViewById(R.id.rl_skill_waist_rolling);
            if (rlSkillWaistRolling == null) {
                break missingId;
            }

            // Text views are looked up only after all four containers exist, so they are reported
            // last.
            id = R.id.tv_skill_foot_roller;
            TextView tvSkillFootRoller = rootView.findViewById(R.id.tv_skill_foot_roller);
            if (tvSkillFootRoller == null) {
                break missingId;
            }

            id = R.id.tv_skill_knee_care;
            TextView tvSkillKneeCare = rootView.findViewById(R.id.tv_skill_knee_care);
            if (tvSkillKneeCare == null) {
                break missingId;
            }

            id = R.id.tv_skill_should_neck_4d;
            TextView tvSkillShouldNeck4d = rootView.findViewById(R.id.tv_skill_should_neck_4d);
            if (tvSkillShouldNeck4d == null) {
                break missingId;
            }

            id = R.id.tv_skill_waist_rolling;
            TextView tvSkillWaistRolling = rootView.findViewById(R.id.tv_skill_waist_rolling);
            if (tvSkillWaistRolling == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for a non-LinearLayout root even when all
            // children are found.
            return new FragmentSkillSpecialBinding((LinearLayout) rootView, ivSkillFootRoller,
                    ivSkillKneeCare, ivSkillShouldNeck4d, ivSkillWaistRolling, rlSkillFootRoller,
                    rlSkillKneeCare, rlSkillShouldNeck4d, rlSkillWaistRolling, tvSkillFootRoller,
                    tvSkillKneeCare, tvSkillShouldNeck4d, tvSkillWaistRolling);
        }
        // Turns the numeric ID into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
