/*
 * Binds the item_data_title layout, exposing a TextView, a plain View and the root
 * ConstraintLayout, which also serves as constraintLayoutTitle. inflate builds the tree and passes
 * it to bind. bind looks up tv_title and then view_line, and throws NullPointerException naming
 * the first id that is missing.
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

public final class ItemDataTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as getRoot(), because bind reuses the root instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Because this field is typed as View, any widget carrying the view_line id satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View viewLine;

  private ItemDataTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutTitle, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.constraintLayoutTitle = constraintLayoutTitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params here. addView below needs it to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_data_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each break carries id to the throw. With both children missing, tv_title is reported because
    // it is checked first.
    missingId: {
      ConstraintLayout constraintLayoutTitle = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemDataTitleBinding((ConstraintLayout) rootView, constraintLayoutTitle, tvTitle,
          viewLine);
    }
    // For example, a missing view_line yields a message ending in
    // com.melrirex.project628all:id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
