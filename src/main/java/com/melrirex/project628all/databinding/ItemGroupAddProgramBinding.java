/*
 * Binds the item_group_add_program layout, exposing its root ConstraintLayout, an ImageView and a
 * TextView. inflate builds the tree and passes it to bind. bind looks up iv_arrow_adjust and then
 * tv_title, and throws NullPointerException naming the first one that is missing.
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

public final class ItemGroupAddProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowAdjust;

  @NonNull
  public final TextView tvTitle;

  private ItemGroupAddProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowAdjust, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrowAdjust = ivArrowAdjust;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupAddProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupAddProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false. Attaching is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_add_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAddProgramBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes any failed lookup to the throw, with id left at the value that
    // failed. Only when both views are found does control reach the return.
    missingId: {
      id = R.id.iv_arrow_adjust;
      ImageView ivArrowAdjust = rootView.findViewById(id);
      if (ivArrowAdjust == null) {
        break missingId;
      }

      // This check is reached only after iv_arrow_adjust was found, so a break here always reports
      // tv_title.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not searched for, so the layout's top element must be a
      // ConstraintLayout.
      return new ItemGroupAddProgramBinding((ConstraintLayout) rootView, ivArrowAdjust, tvTitle);
    }
    // For instance, a missing iv_arrow_adjust produces a message ending in
    // com.melrirex.project628all:id/iv_arrow_adjust.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
