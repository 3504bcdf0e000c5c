/*
 * Binds the widget_progress_animator layout, which has two FrameLayouts and seven ImageViews under
 * a ConstraintLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * checks each id in declaration order and constructs the binding only if all nine are present;
 * otherwise it throws, naming the first missing id. All view fields are final and set once by the
 * private constructor.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

/**
 * Implements ViewBinding so getRoot can be used by code that only knows the interface.
 */
public final class WidgetProgressAnimatorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both FrameLayouts must exist for binding to succeed, though nothing here adds views into
     * them.
     */
    @NonNull
    public final FrameLayout frameLayout1;

    @NonNull
    public final FrameLayout frameLayout2;

    @NonNull
    public final ImageView ivAnimation1;

    @NonNull
    public final ImageView ivAnimation2;

    /**
     * Step images and their Ok images are separate views with separate ids; bind checks each on
     * its own, so the layout must contain every one.
     */
    @NonNull
    public final ImageView ivStepOne;

    @NonNull
    public final ImageView ivStepOneOk;

    @NonNull
    public final ImageView ivStepThreeOk;

    @NonNull
    public final ImageView ivStepTwo;

    @NonNull
    public final ImageView ivStepTwoOk;

    /**
     * Only bind calls this, after every lookup has succeeded; seven parameters share ImageView, so
     * a swapped pair would still compile, and the order must follow the declarations.
     */
    private WidgetProgressAnimatorBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull FrameLayout frameLayout1,
                                          @NonNull FrameLayout frameLayout2, @NonNull ImageView ivAnimation1,
                                          @NonNull ImageView ivAnimation2, @NonNull ImageView ivStepOne,
                                          @NonNull ImageView ivStepOneOk, @NonNull ImageView ivStepThreeOk,
                                          @NonNull ImageView ivStepTwo, @NonNull ImageView ivStepTwoOk) {
        this.rootView = rootView;
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
        this.ivAnimation1 = ivAnimation1;
        this.ivAnimation2 = ivAnimation2;
        this.ivStepOne = ivStepOne;
        this.ivStepOneOk = ivStepOneOk;
        this.ivStepThreeOk = ivStepThreeOk;
        this.ivStepTwo = ivStepTwo;
        this.ivStepTwoOk = ivStepTwoOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetProgressAnimatorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout params are not applied and the view is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetProgressAnimatorBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so inflate returns this layout's root; true would return
        // parent instead, which bind would then search and cast.
        View root = inflater.inflate(R.layout.widget_progress_animator, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree from this layout; the ConstraintLayout cast runs only after all nine
     * lookups succeed.
     */
    @NonNull
    public static WidgetProgressAnimatorBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.frame_layout_1;
            // The generic findViewById result is cast to FrameLayout on assignment, so a view of
            // another type with this id throws ClassCastException instead of reaching the null
            // check.
            FrameLayout frameLayout1 = rootView.findViewById(id);
            if (frameLayout1 == null) {
                break missingId;
            }

            id = R.id.frame_layout_2;
            FrameLayout frameLayout2 = rootView.findViewById(id);
            if (frameLayout2 == null) {
                break missingId;
            }

            id = R.id.iv_animation1;
            ImageView ivAnimation1 = rootView.findViewById(id);
            if (ivAnimation1 == null) {
                break missingId;
            }

            id = R.id.iv_animation2;
            ImageView ivAnimation2 = rootView.findViewById(id);
            if (ivAnimation2 == null) {
                break missingId;
            }

            id = R.id.iv_step_one;
            ImageView ivStepOne = rootView.findViewById(id);
            if (ivStepOne == null) {
                break missingId;
            }

            id = R.id.iv_step_one_ok;
            ImageView ivStepOneOk = rootView.findViewById(id);
            if (ivStepOneOk == null) {
                break missingId;
            }

            id = R.id.iv_step_three_ok;
            ImageView ivStepThreeOk = rootView.findViewById(id);
            if (ivStepThreeOk == null) {
                break missingId;
            }

            id = R.id.iv_step_two;
            ImageView ivStepTwo = rootView.findViewById(id);
            if (ivStepTwo == null) {
                break missingId;
            }

            id = R.id.iv_step_two_ok;
            ImageView ivStepTwoOk = rootView.findViewById(id);
            if (ivStepTwoOk == null) {
                break missingId;
            }

            return new WidgetProgressAnimatorBinding((ConstraintLayout) rootView, frameLayout1,
                    frameLayout2, ivAnimation1, ivAnimation2, ivStepOne, ivStepOneOk, ivStepThreeOk,
                    ivStepTwo, ivStepTwoOk);
        }
        // Resolves the failing id to its "package:id/name" form, for example
        // "com.melrirex.project628all:id/iv_step_two_ok".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing ends binding at once, so no partly built binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
