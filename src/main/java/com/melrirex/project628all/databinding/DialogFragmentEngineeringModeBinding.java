/*
 * Gives typed access to the views of the dialog_fragment_engineering_mode layout, so callers do
 * not repeat view lookups. Either inflate overload loads the layout and passes its root to bind.
 * bind finds the four required children by id and hands them, with the root, to the private
 * constructor. bind can also be called directly on a root that was inflated elsewhere. Because
 * bind throws rather than build a partial binding, every public field of a returned instance
 * refers to a view that was actually found under the root.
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
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class DialogFragmentEngineeringModeBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to LinearLayout; it is kept private and
   * reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other public fields, this is assigned once in the constructor and is never null,
   * because bind only constructs the binding after every lookup has succeeded.
   */
  @NonNull
  public final EditText etEngineeringModePassword;

  @NonNull
  public final ImageView ivEngineeringModeClose;

  @NonNull
  public final TextView tvEngineeringModeComplete;

  @NonNull
  public final TextView tvEngineeringModeTitle;

  private DialogFragmentEngineeringModeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEngineeringModePassword, @NonNull ImageView ivEngineeringModeClose,
      @NonNull TextView tvEngineeringModeComplete, @NonNull TextView tvEngineeringModeTitle) {
    this.rootView = rootView;
    this.etEngineeringModePassword = etEngineeringModePassword;
    this.ivEngineeringModeClose = ivEngineeringModeClose;
    this.tvEngineeringModeComplete = tvEngineeringModeComplete;
    this.tvEngineeringModeTitle = tvEngineeringModeTitle;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentEngineeringModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root has no container to resolve
    // its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEngineeringModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With true it would return parent instead of the
    // layout's own root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_fragment_engineering_mode, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentEngineeringModeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.et_engineering_mode_password;
      EditText etEngineeringModePassword = rootView.findViewById(id);
      if (etEngineeringModePassword == null) {
        break missingId;
      }

      id = R.id.iv_engineering_mode_close;
      ImageView ivEngineeringModeClose = rootView.findViewById(id);
      if (ivEngineeringModeClose == null) {
        break missingId;
      }

      id = R.id.tv_engineering_mode_complete;
      TextView tvEngineeringModeComplete = rootView.findViewById(id);
      if (tvEngineeringModeComplete == null) {
        break missingId;
      }

      id = R.id.tv_engineering_mode_title;
      TextView tvEngineeringModeTitle = rootView.findViewById(id);
      if (tvEngineeringModeTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root is cast here, so a root of
      // another type throws ClassCastException even after every child was found.
      return new DialogFragmentEngineeringModeBinding((LinearLayout) rootView,
          etEngineeringModePassword, ivEngineeringModeClose, tvEngineeringModeComplete,
          tvEngineeringModeTitle);
    }
    // id still holds the lookup that broke out, so the message names the first absent view. If
    // nothing was found, that is "com.melrirex.project628all:id/et_engineering_mode_password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
