/*
 * Binds the activity_password_reset layout to six typed views: phone and password EditTexts,
 * browse and delete ImageViews, and check-code and next-step TextViews. All of them sit under a
 * ConstraintLayout root. inflate builds the tree, optionally adds it to a parent, and then calls
 * bind. bind verifies each id, in order, before the private constructor runs.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class ActivityPasswordResetBinding implements ViewBinding {
  /**
   * Exposed via getRoot. It is the same object that bind received and cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etResetPassword;

  @NonNull
  public final EditText etResetPhone;

  @NonNull
  public final ImageView ivResetBrowse;

  @NonNull
  public final ImageView ivResetDelete;

  @NonNull
  public final TextView tvResetCheckCode;

  @NonNull
  public final TextView tvResetNextStep;

  /**
   * Called only after bind has found every view, so callers never see a partially filled binding.
   */
  private ActivityPasswordResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etResetPassword, @NonNull EditText etResetPhone,
      @NonNull ImageView ivResetBrowse, @NonNull ImageView ivResetDelete,
      @NonNull TextView tvResetCheckCode, @NonNull TextView tvResetNextStep) {
    this.rootView = rootView;
    this.etResetPassword = etResetPassword;
    this.etResetPhone = etResetPhone;
    this.ivResetBrowse = ivResetBrowse;
    this.ivResetDelete = ivResetDelete;
    this.tvResetCheckCode = tvResetCheckCode;
    this.tvResetNextStep = tvResetNextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root pointing at the layout's own top element, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_password_reset, parent, false);
    // When this branch runs, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first id not found stops the search. For example, a missing et_reset_phone is reported
   * even if iv_reset_delete is missing too.
   */
  @NonNull
  public static ActivityPasswordResetBinding bind(@NonNull View rootView) {
    // Holds the last id looked up, which is the missing one whenever control leaves the labeled
    // block by a break.
    int id;
    missingId: {
      // Each step assigns id before searching, so the error path always reports the right view.
      id = R.id.et_reset_password;
      EditText etResetPassword = rootView.findViewById(id);
      if (etResetPassword == null) {
        break missingId;
      }

      id = R.id.et_reset_phone;
      EditText etResetPhone = rootView.findViewById(id);
      if (etResetPhone == null) {
        break missingId;
      }

      id = R.id.iv_reset_browse;
      ImageView ivResetBrowse = rootView.findViewById(id);
      if (ivResetBrowse == null) {
        break missingId;
      }

      id = R.id.iv_reset_delete;
      ImageView ivResetDelete = rootView.findViewById(id);
      if (ivResetDelete == null) {
        break missingId;
      }

      id = R.id.tv_reset_check_code;
      TextView tvResetCheckCode = rootView.findViewById(id);
      if (tvResetCheckCode == null) {
        break missingId;
      }

      id = R.id.tv_reset_next_step;
      TextView tvResetNextStep = rootView.findViewById(id);
      if (tvResetNextStep == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityPasswordResetBinding((ConstraintLayout) rootView, etResetPassword,
          etResetPhone, ivResetBrowse, ivResetDelete, tvResetCheckCode, tvResetNextStep);
    }
    // Executes only on a break. It turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
