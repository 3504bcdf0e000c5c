/*
 * Wraps the activity_about_us layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind; bind can
 * also be called directly on a view that already holds this layout. bind resolves all nine child
 * views before constructing the object, so every public field of a returned instance is non-null.
 * getRoot returns the bound ConstraintLayout.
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

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.SettingItemView;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed only through getRoot, the one method the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView itemDevice;

  @NonNull
  public final SettingItemView itemFeedback;

  @NonNull
  public final SettingItemView itemVersion;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivDivider;

  /**
   * Bound as a TextView: the findViewById result is assigned to this type, so a different view
   * class at this id makes bind fail with ClassCastException.
   */
  @NonNull
  public final TextView ivLine;

  @NonNull
  public final TextView tvAgreementProtocol;

  @NonNull
  public final TextView tvTermsService;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView itemDevice, @NonNull SettingItemView itemFeedback,
      @NonNull SettingItemView itemVersion, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivDivider, @NonNull TextView ivLine,
      @NonNull TextView tvAgreementProtocol, @NonNull TextView tvTermsService,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.itemDevice = itemDevice;
    this.itemFeedback = itemFeedback;
    this.itemVersion = itemVersion;
    this.ivAppIcon = ivAppIcon;
    this.ivDivider = ivDivider;
    this.ivLine = ivLine;
    this.tvAgreementProtocol = tvAgreementProtocol;
    this.tvTermsService = tvTermsService;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent
    // while attachment is left to the addView below; attachToParent true therefore needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming exactly the view
    // not found, and reaching the return means all nine lookups succeeded. Example: if item_device
    // and item_feedback exist but item_version does not, the break happens at the third check with
    // id equal to R.id.item_version.
    missingId: {
      id = R.id.item_device;
      SettingItemView itemDevice = rootView.findViewById(id);
      if (itemDevice == null) {
        break missingId;
      }

      id = R.id.item_feedback;
      SettingItemView itemFeedback = rootView.findViewById(id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.item_version;
      SettingItemView itemVersion = rootView.findViewById(id);
      if (itemVersion == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_line;
      TextView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_agreement_protocol;
      TextView tvAgreementProtocol = rootView.findViewById(id);
      if (tvAgreementProtocol == null) {
        break missingId;
      }

      id = R.id.tv_terms_service;
      TextView tvTermsService = rootView.findViewById(id);
      if (tvTermsService == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, itemDevice, itemFeedback,
          itemVersion, ivAppIcon, ivDivider, ivLine, tvAgreementProtocol, tvTermsService,
          tvVersion);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message
    // identifies the view, for instance ending in id/item_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
