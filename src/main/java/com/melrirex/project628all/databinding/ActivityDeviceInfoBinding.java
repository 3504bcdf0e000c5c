/*
 * Binds the view tree of R.layout.activity_device_info to typed fields so callers reach its icon,
 * divider and nine child views without repeated lookups. Both inflate overloads build the tree and
 * then hand the root to bind, which finds each child by ID once, in a fixed order. bind either
 * returns an instance with every field filled or throws an exception naming the first ID it could
 * not find. The constructor is private, so bind is the only way to get an instance, and it never
 * yields a half-filled one.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melrirex.project628all.R;

public final class ActivityDeviceInfoBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the incoming view to ConstraintLayout,
     * so a layout whose root is some other type fails there with a ClassCastException before any
     * instance exists.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SimpleDraweeView ivDeviceIcon;
    @NonNull
    public final ImageView ivDivider;
    @NonNull
    public final TextView tvBluetoothName;
    @NonNull
    public final TextView tvDeviceBluetooth;
    @NonNull
    public final TextView tvDeviceDate;
    @NonNull
    public final TextView tvDeviceDelete;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvDeviceReset;
    @NonNull
    public final TextView tvDeviceSn;

    private ActivityDeviceInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull SimpleDraweeView ivDeviceIcon, @NonNull ImageView ivDivider,
            @NonNull TextView tvBluetoothName, @NonNull TextView tvDeviceBluetooth,
            @NonNull TextView tvDeviceDate, @NonNull TextView tvDeviceDelete,
            @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceReset,
            @NonNull TextView tvDeviceSn) {
        this.rootView = rootView;
        this.ivDeviceIcon = ivDeviceIcon;
        this.ivDivider = ivDivider;
        this.tvBluetoothName = tvBluetoothName;
        this.tvDeviceBluetooth = tvDeviceBluetooth;
        this.tvDeviceDate = tvDeviceDate;
        this.tvDeviceDelete = tvDeviceDelete;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceReset = tvDeviceReset;
        this.tvDeviceSn = tvDeviceSn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no LayoutParams from a container, and nothing is
        // attached; the caller places getRoot() itself, for example as an activity's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build LayoutParams for the root from the
        // layout's attributes, but with false so it attaches nothing; attaching then happens by
        // hand below. Passing attachToParent as true with a null parent fails at parent.addView,
        // so that combination needs a real parent.
        View root = inflater.inflate(R.layout.activity_device_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID into id before the null check, so a break leaves id naming the
        // first view not found; if both iv_divider and tv_device_sn were absent, the check order
        // means only iv_divider is reported.
        missingId: {
            id = R.id.iv_device_icon;
            // findViewById searches rootView itself and all its descendants, returning null when
            // no view carries the ID.
            SimpleDraweeView ivDeviceIcon = rootView.findViewById(id);
            if (ivDeviceIcon == null) {
                break missingId;
            }

            id = R.id.iv_divider;
            ImageView ivDivider = rootView.findViewById(id);
            if (ivDivider == null) {
                break missingId;
            }

            id = R.id.tv_bluetooth_name;
            TextView tvBluetoothName = rootView.findViewById(id);
            if (tvBluetoothName == null) {
                break missingId;
            }

            id = R.id.tv_device_bluetooth;
            TextView tvDeviceBluetooth = rootView.findViewById(id);
            if (tvDeviceBluetooth == null) {
                break missingId;
            }

            id = R.id.tv_device_date;
            TextView tvDeviceDate = rootView.findViewById(id);
            if (tvDeviceDate == null) {
                break missingId;
            }

            id = R.id.tv_device_delete;
            TextView tvDeviceDelete = rootView.findViewById(id);
            if (tvDeviceDelete == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = rootView.findViewById(id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_device_reset;
            TextView tvDeviceReset = rootView.findViewById(id);
            if (tvDeviceReset == null) {
                break missingId;
            }

            id = R.id.tv_device_sn;
            TextView tvDeviceSn = rootView.findViewById(id);
            if (tvDeviceSn == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded.
            return new ActivityDeviceInfoBinding((ConstraintLayout) rootView, ivDeviceIcon,
                    ivDivider, tvBluetoothName, tvDeviceBluetooth, tvDeviceDate, tvDeviceDelete,
                    tvDeviceName, tvDeviceReset, tvDeviceSn);
        }
        // getResourceName gives the full name, e.g. "com.melrirex.project628all:id/tv_device_sn" when
        // that view is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is an unchecked exception, so callers get either a complete binding or none.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
