/*
 * Gives typed access to the activity_next_step_register layout: a nickname EditText, a
 * SimpleDraweeView avatar and a next-step TextView, all under a ConstraintLayout root. inflate
 * creates the tree and passes it to bind. bind either returns an instance with all three
 * references set or throws, naming the missing id.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melrirex.project628all.R;

public final class ActivityNextStepRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRegisterNickname;

  /**
   * Declared as Fresco's SimpleDraweeView, so the view with this id must be that type or a
   * subclass. A mismatch would fail at assignment.
   */
  @NonNull
  public final SimpleDraweeView ivRegisterAvatar;

  @NonNull
  public final TextView tvRegisterNextStep;

  private ActivityNextStepRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRegisterNickname, @NonNull SimpleDraweeView ivRegisterAvatar,
      @NonNull TextView tvRegisterNextStep) {
    this.rootView = rootView;
    this.etRegisterNickname = etRegisterNickname;
    this.ivRegisterAvatar = ivRegisterAvatar;
    this.tvRegisterNextStep = tvRegisterNextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNextStepRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNextStepRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_next_step_register, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_next_step_register. Lookups run from the nickname, to
   * the avatar, to the next-step text.
   */
  @NonNull
  public static ActivityNextStepRegisterBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so that the failure message after the block names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.et_register_nickname;
      EditText etRegisterNickname = rootView.findViewById(id);
      if (etRegisterNickname == null) {
        break missingId;
      }

      id = R.id.iv_register_avatar;
      SimpleDraweeView ivRegisterAvatar = rootView.findViewById(id);
      if (ivRegisterAvatar == null) {
        break missingId;
      }

      id = R.id.tv_register_next_step;
      TextView tvRegisterNextStep = rootView.findViewById(id);
      if (tvRegisterNextStep == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only after all three lookups succeed.
      return new ActivityNextStepRegisterBinding((ConstraintLayout) rootView, etRegisterNickname,
          ivRegisterAvatar, tvRegisterNextStep);
    }
    // Only a break reaches here. getResourceName converts the id into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
