/*
 * Binds an item_child_instruction tree whose ConstraintLayout root also serves as the field
 * constraintLayoutContent, together with a divider ImageView and a TextView. The inflate overloads
 * create the tree and pass it to bind. bind casts the root first and then looks up the two
 * children in order. It builds the binding only if both children exist, and otherwise throws with
 * the missing id's resource name.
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

/**
 * getRoot and constraintLayoutContent return the same ConstraintLayout object.
 */
public final class ItemChildInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutContent;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final TextView tvContent;

  private ItemChildInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutContent, @NonNull ImageView ivDivider,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.constraintLayoutContent = constraintLayoutContent;
    this.ivDivider = ivDivider;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not resolved against a container.
   */
  @NonNull
  public static ItemChildInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ItemChildInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildInstructionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a top view of another type fails at once with
      // ClassCastException rather than with a missing-id error.
      ConstraintLayout constraintLayoutContent = (ConstraintLayout) rootView;

      id = R.id.iv_divider;
      ImageView ivDivider = rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }

      // This id constant is read from cn.bingoogolapple.qrcode.zxing.R rather than the app's R,
      // and the layout's TextView must use the id it names.
      id = cn.bingoogolapple.qrcode.zxing.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as constraintLayoutContent.
      return new ItemChildInstructionBinding((ConstraintLayout) rootView,
          constraintLayoutContent, ivDivider, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
