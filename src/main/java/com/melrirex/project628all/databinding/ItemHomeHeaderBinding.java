/*
 * Binds the item_home_header layout, exposing two ImageViews, a TextView and the root
 * ConstraintLayout, which also serves as rlCarryOn. inflate builds the tree and passes it to bind.
 * bind looks up iv_carry_on_pause, iv_carry_on_program and tv_carry_on_time in that order. It
 * throws NullPointerException naming the first missing id, so a returned binding always has every
 * field set.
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

public final class ItemHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCarryOnPause;

  @NonNull
  public final ImageView ivCarryOnProgram;

  /**
   * This is the same object as getRoot(); bind takes it from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout rlCarryOn;

  @NonNull
  public final TextView tvCarryOnTime;

  private ItemHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCarryOnPause, @NonNull ImageView ivCarryOnProgram,
      @NonNull ConstraintLayout rlCarryOn, @NonNull TextView tvCarryOnTime) {
    this.rootView = rootView;
    this.ivCarryOnPause = ivCarryOnPause;
    this.ivCarryOnProgram = ivCarryOnProgram;
    this.rlCarryOn = rlCarryOn;
    this.tvCarryOnTime = tvCarryOnTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params because attachToRoot is false. The explicit addView
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the throw with id still set to the id that failed. Later lookups
    // are skipped, so only one missing view is ever reported.
    missingId: {
      id = R.id.iv_carry_on_pause;
      ImageView ivCarryOnPause = rootView.findViewById(id);
      if (ivCarryOnPause == null) {
        break missingId;
      }

      id = R.id.iv_carry_on_program;
      ImageView ivCarryOnProgram = rootView.findViewById(id);
      if (ivCarryOnProgram == null) {
        break missingId;
      }

      // Placed between two checks, this cast does no lookup and leaves id unchanged. A
      // non-ConstraintLayout root throws ClassCastException here rather than a missing-view error.
      ConstraintLayout rlCarryOn = (ConstraintLayout) rootView;

      id = R.id.tv_carry_on_time;
      TextView tvCarryOnTime = rootView.findViewById(id);
      if (tvCarryOnTime == null) {
        break missingId;
      }

      return new ItemHomeHeaderBinding((ConstraintLayout) rootView, ivCarryOnPause, ivCarryOnProgram,
          rlCarryOn, tvCarryOnTime);
    }
    // For example, if only tv_carry_on_time is absent, the message ends in
    // com.melrirex.project628all:id/tv_carry_on_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
