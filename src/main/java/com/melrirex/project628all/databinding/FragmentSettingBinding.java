/*
 * Binds the fourteen child views of the fragment_setting layout to public final fields. The root
 * is a ScrollView holding an account area, seven SettingItemView rows, a plain TextView item, an
 * avatar, an image, two RelativeLayouts and a nickname text. The two inflate overloads build the
 * view tree without attaching it during inflation, then pass the root to bind. bind looks up every
 * id in a fixed order and constructs the binding only when all fourteen are present; otherwise it
 * throws an exception naming the first missing id. The instance holds nothing beyond these view
 * references.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.SettingItemView;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each field is set once in the constructor and is never null, since bind constructs only after
   * every lookup succeeds.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutAccount;

  @NonNull
  public final SettingItemView itemAboutUs;

  @NonNull
  public final SettingItemView itemDevice;

  /**
   * Unlike the other item_ fields, this one is a plain TextView, so SettingItemView methods are
   * not available on it. Changing its type here requires the view in the layout to change to
   * match.
   */
  @NonNull
  public final TextView itemEngineeringMod;

  @NonNull
  public final SettingItemView itemFace;

  @NonNull
  public final SettingItemView itemInstruction;

  @NonNull
  public final SettingItemView itemLanguage;

  @NonNull
  public final SettingItemView itemPassword;

  /**
   * Present in this binding but not in FragmentSetting8602Binding, so code handling both screens
   * must check which binding it holds before using it.
   */
  @NonNull
  public final SettingItemView itemVoice;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivInter;

  @NonNull
  public final RelativeLayout relativeLayoutExit;

  @NonNull
  public final RelativeLayout relativeLayoutNull;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so bind is the only source of instances. Seven parameters share the SettingItemView
   * type, so bind's call and this list must stay in the same order, since a swap still compiles.
   */
  private FragmentSettingBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout constraintLayoutAccount, @NonNull SettingItemView itemAboutUs,
      @NonNull SettingItemView itemDevice, @NonNull TextView itemEngineeringMod,
      @NonNull SettingItemView itemFace, @NonNull SettingItemView itemInstruction,
      @NonNull SettingItemView itemLanguage, @NonNull SettingItemView itemPassword,
      @NonNull SettingItemView itemVoice, @NonNull SimpleDraweeView ivAvatar,
      @NonNull ImageView ivInter, @NonNull RelativeLayout relativeLayoutExit,
      @NonNull RelativeLayout relativeLayoutNull, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.constraintLayoutAccount = constraintLayoutAccount;
    this.itemAboutUs = itemAboutUs;
    this.itemDevice = itemDevice;
    this.itemEngineeringMod = itemEngineeringMod;
    this.itemFace = itemFace;
    this.itemInstruction = itemInstruction;
    this.itemLanguage = itemLanguage;
    this.itemPassword = itemPassword;
    this.itemVoice = itemVoice;
    this.ivAvatar = ivAvatar;
    this.ivInter = ivInter;
    this.relativeLayoutExit = relativeLayoutExit;
    this.relativeLayoutNull = relativeLayoutNull;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. Parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree, including the view itself, holds all fourteen ids. The root
   * must also be a ScrollView, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If item_voice and tv_nickname
      // were both missing, only item_voice would be named.
      id = R.id.constraint_layout_account;
      ConstraintLayout constraintLayoutAccount = rootView.findViewById(id);
      if (constraintLayoutAccount == null) {
        break missingId;
      }

      id = R.id.item_about_us;
      SettingItemView itemAboutUs = rootView.findViewById(id);
      if (itemAboutUs == null) {
        break missingId;
      }

      id = R.id.item_device;
      SettingItemView itemDevice = rootView.findViewById(id);
      if (itemDevice == null) {
        break missingId;
      }

      id = R.id.item_engineering_mod;
      // The variable's type fixes the cast applied to findViewById's result, so this lookup
      // accepts any TextView subclass under item_engineering_mod.
      TextView itemEngineeringMod = rootView.findViewById(id);
      if (itemEngineeringMod == null) {
        break missingId;
      }

      id = R.id.item_face;
      SettingItemView itemFace = rootView.findViewById(id);
      if (itemFace == null) {
        break missingId;
      }

      id = R.id.item_instruction;
      SettingItemView itemInstruction = rootView.findViewById(id);
      if (itemInstruction == null) {
        break missingId;
      }

      id = R.id.item_language;
      SettingItemView itemLanguage = rootView.findViewById(id);
      if (itemLanguage == null) {
        break missingId;
      }

      id = R.id.item_password;
      SettingItemView itemPassword = rootView.findViewById(id);
      if (itemPassword == null) {
        break missingId;
      }

      id = R.id.item_voice;
      SettingItemView itemVoice = rootView.findViewById(id);
      if (itemVoice == null) {
        break missingId;
      }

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

      id = R.id.relative_layout_exit;
      RelativeLayout relativeLayoutExit = rootView.findViewById(id);
      if (relativeLayoutExit == null) {
        break missingId;
      }

      id = R.id.relative_layout_null;
      RelativeLayout relativeLayoutNull = rootView.findViewById(id);
      if (relativeLayoutNull == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new FragmentSettingBinding((ScrollView) rootView, constraintLayoutAccount,
          itemAboutUs, itemDevice, itemEngineeringMod, itemFace, itemInstruction, itemLanguage,
          itemPassword, itemVoice, ivAvatar, ivInter, relativeLayoutExit, relativeLayoutNull,
          tvNickname);
    }
    // id still holds the failing lookup's id. getResourceName gives it in package:type/entry form,
    // for example ending in id/item_device when that row is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException means a caller never receives a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
