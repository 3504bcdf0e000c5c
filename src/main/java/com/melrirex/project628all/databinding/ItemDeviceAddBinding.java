/*
 * Binds the item_device_add layout, exposing its root ConstraintLayout and one ImageView. inflate
 * builds the tree and passes it to bind. bind looks up iv_device_add once and throws
 * NullPointerException naming that id if it is absent.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class ItemDeviceAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceAdd;

  private ItemDeviceAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDeviceAdd) {
    this.rootView = rootView;
    this.ivDeviceAdd = ivDeviceAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params because attachToRoot is false. When attachToParent is
    // true, addView requires a non-null parent.
    View root = inflater.inflate(R.layout.item_device_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so id can only ever hold iv_device_add when the throw is
      // reached.
      id = R.id.iv_device_add;
      ImageView ivDeviceAdd = rootView.findViewById(id);
      if (ivDeviceAdd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // replaces the missing-view error.
      return new ItemDeviceAddBinding((ConstraintLayout) rootView, ivDeviceAdd);
    }
    // The message reads as the full name, for example com.melrirex.project628all:id/iv_device_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
