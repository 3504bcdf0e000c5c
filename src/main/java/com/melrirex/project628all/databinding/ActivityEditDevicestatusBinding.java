/*
 * Binds R.layout.activity_edit_devicestatus to three typed TextView references under a
 * ConstraintLayout root. The inflate overloads create the tree and pass its root to bind. bind
 * looks the three IDs up in order and returns an instance only when all are present; otherwise it
 * throws an exception naming the first one missing. Every instance therefore holds non-null views.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class ActivityEditDevicestatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvBluetoothName;
    @NonNull
    public final TextView tvBluetoothNextStep;
    @NonNull
    public final TextView tvBluetoothReselect;

    /**
     * Private, so instances come only from bind after all three views have been found.
     */
    private ActivityEditDevicestatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvBluetoothName, @NonNull TextView tvBluetoothNextStep,
            @NonNull TextView tvBluetoothReselect) {
        this.rootView = rootView;
        this.tvBluetoothName = tvBluetoothName;
        this.tvBluetoothNextStep = tvBluetoothNextStep;
        this.tvBluetoothReselect = tvBluetoothReselect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditDevicestatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditDevicestatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag stops the inflater from attaching; the parent still shapes the root's
        // LayoutParams, and attaching is done below only on request, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_edit_devicestatus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditDevicestatusBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it holds the ID that failed, e.g.
        // tv_bluetooth_reselect if only the third view is absent.
        missingId: {
            id = R.id.tv_bluetooth_name;
            TextView tvBluetoothName = rootView.findViewById(id);
            if (tvBluetoothName == null) {
                break missingId;
            }

            id = R.id.tv_bluetooth_next_step;
            TextView tvBluetoothNextStep = rootView.findViewById(id);
            if (tvBluetoothNextStep == null) {
                break missingId;
            }

            id = R.id.tv_bluetooth_reselect;
            TextView tvBluetoothReselect = rootView.findViewById(id);
            if (tvBluetoothReselect == null) {
                break missingId;
            }

            // Reached only when all three lookups found a view; the cast requires the layout's
            // root to be a ConstraintLayout.
            return new ActivityEditDevicestatusBinding((ConstraintLayout) rootView, tvBluetoothName,
                    tvBluetoothNextStep, tvBluetoothReselect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The numeric ID is turned into its resource name so the failure message reads as a name
        // rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
