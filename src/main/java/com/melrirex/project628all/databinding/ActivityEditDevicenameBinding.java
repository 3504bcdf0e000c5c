/*
 * Binds R.layout.activity_edit_devicename to a typed holder whose only child reference is the
 * ClearEditText found under et_clear. inflate builds the tree and delegates to bind, which returns
 * a complete instance or throws naming the missing ID.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.ClearEditText;

public final class ActivityEditDevicenameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ClearEditText etClear;

    private ActivityEditDevicenameBinding(@NonNull ConstraintLayout rootView,
            @NonNull ClearEditText etClear) {
        this.rootView = rootView;
        this.etClear = etClear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditDevicenameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditDevicenameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only to obtain LayoutParams, then attaches manually when asked;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_edit_devicename, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditDevicenameBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup the block exits either by returning or by breaking with id still
        // set to et_clear.
        missingId: {
            id = R.id.et_clear;
            ClearEditText etClear = rootView.findViewById(id);
            if (etClear == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityEditDevicenameBinding((ConstraintLayout) rootView, etClear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
