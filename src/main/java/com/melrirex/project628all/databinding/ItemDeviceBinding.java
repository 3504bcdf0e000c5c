/*
 * Binds the item_device layout, exposing a SimpleDraweeView, three ImageViews, a TextView and the
 * root ConstraintLayout. inflate builds the tree and passes it to bind. bind looks up all five
 * children once, in declaration order, and hands them to the private constructor. It throws
 * NullPointerException naming the first missing id, so a returned binding always has every field
 * set.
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

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a Fresco SimpleDraweeView, so inflating this layout requires Fresco to be initialized
   * beforehand.
   */
  @NonNull
  public final SimpleDraweeView ivDeviceIcon;

  @NonNull
  public final ImageView ivDeviceItem;

  @NonNull
  public final ImageView ivDeviceLink;

  @NonNull
  public final ImageView ivDeviceSetting;

  @NonNull
  public final TextView tvBluetoothName;

  private ItemDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivDeviceIcon, @NonNull ImageView ivDeviceItem,
      @NonNull ImageView ivDeviceLink, @NonNull ImageView ivDeviceSetting,
      @NonNull TextView tvBluetoothName) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDeviceItem = ivDeviceItem;
    this.ivDeviceLink = ivDeviceLink;
    this.ivDeviceSetting = ivDeviceSetting;
    this.tvBluetoothName = tvBluetoothName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. The explicit addView below
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in order: iv_device_icon, iv_device_item, iv_device_link,
    // iv_device_setting, tv_bluetooth_name. Each failure breaks out with id set to the id that
    // failed.
    missingId: {
      id = R.id.iv_device_icon;
      // If the view under this id is not a SimpleDraweeView, the assignment throws
      // ClassCastException rather than taking the missing-id path.
      SimpleDraweeView ivDeviceIcon = rootView.findViewById(id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_device_item;
      ImageView ivDeviceItem = rootView.findViewById(id);
      if (ivDeviceItem == null) {
        break missingId;
      }

      id = R.id.iv_device_link;
      ImageView ivDeviceLink = rootView.findViewById(id);
      if (ivDeviceLink == null) {
        break missingId;
      }

      id = R.id.iv_device_setting;
      ImageView ivDeviceSetting = rootView.findViewById(id);
      if (ivDeviceSetting == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_name;
      TextView tvBluetoothName = rootView.findViewById(id);
      if (tvBluetoothName == null) {
        // Reaching this break means the four image lookups all succeeded, so the message names
        // tv_bluetooth_name.
        break missingId;
      }

      return new ItemDeviceBinding((ConstraintLayout) rootView, ivDeviceIcon, ivDeviceItem,
          ivDeviceLink, ivDeviceSetting, tvBluetoothName);
    }
    // Example: with iv_device_link and tv_bluetooth_name both absent, the loop of checks stops at
    // iv_device_link, and the message ends in com.melrirex.project628all:id/iv_device_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
