/*
 * Binds R.layout.activity_home_detail_8602 to typed references for a CustomViewPager, a RadioGroup
 * and four RadioButtons under a ConstraintLayout root. Both inflate overloads build the tree and
 * delegate to bind. bind resolves the six IDs once each, in a fixed order, and returns an instance
 * only if every view exists; otherwise it throws naming the first ID not found. The private
 * constructor means every instance holds six non-null views.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.CustomViewPager;

public final class ActivityHomeDetail8602Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed as CustomViewPager, so the layout must declare that class under advance_viewpager or
     * the generic lookup in bind fails with ClassCastException.
     */
    @NonNull
    public final CustomViewPager advanceViewpager;
    @NonNull
    public final RadioGroup rgTitle;
    @NonNull
    public final RadioButton tvLight;
    @NonNull
    public final RadioButton tvMassage;
    @NonNull
    public final RadioButton tvSitting;
    @NonNull
    public final RadioButton tvStrength;

    /**
     * Called only from bind, after all six lookups succeeded.
     */
    private ActivityHomeDetail8602Binding(@NonNull ConstraintLayout rootView,
            @NonNull CustomViewPager advanceViewpager, @NonNull RadioGroup rgTitle,
            @NonNull RadioButton tvLight, @NonNull RadioButton tvMassage,
            @NonNull RadioButton tvSitting, @NonNull RadioButton tvStrength) {
        this.rootView = rootView;
        this.advanceViewpager = advanceViewpager;
        this.rgTitle = rgTitle;
        this.tvLight = tvLight;
        this.tvMassage = tvMassage;
        this.tvSitting = tvSitting;
        this.tvStrength = tvStrength;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeDetail8602Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeDetail8602Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams during inflation but nothing is attached here; addView
        // below runs only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_home_detail_8602, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeDetail8602Binding bind(@NonNull View rootView) {
        int id;
        // Each ID goes into id before its lookup, so a break leaves the first missing one there;
        // with tv_light and tv_strength both absent, tv_light is reported.
        missingId: {
            id = R.id.advance_viewpager;
            CustomViewPager advanceViewpager = rootView.findViewById(id);
            if (advanceViewpager == null) {
                break missingId;
            }

            id = R.id.rg_title;
            RadioGroup rgTitle = rootView.findViewById(id);
            if (rgTitle == null) {
                break missingId;
            }

            id = R.id.tv_light;
            // The radio buttons are searched from rootView, not from rgTitle, so a match anywhere
            // under the root satisfies the lookup.
            RadioButton tvLight = rootView.findViewById(id);
            if (tvLight == null) {
                break missingId;
            }

            id = R.id.tv_massage;
            RadioButton tvMassage = rootView.findViewById(id);
            if (tvMassage == null) {
                break missingId;
            }

            id = R.id.tv_sitting;
            RadioButton tvSitting = rootView.findViewById(id);
            if (tvSitting == null) {
                break missingId;
            }

            id = R.id.tv_strength;
            RadioButton tvStrength = rootView.findViewById(id);
            if (tvStrength == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view; the cast requires the layout root to
            // be a ConstraintLayout.
            return new ActivityHomeDetail8602Binding((ConstraintLayout) rootView, advanceViewpager,
                    rgTitle, tvLight, tvMassage, tvSitting, tvStrength);
        }
        // Resolves the numeric ID to a readable name, such as
        // "com.melrirex.project628all:id/rg_title", for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so no partial binding ever reaches the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
