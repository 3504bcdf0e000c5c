/*
 * Binds the activity_add_device layout, whose only required child is a RecyclerView. inflate
 * builds the hierarchy and defers to bind, which checks that the RecyclerView exists and casts the
 * root to ConstraintLayout before constructing the binding. As a result, recycleViewAddDevice is
 * never null on a returned instance.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleViewAddDevice;

  private ActivityAddDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleViewAddDevice) {
    this.rootView = rootView;
    this.recycleViewAddDevice = recycleViewAddDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attachment goes through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // With a single lookup, any break carries R.id.recycle_view_add_device into the error message
    // below.
    missingId: {
      id = R.id.recycle_view_add_device;
      RecyclerView recycleViewAddDevice = rootView.findViewById(id);
      if (recycleViewAddDevice == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityAddDeviceBinding((ConstraintLayout) rootView, recycleViewAddDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
