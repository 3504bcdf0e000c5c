/*
 * Binds R.layout.activity_forget_password to typed references for two EditText fields and three
 * TextView items under a ConstraintLayout root. The inflate overloads build the tree and hand the
 * root to bind. bind looks up the five IDs in a fixed order and returns an instance only when
 * every one is present. On the first missing ID it throws an exception naming that ID, so no
 * partly filled binding escapes.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
    /**
     * Returned by getRoot; typed as ConstraintLayout because bind casts the root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final EditText etForgetCode;
    @NonNull
    public final EditText etForgetPhone;
    @NonNull
    public final TextView tvForgetCheckCode;
    @NonNull
    public final TextView tvForgetGetCode;
    @NonNull
    public final TextView tvForgetNextStep;

    /**
     * Private, so instances come only from bind once all five views are found.
     */
    private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etForgetCode, @NonNull EditText etForgetPhone,
            @NonNull TextView tvForgetCheckCode, @NonNull TextView tvForgetGetCode,
            @NonNull TextView tvForgetNextStep) {
        this.rootView = rootView;
        this.etForgetCode = etForgetCode;
        this.etForgetPhone = etForgetPhone;
        this.tvForgetCheckCode = tvForgetCheckCode;
        this.tvForgetGetCode = tvForgetGetCode;
        this.tvForgetNextStep = tvForgetNextStep;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching; the parent still shapes the root's
        // LayoutParams. A true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each lookup, so after a break it holds the first failing ID; if
        // et_forget_phone and tv_forget_next_step were both absent, et_forget_phone would be
        // named.
        missingId: {
            id = R.id.et_forget_code;
            EditText etForgetCode = rootView.findViewById(id);
            if (etForgetCode == null) {
                break missingId;
            }

            id = R.id.et_forget_phone;
            EditText etForgetPhone = rootView.findViewById(id);
            if (etForgetPhone == null) {
                break missingId;
            }

            id = R.id.tv_forget_check_code;
            TextView tvForgetCheckCode = rootView.findViewById(id);
            if (tvForgetCheckCode == null) {
                break missingId;
            }

            id = R.id.tv_forget_get_code;
            TextView tvForgetGetCode = rootView.findViewById(id);
            if (tvForgetGetCode == null) {
                break missingId;
            }

            id = R.id.tv_forget_next_step;
            TextView tvForgetNextStep = rootView.findViewById(id);
            if (tvForgetNextStep == null) {
                break missingId;
            }

            // Reached only after all five lookups returned non-null.
            return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, etForgetCode,
                    etForgetPhone, tvForgetCheckCode, tvForgetGetCode, tvForgetNextStep);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so a caller's setup stops here rather than continuing with a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
