/*
 * Binds R.layout.activity_engineering_mode, whose root is a LinearLayout rather than a
 * ConstraintLayout, to three typed TextView references. The inflate overloads build the tree and
 * hand its root to bind. bind resolves tv_gcms_bz, tv_gcms_sjc and tv_gcms_zjc in that order and
 * returns an instance only if all three exist, otherwise it throws naming the first one missing.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class ActivityEngineeringModeBinding implements ViewBinding {
    /**
     * Typed as LinearLayout to match the layout's root; bind's cast fails with ClassCastException
     * if the layout root changes type.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvGcmsBz;
    @NonNull
    public final TextView tvGcmsSjc;
    @NonNull
    public final TextView tvGcmsZjc;

    private ActivityEngineeringModeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvGcmsBz, @NonNull TextView tvGcmsSjc, @NonNull TextView tvGcmsZjc) {
        this.rootView = rootView;
        this.tvGcmsBz = tvGcmsBz;
        this.tvGcmsSjc = tvGcmsSjc;
        this.tvGcmsZjc = tvGcmsZjc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEngineeringModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEngineeringModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies LayoutParams here; attaching happens below on
        // request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_engineering_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEngineeringModeBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is stored in id before its lookup, so a break leaves id at the first view not
        // found.
        missingId: {
            id = R.id.tv_gcms_bz;
            TextView tvGcmsBz = rootView.findViewById(id);
            if (tvGcmsBz == null) {
                break missingId;
            }

            id = R.id.tv_gcms_sjc;
            TextView tvGcmsSjc = rootView.findViewById(id);
            if (tvGcmsSjc == null) {
                break missingId;
            }

            id = R.id.tv_gcms_zjc;
            TextView tvGcmsZjc = rootView.findViewById(id);
            if (tvGcmsZjc == null) {
                break missingId;
            }

            // Reached only after all three lookups returned non-null views.
            return new ActivityEngineeringModeBinding((LinearLayout) rootView, tvGcmsBz, tvGcmsSjc,
                    tvGcmsZjc);
        }
        // For example, the message reads "com.melrirex.project628all:id/tv_gcms_zjc" when only the
        // third lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
