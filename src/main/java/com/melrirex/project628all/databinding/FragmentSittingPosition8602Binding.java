/*
 * Gives typed, non-null references to the views of the fragment_sitting_position8602 layout: seven
 * ImageViews and three TextViews under a ScrollView root. The inflate overloads inflate that
 * layout and pass the root to bind. bind looks up the ten ids in a fixed order and either
 * constructs the binding or throws, naming the first absent id. The private constructor is the
 * only place the final fields are assigned.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class FragmentSittingPosition8602Binding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView; this field is not public because callers reach the root
   * only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivBackDown;

  @NonNull
  public final ImageView ivBackUp;

  @NonNull
  public final ImageView ivBgSitting;

  @NonNull
  public final ImageView ivSittingLegDown;

  @NonNull
  public final ImageView ivSittingLegUp;

  @NonNull
  public final ImageView ivSmallLegShrink2;

  @NonNull
  public final ImageView ivSmallLegStretch2;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvZeroGravity;

  /**
   * Reachable only from bind, which guarantees that every argument is non-null.
   */
  private FragmentSittingPosition8602Binding(@NonNull ScrollView rootView,
      @NonNull ImageView ivBackDown, @NonNull ImageView ivBackUp, @NonNull ImageView ivBgSitting,
      @NonNull ImageView ivSittingLegDown, @NonNull ImageView ivSittingLegUp,
      @NonNull ImageView ivSmallLegShrink2, @NonNull ImageView ivSmallLegStretch2,
      @NonNull TextView tvExpand, @NonNull TextView tvStorage, @NonNull TextView tvZeroGravity) {
    this.rootView = rootView;
    this.ivBackDown = ivBackDown;
    this.ivBackUp = ivBackUp;
    this.ivBgSitting = ivBgSitting;
    this.ivSittingLegDown = ivSittingLegDown;
    this.ivSittingLegUp = ivSittingLegUp;
    this.ivSmallLegShrink2 = ivSmallLegShrink2;
    this.ivSmallLegStretch2 = ivSmallLegStretch2;
    this.tvExpand = tvExpand;
    this.tvStorage = tvStorage;
    this.tvZeroGravity = tvZeroGravity;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSittingPosition8602Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached, and its own layout_ attributes
    // produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSittingPosition8602Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params while attach stays false, so the returned view is the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_sitting_position8602, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSittingPosition8602Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null result leaves this labelled block early. Control then falls to the throw, and id
    // names the lookup that failed.
    missingId: {
      id = R.id.iv_back_down;
      // The type is inferred from the assignment. A view with this id that is not an ImageView
      // throws a ClassCastException instead of reaching the null check.
      ImageView ivBackDown = rootView.findViewById(R.id.iv_back_down);
      if (ivBackDown == null) {
        break missingId;
      }

      id = R.id.iv_back_up;
      ImageView ivBackUp = rootView.findViewById(R.id.iv_back_up);
      if (ivBackUp == null) {
        break missingId;
      }

      id = R.id.iv_bg_sitting;
      ImageView ivBgSitting = rootView.findViewById(R.id.iv_bg_sitting);
      if (ivBgSitting == null) {
        break missingId;
      }

      id = R.id.iv_sitting_leg_down;
      ImageView ivSittingLegDown = rootView.findViewById(R.id.iv_sitting_leg_down);
      if (ivSittingLegDown == null) {
        break missingId;
      }

      id = R.id.iv_sitting_leg_up;
      ImageView ivSittingLegUp = rootView.findViewById(R.id.iv_sitting_leg_up);
      if (ivSittingLegUp == null) {
        break missingId;
      }

      id = R.id.iv_small_leg_shrink2;
      ImageView ivSmallLegShrink2 = rootView.findViewById(R.id.iv_small_leg_shrink2);
      if (ivSmallLegShrink2 == null) {
        break missingId;
      }

      id = R.id.iv_small_leg_stretch2;
      ImageView ivSmallLegStretch2 = rootView.findViewById(R.id.iv_small_leg_stretch2);
      if (ivSmallLegStretch2 == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = rootView.findViewById(R.id.tv_expand);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = rootView.findViewById(R.id.tv_storage);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tv_zero_gravity;
      TextView tvZeroGravity = rootView.findViewById(R.id.tv_zero_gravity);
      if (tvZeroGravity == null) {
        break missingId;
      }

      // Runs only after all ten views were found; the ScrollView cast throws if the root has
      // another type.
      return new FragmentSittingPosition8602Binding((ScrollView) rootView, ivBackDown, ivBackUp,
          ivBgSitting, ivSittingLegDown, ivSittingLegUp, ivSmallLegShrink2, ivSmallLegStretch2,
          tvExpand, tvStorage, tvZeroGravity);
    }
    // For example, if tv_storage is absent, the message reads "Missing required view with ID: "
    // followed by package:id/tv_storage. If several views are absent, the earliest in lookup order
    // is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
