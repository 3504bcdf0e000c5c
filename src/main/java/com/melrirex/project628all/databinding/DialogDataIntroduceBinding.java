/*
 * Wraps the dialog_data_introduce layout, giving typed access to its LinearLayout root and three
 * TextViews. Both inflate overloads hand the inflated root to bind. bind resolves the TextViews in
 * declaration order and builds the binding only when all three exist. Otherwise it throws with the
 * first missing ID's resource name.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class DialogDataIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogIntroduceMl;

  @NonNull
  public final TextView dialogIntroduceOk;

  @NonNull
  public final TextView dialogIntroduceXy;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private DialogDataIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogIntroduceMl, @NonNull TextView dialogIntroduceOk,
      @NonNull TextView dialogIntroduceXy) {
    this.rootView = rootView;
    this.dialogIntroduceMl = dialogIntroduceMl;
    this.dialogIntroduceOk = dialogIntroduceOk;
    this.dialogIntroduceXy = dialogIntroduceXy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build the root's layout params; attaching is done by the check below,
    // not by the inflater.
    View root = inflater.inflate(R.layout.dialog_data_introduce, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataIntroduceBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, report its ID.
    int id;
    // The order of lookups decides which ID is reported. For example, if only dialog_introduce_xy
    // is missing, the first two lookups pass, id becomes R.id.dialog_introduce_xy, and the break
    // sends that ID to the error path.
    missingId: {
      id = R.id.dialog_introduce_ml;
      TextView dialogIntroduceMl = rootView.findViewById(id);
      if (dialogIntroduceMl == null) {
        break missingId;
      }

      id = R.id.dialog_introduce_ok;
      TextView dialogIntroduceOk = rootView.findViewById(id);
      if (dialogIntroduceOk == null) {
        break missingId;
      }

      id = R.id.dialog_introduce_xy;
      TextView dialogIntroduceXy = rootView.findViewById(id);
      if (dialogIntroduceXy == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogDataIntroduceBinding((LinearLayout) rootView, dialogIntroduceMl,
          dialogIntroduceOk, dialogIntroduceXy);
    }
    // Turns the failing ID into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
