/*
 * Binds a grid_item tree whose RelativeLayout root also serves as the field addPicRootView,
 * alongside two ImageView children. bind looks up picDel and then picIv, and it builds the binding
 * only if both exist.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

/**
 * getRoot and addPicRootView return the same RelativeLayout object.
 */
public final class GridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addPicRootView;

  @NonNull
  public final ImageView picDel;

  @NonNull
  public final ImageView picIv;

  private GridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addPicRootView, @NonNull ImageView picDel, @NonNull ImageView picIv) {
    this.rootView = rootView;
    this.addPicRootView = addPicRootView;
    this.picDel = picDel;
    this.picIv = picIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached.
   */
  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The root is reused as a field with no lookup, so this cast fails at once with
      // ClassCastException if the root is not a RelativeLayout; the root itself can never be the
      // reported missing id.
      RelativeLayout addPicRootView = (RelativeLayout) rootView;

      // If pic_del and pic_iv are both absent, only pic_del is reported, because it is checked
      // first.
      id = R.id.pic_del;
      ImageView picDel = rootView.findViewById(id);
      if (picDel == null) {
        break missingId;
      }

      id = R.id.pic_iv;
      ImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      return new GridItemBinding((RelativeLayout) rootView, addPicRootView, picDel, picIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
