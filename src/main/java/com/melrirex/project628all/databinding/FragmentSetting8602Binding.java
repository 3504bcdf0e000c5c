/*
 * Binds the twelve child views of the fragment_setting8602 layout to public final fields. The root
 * is a ScrollView holding an account area, six SettingItemView rows, an avatar, an image, two
 * RelativeLayouts and a nickname text. It covers the same ids as FragmentSettingBinding except
 * item_voice and item_engineering_mod, so code shared between the two screens cannot rely on those
 * fields here. The inflate overloads build the tree and pass its root to bind. bind looks each id
 * up in order and either constructs the binding with every view found or throws, naming the first
 * id missing.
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

public final class FragmentSetting8602Binding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutAccount;

  /**
   * The six item fields share the SettingItemView type, so the layout must declare each of those
   * ids with that class or a subclass.
   */
  @NonNull
  public final SettingItemView itemAboutUs;

  @NonNull
  public final SettingItemView itemDevice;

  @NonNull
  public final SettingItemView itemFace;

  @NonNull
  public final SettingItemView itemInstruction;

  @NonNull
  public final SettingItemView itemLanguage;

  @NonNull
  public final SettingItemView itemPassword;

  /**
   * Typed as Fresco's SimpleDraweeView, not a plain ImageView, so the iv_avatar view in the layout
   * must be of that class.
   */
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
   * Private, so bind is the only way to get an instance. Six parameters share the SettingItemView
   * type and two share RelativeLayout, so a swap in bind's call would compile silently; keep both
   * orders in step.
   */
  private FragmentSetting8602Binding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout constraintLayoutAccount, @NonNull SettingItemView itemAboutUs,
      @NonNull SettingItemView itemDevice, @NonNull SettingItemView itemFace,
      @NonNull SettingItemView itemInstruction, @NonNull SettingItemView itemLanguage,
      @NonNull SettingItemView itemPassword, @NonNull SimpleDraweeView ivAvatar,
      @NonNull ImageView ivInter, @NonNull RelativeLayout relativeLayoutExit,
      @NonNull RelativeLayout relativeLayoutNull, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.constraintLayoutAccount = constraintLayoutAccount;
    this.itemAboutUs = itemAboutUs;
    this.itemDevice = itemDevice;
    this.itemFace = itemFace;
    this.itemInstruction = itemInstruction;
    this.itemLanguage = itemLanguage;
    this.itemPassword = itemPassword;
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
  public static FragmentSetting8602Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetting8602Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root rather than the
    // parent, which is what bind needs. Attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.fragment_setting8602, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById matches the given view as well as its descendants. The root must also be a
   * ScrollView for the final cast to succeed.
   */
  @NonNull
  public static FragmentSetting8602Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in this fixed order; the first null stops the search. If item_face and tv_nickname
      // were both missing, only item_face would be named.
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

      id = R.id.iv_avatar;
      // findViewById's result is cast to the variable's type, so a view with this id of another
      // class throws ClassCastException here instead of reaching the null check.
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

      // Reached only when all twelve lookups returned a view.
      return new FragmentSetting8602Binding((ScrollView) rootView, constraintLayoutAccount,
          itemAboutUs, itemDevice, itemFace, itemInstruction, itemLanguage, itemPassword, ivAvatar,
          ivInter, relativeLayoutExit, relativeLayoutNull, tvNickname);
    }
    // id still holds the id whose lookup failed. getResourceName gives it in package:type/entry
    // form, for example ending in id/iv_inter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
