/*
 * Binds the activity_register_success layout to three TextViews under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind. bind either returns the binding with all three
 * references set or throws, naming the first id it could not find.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class ActivityRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRegisterGo;

  @NonNull
  public final TextView tvRegisterSuccess;

  @NonNull
  public final TextView tvWelcomeMember;

  /**
   * Private, so only bind can create an instance, and only once all three views are found.
   */
  private ActivityRegisterSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRegisterGo, @NonNull TextView tvRegisterSuccess,
      @NonNull TextView tvWelcomeMember) {
    this.rootView = rootView;
    this.tvRegisterGo = tvRegisterGo;
    this.tvRegisterSuccess = tvRegisterSuccess;
    this.tvWelcomeMember = tvWelcomeMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_register_success, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tv_register_go, then tv_register_success, then tv_welcome_member. The first one missing
   * is the one reported.
   */
  @NonNull
  public static ActivityRegisterSuccessBinding bind(@NonNull View rootView) {
    // After a break, id holds the lookup that failed.
    int id;
    missingId: {
      id = R.id.tv_register_go;
      TextView tvRegisterGo = rootView.findViewById(id);
      if (tvRegisterGo == null) {
        break missingId;
      }

      id = R.id.tv_register_success;
      TextView tvRegisterSuccess = rootView.findViewById(id);
      if (tvRegisterSuccess == null) {
        break missingId;
      }

      id = R.id.tv_welcome_member;
      TextView tvWelcomeMember = rootView.findViewById(id);
      if (tvWelcomeMember == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityRegisterSuccessBinding((ConstraintLayout) rootView, tvRegisterGo,
          tvRegisterSuccess, tvWelcomeMember);
    }
    // Reached only via a break. The id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
