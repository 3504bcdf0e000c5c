/*
 * Binds the activity_user layout, whose root is a ScrollView, to typed fields: an avatar
 * ConstraintLayout, seven SettingItemView rows, a SimpleDraweeView and an ImageView. bind looks up
 * the ten views in a fixed order. It builds the binding only if all ten are present; otherwise it
 * throws and names the first absent ID. getRoot returns that ScrollView as the top of the view
 * tree.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.SettingItemView;

public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutAvatar;

  @NonNull
  public final SettingItemView itemAccount;

  @NonNull
  public final SettingItemView itemBirthday;

  @NonNull
  public final SettingItemView itemHeight;

  @NonNull
  public final SettingItemView itemNickname;

  @NonNull
  public final SettingItemView itemSex;

  @NonNull
  public final SettingItemView itemTolerance;

  @NonNull
  public final SettingItemView itemWeight;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivInter;

  /**
   * Private, so instances come only from bind, once all ten views have been found.
   */
  private ActivityUserBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout constraintLayoutAvatar, @NonNull SettingItemView itemAccount,
      @NonNull SettingItemView itemBirthday, @NonNull SettingItemView itemHeight,
      @NonNull SettingItemView itemNickname, @NonNull SettingItemView itemSex,
      @NonNull SettingItemView itemTolerance, @NonNull SettingItemView itemWeight,
      @NonNull SimpleDraweeView ivAvatar, @NonNull ImageView ivInter) {
    this.rootView = rootView;
    this.constraintLayoutAvatar = constraintLayoutAvatar;
    this.itemAccount = itemAccount;
    this.itemBirthday = itemBirthday;
    this.itemHeight = itemHeight;
    this.itemNickname = itemNickname;
    this.itemSex = itemSex;
    this.itemTolerance = itemTolerance;
    this.itemWeight = itemWeight;
    this.ivAvatar = ivAvatar;
    this.ivInter = ivInter;
  }

  /**
   * The return type narrows ViewBinding's View to ScrollView, so callers get the scroll container
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root stays detached until the check below.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, report its ID.
    int id;
    // Lookups run top to bottom, and the first failure ends the block. For example, if
    // constraint_layout_avatar, item_account and item_birthday are found but item_height is not,
    // id holds R.id.item_height at the break. The remaining six lookups never run, and the
    // exception names item_height.
    missingId: {
      id = R.id.constraint_layout_avatar;
      ConstraintLayout constraintLayoutAvatar = rootView.findViewById(id);
      if (constraintLayoutAvatar == null) {
        break missingId;
      }

      id = R.id.item_account;
      SettingItemView itemAccount = rootView.findViewById(id);
      if (itemAccount == null) {
        break missingId;
      }

      id = R.id.item_birthday;
      SettingItemView itemBirthday = rootView.findViewById(id);
      if (itemBirthday == null) {
        break missingId;
      }

      id = R.id.item_height;
      SettingItemView itemHeight = rootView.findViewById(id);
      if (itemHeight == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      SettingItemView itemNickname = rootView.findViewById(id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_sex;
      SettingItemView itemSex = rootView.findViewById(id);
      if (itemSex == null) {
        break missingId;
      }

      id = R.id.item_tolerance;
      SettingItemView itemTolerance = rootView.findViewById(id);
      if (itemTolerance == null) {
        break missingId;
      }

      id = R.id.item_weight;
      SettingItemView itemWeight = rootView.findViewById(id);
      if (itemWeight == null) {
        break missingId;
      }

      // findViewById is generic, so assigning its result to a SimpleDraweeView adds a cast. A view
      // of another type under this ID throws ClassCastException here instead of reaching the
      // break.
      id = R.id.iv_avatar;
      SimpleDraweeView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_inter;
      ImageView ivInter = rootView.findViewById(id);
      if (ivInter == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView; any other type throws
      // ClassCastException.
      return new ActivityUserBinding((ScrollView) rootView, constraintLayoutAvatar, itemAccount,
          itemBirthday, itemHeight, itemNickname, itemSex, itemTolerance, itemWeight, ivAvatar,
          ivInter);
    }
    // Converts the failing numeric ID into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
