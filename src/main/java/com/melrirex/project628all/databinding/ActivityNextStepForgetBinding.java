/*
 * Binds the activity_next_step_forget layout, whose root is a ConstraintLayout, to seven typed
 * view references: two EditTexts, two ImageViews and three TextViews. inflate builds the tree and
 * delegates to bind. bind checks each id in turn and either constructs the instance or throws,
 * naming the first missing id.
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

public final class ActivityNextStepForgetBinding implements ViewBinding {
  /**
   * The ConstraintLayout cast in bind requires that the layout's top element be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etForgetAgainPassword;

  @NonNull
  public final EditText etForgetNewPassword;

  @NonNull
  public final ImageView ivForgetBrowseAgain;

  @NonNull
  public final ImageView ivForgetBrowseNew;

  @NonNull
  public final TextView tvForgetAgainPassword;

  @NonNull
  public final TextView tvForgetComplete;

  @NonNull
  public final TextView tvForgetNewPassword;

  /**
   * Reachable only from bind, so every field is guaranteed non-null once an instance exists.
   */
  private ActivityNextStepForgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etForgetAgainPassword, @NonNull EditText etForgetNewPassword,
      @NonNull ImageView ivForgetBrowseAgain, @NonNull ImageView ivForgetBrowseNew,
      @NonNull TextView tvForgetAgainPassword, @NonNull TextView tvForgetComplete,
      @NonNull TextView tvForgetNewPassword) {
    this.rootView = rootView;
    this.etForgetAgainPassword = etForgetAgainPassword;
    this.etForgetNewPassword = etForgetNewPassword;
    this.ivForgetBrowseAgain = ivForgetBrowseAgain;
    this.ivForgetBrowseNew = ivForgetBrowseNew;
    this.tvForgetAgainPassword = tvForgetAgainPassword;
    this.tvForgetComplete = tvForgetComplete;
    this.tvForgetNewPassword = tvForgetNewPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNextStepForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNextStepForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attaching, if requested, happens
    // on the next line.
    View root = inflater.inflate(R.layout.activity_next_step_forget, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first id not found under rootView. The views are not checked for any
   * relationship to each other beyond sharing that root.
   */
  @NonNull
  public static ActivityNextStepForgetBinding bind(@NonNull View rootView) {
    // After a break, id still holds the lookup that failed, and that is the only state carried out
    // of the block.
    int id;
    missingId: {
      // Order matters only for the error message. If both password fields were missing,
      // et_forget_again_password is reported because it is checked first.
      id = R.id.et_forget_again_password;
      EditText etForgetAgainPassword = rootView.findViewById(id);
      if (etForgetAgainPassword == null) {
        break missingId;
      }

      id = R.id.et_forget_new_password;
      EditText etForgetNewPassword = rootView.findViewById(id);
      if (etForgetNewPassword == null) {
        break missingId;
      }

      id = R.id.iv_forget_browse_again;
      ImageView ivForgetBrowseAgain = rootView.findViewById(id);
      if (ivForgetBrowseAgain == null) {
        break missingId;
      }

      id = R.id.iv_forget_browse_new;
      ImageView ivForgetBrowseNew = rootView.findViewById(id);
      if (ivForgetBrowseNew == null) {
        break missingId;
      }

      id = R.id.tv_forget_again_password;
      TextView tvForgetAgainPassword = rootView.findViewById(id);
      if (tvForgetAgainPassword == null) {
        break missingId;
      }

      id = R.id.tv_forget_complete;
      TextView tvForgetComplete = rootView.findViewById(id);
      if (tvForgetComplete == null) {
        break missingId;
      }

      id = R.id.tv_forget_new_password;
      TextView tvForgetNewPassword = rootView.findViewById(id);
      if (tvForgetNewPassword == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though all seven
      // views were found.
      return new ActivityNextStepForgetBinding((ConstraintLayout) rootView, etForgetAgainPassword,
          etForgetNewPassword, ivForgetBrowseAgain, ivForgetBrowseNew, tvForgetAgainPassword,
          tvForgetComplete, tvForgetNewPassword);
    }
    // Reached only through a break. The integer id is resolved to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
