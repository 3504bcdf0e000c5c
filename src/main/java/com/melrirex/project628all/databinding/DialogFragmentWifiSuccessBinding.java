/*
 * Binds the dialog_fragment_wifi_success layout to ten typed view references whose root must be a
 * LinearLayout. The inflate overloads create the tree and pass its root to bind, which checks each
 * required id in field order. bind builds a new immutable binding only when every lookup succeeds;
 * the first gap ends the search with a NullPointerException that carries the resource name.
 * Instances share no state, so each call returns an independent binding over the views it was
 * given.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class DialogFragmentWifiSuccessBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and returned by getRoot; every other field is a
   * descendant found from it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this and constraintLayoutWifiForeign must exist in the layout; bind fails if either is
   * absent, whatever visibility the caller gives them later.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutWifiChina;

  @NonNull
  public final ConstraintLayout constraintLayoutWifiForeign;

  @NonNull
  public final ImageView ivCloseWifiSuccess;

  @NonNull
  public final ImageView ivWifiDescribe;

  @NonNull
  public final TextView tvWifiAskMe;

  @NonNull
  public final TextView tvWifiDescription;

  @NonNull
  public final TextView tvWifiOkChina;

  @NonNull
  public final TextView tvWifiOkForeign;

  @NonNull
  public final TextView tvWifiSuccess;

  @NonNull
  public final TextView tvWifiXiaojia;

  /**
   * Only bind calls this, after confirming that each of the eleven arguments is non-null.
   */
  private DialogFragmentWifiSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayoutWifiChina,
      @NonNull ConstraintLayout constraintLayoutWifiForeign,
      @NonNull ImageView ivCloseWifiSuccess, @NonNull ImageView ivWifiDescribe,
      @NonNull TextView tvWifiAskMe, @NonNull TextView tvWifiDescription,
      @NonNull TextView tvWifiOkChina, @NonNull TextView tvWifiOkForeign,
      @NonNull TextView tvWifiSuccess, @NonNull TextView tvWifiXiaojia) {
    this.rootView = rootView;
    this.constraintLayoutWifiChina = constraintLayoutWifiChina;
    this.constraintLayoutWifiForeign = constraintLayoutWifiForeign;
    this.ivCloseWifiSuccess = ivCloseWifiSuccess;
    this.ivWifiDescribe = ivWifiDescribe;
    this.tvWifiAskMe = tvWifiAskMe;
    this.tvWifiDescription = tvWifiDescription;
    this.tvWifiOkChina = tvWifiOkChina;
    this.tvWifiOkForeign = tvWifiOkForeign;
    this.tvWifiSuccess = tvWifiSuccess;
    this.tvWifiXiaojia = tvWifiXiaojia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentWifiSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload for callers without a container; equivalent to passing a null parent
    // and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWifiSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root, so bind searches from the right
    // view even when a parent is given.
    View root = inflater.inflate(R.layout.dialog_fragment_wifi_success, parent, false);
    // Adding after inflating puts the root inside the parent before any child lookups run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWifiSuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Lookups run top to bottom, and each one overwrites id before searching, so the value left in
    // id at a break identifies exactly the view that failed.
    missingId: {
      id = R.id.constraint_layout_wifi_china;
      // findViewById also matches the root itself, so an id placed on the root view would satisfy
      // this check too.
      ConstraintLayout constraintLayoutWifiChina = rootView.findViewById(id);
      if (constraintLayoutWifiChina == null) {
        break missingId;
      }

      id = R.id.constraint_layout_wifi_foreign;
      ConstraintLayout constraintLayoutWifiForeign = rootView.findViewById(id);
      if (constraintLayoutWifiForeign == null) {
        break missingId;
      }

      id = R.id.iv_close_wifi_success;
      ImageView ivCloseWifiSuccess = rootView.findViewById(id);
      if (ivCloseWifiSuccess == null) {
        break missingId;
      }

      id = R.id.iv_wifi_describe;
      ImageView ivWifiDescribe = rootView.findViewById(id);
      if (ivWifiDescribe == null) {
        break missingId;
      }

      id = R.id.tv_wifi_ask_me;
      TextView tvWifiAskMe = rootView.findViewById(id);
      if (tvWifiAskMe == null) {
        break missingId;
      }

      id = R.id.tv_wifi_description;
      TextView tvWifiDescription = rootView.findViewById(id);
      if (tvWifiDescription == null) {
        break missingId;
      }

      id = R.id.tv_wifi_ok_china;
      TextView tvWifiOkChina = rootView.findViewById(id);
      if (tvWifiOkChina == null) {
        break missingId;
      }

      id = R.id.tv_wifi_ok_foreign;
      TextView tvWifiOkForeign = rootView.findViewById(id);
      if (tvWifiOkForeign == null) {
        break missingId;
      }

      id = R.id.tv_wifi_success;
      TextView tvWifiSuccess = rootView.findViewById(id);
      if (tvWifiSuccess == null) {
        break missingId;
      }

      id = R.id.tv_wifi_xiaojia;
      TextView tvWifiXiaojia = rootView.findViewById(id);
      if (tvWifiXiaojia == null) {
        break missingId;
      }

      // All ten children were found, so the root is cast to LinearLayout and every reference is
      // stored in one constructor call.
      return new DialogFragmentWifiSuccessBinding((LinearLayout) rootView, constraintLayoutWifiChina,
          constraintLayoutWifiForeign, ivCloseWifiSuccess, ivWifiDescribe, tvWifiAskMe,
          tvWifiDescription, tvWifiOkChina, tvWifiOkForeign, tvWifiSuccess, tvWifiXiaojia);
    }
    // Only the first missing id is named; for example, if tv_wifi_ask_me and tv_wifi_xiaojia are
    // both missing, the message mentions tv_wifi_ask_me, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
