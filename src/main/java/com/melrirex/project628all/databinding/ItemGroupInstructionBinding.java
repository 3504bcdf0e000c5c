/*
 * Binds the item_group_instruction layout, whose root ConstraintLayout doubles as
 * constraintLayoutTitle, and exposes two ImageViews and a TextView. inflate builds the tree and
 * passes it to bind. bind looks up iv_arrow, iv_divider and tv_title in that order. It throws
 * NullPointerException naming the first id it cannot find, so a returned binding never holds null
 * views.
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

public final class ItemGroupInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as getRoot(), because bind assigns the root directly.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutTitle;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final TextView tvTitle;

  private ItemGroupInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutTitle, @NonNull ImageView ivArrow,
      @NonNull ImageView ivDivider, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayoutTitle = constraintLayoutTitle;
    this.ivArrow = ivArrow;
    this.ivDivider = ivDivider;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent affects only layout params. When attachToParent is true,
    // addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_group_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupInstructionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This step does no lookup and cannot break out. A root that is not a ConstraintLayout fails
      // here with ClassCastException before any child is searched.
      ConstraintLayout constraintLayoutTitle = (ConstraintLayout) rootView;

      // findViewById searches the whole subtree under the root, so each child may sit at any depth
      // in the layout.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemGroupInstructionBinding((ConstraintLayout) rootView, constraintLayoutTitle,
          ivArrow, ivDivider, tvTitle);
    }
    // Example: if iv_divider and tv_title are both missing, the break at iv_divider fires first,
    // and the message ends in com.melrirex.project628all:id/iv_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
