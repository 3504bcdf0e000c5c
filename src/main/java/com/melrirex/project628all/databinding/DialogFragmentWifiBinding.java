/*
 * Holds typed references to the views of the dialog_fragment_wifi layout, so callers can reach
 * them without doing their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves nine required child ids in a fixed order. It either returns a
 * binding whose references are all final and non-null, or throws on the first id it cannot find.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class DialogFragmentWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutWifi;

  @NonNull
  public final EditText etWifiName;

  @NonNull
  public final EditText etWifiPassword;

  @NonNull
  public final ImageView ivCloseWifi;

  @NonNull
  public final ImageView ivWifiBrowse;

  @NonNull
  public final ImageView ivWifiName;

  @NonNull
  public final ImageView ivWifiPassword;

  @NonNull
  public final TextView tvWifiComplete;

  @NonNull
  public final TextView tvWifiTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * references is null.
   */
  private DialogFragmentWifiBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayoutWifi, @NonNull EditText etWifiName,
      @NonNull EditText etWifiPassword, @NonNull ImageView ivCloseWifi,
      @NonNull ImageView ivWifiBrowse, @NonNull ImageView ivWifiName,
      @NonNull ImageView ivWifiPassword, @NonNull TextView tvWifiComplete,
      @NonNull TextView tvWifiTitle) {
    this.rootView = rootView;
    this.constraintLayoutWifi = constraintLayoutWifi;
    this.etWifiName = etWifiName;
    this.etWifiPassword = etWifiPassword;
    this.ivCloseWifi = ivCloseWifi;
    this.ivWifiBrowse = ivWifiBrowse;
    this.ivWifiName = ivWifiName;
    this.ivWifiPassword = ivWifiPassword;
    this.tvWifiComplete = tvWifiComplete;
    this.tvWifiTitle = tvWifiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that bind received, so callers can add it to a dialog or
    // container themselves.
    return rootView;
  }

  @NonNull
  public static DialogFragmentWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, while a
    // non-null parent still supplies matching layout params; attaching is done separately so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_fragment_wifi, parent, false);
    // With attachToParent true, the root is added to the container passed in before bind runs, so
    // the views are already in that parent when the binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWifiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path; id always holds
    // the last id tried, so after a break it names the missing view.
    missingId: {
      id = R.id.constraint_layout_wifi;
      ConstraintLayout constraintLayoutWifi = rootView.findViewById(id);
      if (constraintLayoutWifi == null) {
        break missingId;
      }

      id = R.id.et_wifi_name;
      EditText etWifiName = rootView.findViewById(id);
      if (etWifiName == null) {
        break missingId;
      }

      id = R.id.et_wifi_password;
      EditText etWifiPassword = rootView.findViewById(id);
      if (etWifiPassword == null) {
        break missingId;
      }

      id = R.id.iv_close_wifi;
      ImageView ivCloseWifi = rootView.findViewById(id);
      if (ivCloseWifi == null) {
        break missingId;
      }

      id = R.id.iv_wifi_browse;
      ImageView ivWifiBrowse = rootView.findViewById(id);
      if (ivWifiBrowse == null) {
        break missingId;
      }

      id = R.id.iv_wifi_name;
      ImageView ivWifiName = rootView.findViewById(id);
      if (ivWifiName == null) {
        break missingId;
      }

      id = R.id.iv_wifi_password;
      ImageView ivWifiPassword = rootView.findViewById(id);
      if (ivWifiPassword == null) {
        break missingId;
      }

      id = R.id.tv_wifi_complete;
      TextView tvWifiComplete = rootView.findViewById(id);
      if (tvWifiComplete == null) {
        break missingId;
      }

      id = R.id.tv_wifi_title;
      TextView tvWifiTitle = rootView.findViewById(id);
      if (tvWifiTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast requires the root to be a
      // LinearLayout, otherwise a ClassCastException is thrown instead.
      return new DialogFragmentWifiBinding((LinearLayout) rootView, constraintLayoutWifi, etWifiName,
          etWifiPassword, ivCloseWifi, ivWifiBrowse, ivWifiName, ivWifiPassword, tvWifiComplete,
          tvWifiTitle);
    }
    // Turns the numeric id into its full resource name for the message; if both et_wifi_name and
    // tv_wifi_title are absent, only et_wifi_name is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
