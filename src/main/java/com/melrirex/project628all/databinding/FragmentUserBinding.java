/*
 * Binds the views of a tree inflated from fragment_user: an avatar area, six setting rows, two
 * image views and a plain spacer view. The inflate overloads build the tree and pass it to bind.
 * bind checks eleven ids in the order the fields are declared, and it creates the binding only
 * after all of them are found. The first id missing from the tree is turned into its resource name
 * and thrown in a NullPointerException. Once built, the binding stores only view references and
 * offers no behaviour beyond getRoot.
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

/**
 * The root is a ScrollView; each field below must match the type of the view carrying its id in
 * the layout.
 */
public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutAvatar;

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

  /**
   * Declared as SimpleDraweeView, so the layout's iv_avatar must be that class or a subclass.
   */
  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivInter;

  /**
   * Typed as plain View, so any widget with the id view_null satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View viewNull;

  /**
   * Receives eleven children plus the root, all already checked for null by bind.
   */
  private FragmentUserBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout constraintLayoutAvatar, @NonNull SettingItemView itemBirthday,
      @NonNull SettingItemView itemHeight, @NonNull SettingItemView itemNickname,
      @NonNull SettingItemView itemSex, @NonNull SettingItemView itemTolerance,
      @NonNull SettingItemView itemWeight, @NonNull SimpleDraweeView ivAvatar,
      @NonNull ImageView ivDivider, @NonNull ImageView ivInter, @NonNull View viewNull) {
    this.rootView = rootView;
    this.constraintLayoutAvatar = constraintLayoutAvatar;
    this.itemBirthday = itemBirthday;
    this.itemHeight = itemHeight;
    this.itemNickname = itemNickname;
    this.itemSex = itemSex;
    this.itemTolerance = itemTolerance;
    this.itemWeight = itemWeight;
    this.ivAvatar = ivAvatar;
    this.ivDivider = ivDivider;
    this.ivInter = ivInter;
    this.viewNull = viewNull;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against a container.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; when attachToParent is true it must
   * be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Eleven lookups run in sequence; with item_sex and iv_inter both missing, the exception names
    // item_sex, since it is checked first.
    missingId: {
      id = R.id.constraint_layout_avatar;
      ConstraintLayout constraintLayoutAvatar = rootView.findViewById(id);
      if (constraintLayoutAvatar == null) {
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

      id = R.id.iv_avatar;
      SimpleDraweeView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_inter;
      ImageView ivInter = rootView.findViewById(id);
      if (ivInter == null) {
        break missingId;
      }

      id = R.id.view_null;
      View viewNull = rootView.findViewById(id);
      if (viewNull == null) {
        break missingId;
      }

      // Reached only when all eleven views exist; the ScrollView cast is the last check and throws
      // ClassCastException for any other root type.
      return new FragmentUserBinding((ScrollView) rootView, constraintLayoutAvatar, itemBirthday,
          itemHeight, itemNickname, itemSex, itemTolerance, itemWeight, ivAvatar, ivDivider,
          ivInter, viewNull);
    }
    // getResourceName gives the readable package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
