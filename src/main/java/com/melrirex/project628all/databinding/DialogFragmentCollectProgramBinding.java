/*
 * Binds the dialog_fragment_collect_program layout, whose LinearLayout root holds a
 * ConstraintLayout, an EditText, an ImageButton and two TextViews. Both inflate overloads route
 * through bind. bind checks the five child IDs in order and either builds the binding or throws,
 * naming the first one that is absent. Callers reach the children through the public final fields
 * and the root through getRoot.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class DialogFragmentCollectProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutContent;

  @NonNull
  public final EditText etDialogCollectName;

  @NonNull
  public final ImageButton ibDialogClear;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogCollect;

  /**
   * Private; bind supplies the root and all five children, each already verified non-null.
   */
  private DialogFragmentCollectProgramBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayoutContent, @NonNull EditText etDialogCollectName,
      @NonNull ImageButton ibDialogClear, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogCollect) {
    this.rootView = rootView;
    this.constraintLayoutContent = constraintLayoutContent;
    this.etDialogCollectName = etDialogCollectName;
    this.ibDialogClear = ibDialogClear;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogCollect = tvDialogCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCollectProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCollectProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The view is added separately so that the
    // returned root is the inflated layout, not the parent.
    View root = inflater.inflate(R.layout.dialog_fragment_collect_program, parent, false);
    // An attachToParent of true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCollectProgramBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Five lookups in a fixed order. The first null breaks out with id naming that view, and the
    // later views are never looked up.
    missingId: {
      id = R.id.constraint_layout_content;
      // findViewById searches rootView and its descendants only, so IDs shared with other layouts
      // do not interfere.
      ConstraintLayout constraintLayoutContent = rootView.findViewById(id);
      if (constraintLayoutContent == null) {
        break missingId;
      }

      id = R.id.et_dialog_collect_name;
      EditText etDialogCollectName = rootView.findViewById(id);
      if (etDialogCollectName == null) {
        break missingId;
      }

      id = R.id.ib_dialog_clear;
      ImageButton ibDialogClear = rootView.findViewById(id);
      if (ibDialogClear == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_collect;
      TextView tvDialogCollect = rootView.findViewById(id);
      if (tvDialogCollect == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new DialogFragmentCollectProgramBinding((LinearLayout) rootView,
          constraintLayoutContent, etDialogCollectName, ibDialogClear, tvDialogCancel,
          tvDialogCollect);
    }
    // Only the break path gets here; the ID is converted to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
