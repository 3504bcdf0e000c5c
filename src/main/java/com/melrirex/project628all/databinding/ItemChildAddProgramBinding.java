/*
 * Binds an item_child_add_program tree, a RelativeLayout root holding a divider ImageView and a
 * content TextView. The inflate overloads build the tree and hand it to bind. bind looks up the
 * divider with the app's own id and the text view with an id constant from another package's R
 * class. It creates the binding only when both are found.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

/**
 * getRoot returns the RelativeLayout at the top of the item.
 */
public final class ItemChildAddProgramBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final TextView tvContent;

  private ItemChildAddProgramBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDivider, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the item detached, with no parent layout params applied.
   */
  @NonNull
  public static ItemChildAddProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ItemChildAddProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_add_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildAddProgramBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // iv_divider is checked first, so if both views are absent the exception names iv_divider.
      id = R.id.iv_divider;
      ImageView ivDivider = rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }

      // The id comes from cn.bingoogolapple.qrcode.zxing.R, not the app's R, so the TextView in
      // the layout must carry the tv_content id that constant refers to.
      id = cn.bingoogolapple.qrcode.zxing.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The RelativeLayout cast follows both lookups, so a wrong root type throws
      // ClassCastException only after the children are found.
      return new ItemChildAddProgramBinding((RelativeLayout) rootView, ivDivider, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
