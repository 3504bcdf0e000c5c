/*
 * Binds R.layout.activity_edit_nickname to a holder exposing the ClearEditText found under
 * et_clear, with a ConstraintLayout root. inflate creates the tree and defers to bind, which
 * either returns a complete instance or throws naming the missing ID.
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

public final class ActivityEditNicknameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ClearEditText etClear;

    private ActivityEditNicknameBinding(@NonNull ConstraintLayout rootView,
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
    public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent only supplies LayoutParams; addView below runs
        // only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditNicknameBinding bind(@NonNull View rootView) {
        int id;
        // The one lookup either returns an instance or breaks out with id still set to et_clear
        // for the error message.
        missingId: {
            id = R.id.et_clear;
            ClearEditText etClear = rootView.findViewById(id);
            if (etClear == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root view is not a ConstraintLayout.
            return new ActivityEditNicknameBinding((ConstraintLayout) rootView, etClear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
