/*
 * Wraps the activity_link_bluetooth layout and exposes its one TextView, tv_device_open, next to
 * the ConstraintLayout root. inflate creates the tree and passes it to bind, which looks the text
 * view up by id and either builds the instance or throws with that id's resource name.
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

public final class ActivityLinkBluetoothBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeviceOpen;

  private ActivityLinkBluetoothBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDeviceOpen) {
    this.rootView = rootView;
    this.tvDeviceOpen = tvDeviceOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. addView below does the attaching, so a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_link_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkBluetoothBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_device_open;
      TextView tvDeviceOpen = rootView.findViewById(id);
      if (tvDeviceOpen == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; otherwise the cast throws.
      return new ActivityLinkBluetoothBinding((ConstraintLayout) rootView, tvDeviceOpen);
    }
    // Reached only on the miss, so id still holds R.id.tv_device_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
