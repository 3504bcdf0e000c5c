/*
 * Holds direct references to the views of the dialog_fragment_advanced layout, so callers reach
 * them without repeated lookups. Both inflate overloads end in bind. bind looks up each required
 * child by ID in a fixed order. It then either builds the binding or throws an exception naming
 * the first ID it could not find. The constructor is private, so bind is the only way an instance
 * is made, and once one exists every field is final and non-null.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class DialogFragmentAdvancedBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it stays private so getRoot is the only way
   * it is exposed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdvancedClose;

  @NonNull
  public final ImageView ivBgMassage;

  @NonNull
  public final ImageView ivPositionDown;

  @NonNull
  public final ImageView ivPositionUp;

  @NonNull
  public final ImageView ivWidthAdd;

  @NonNull
  public final ImageView ivWidthAdjust;

  @NonNull
  public final ImageView ivWidthReduce;

  @NonNull
  public final RadioGroup rgPosition;

  @NonNull
  public final RadioButton tvFullback;

  @NonNull
  public final RadioButton tvRange;

  @NonNull
  public final RadioButton tvSpot;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of these arguments can be null
   * here.
   */
  private DialogFragmentAdvancedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdvancedClose, @NonNull ImageView ivBgMassage,
      @NonNull ImageView ivPositionDown, @NonNull ImageView ivPositionUp,
      @NonNull ImageView ivWidthAdd, @NonNull ImageView ivWidthAdjust,
      @NonNull ImageView ivWidthReduce, @NonNull RadioGroup rgPosition,
      @NonNull RadioButton tvFullback, @NonNull RadioButton tvRange, @NonNull RadioButton tvSpot) {
    this.rootView = rootView;
    this.ivAdvancedClose = ivAdvancedClose;
    this.ivBgMassage = ivBgMassage;
    this.ivPositionDown = ivPositionDown;
    this.ivPositionUp = ivPositionUp;
    this.ivWidthAdd = ivWidthAdd;
    this.ivWidthAdjust = ivWidthAdjust;
    this.ivWidthReduce = ivWidthReduce;
    this.rgPosition = rgPosition;
    this.tvFullback = tvFullback;
    this.tvRange = tvRange;
    this.tvSpot = tvSpot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflated root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given, so the parent only supplies
    // layout params. With true, inflate would return the parent instead of the layout root that
    // bind needs, so attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_fragment_advanced, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAdvancedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The lookups run in this order, and a break leaves the block with id still holding the ID
    // that failed. For example, if only iv_bg_massage is absent, the first lookup passes and the
    // block exits at the second, so the message names iv_bg_massage even if later views are also
    // missing.
    missingId: {
      id = R.id.iv_advanced_close;
      ImageView ivAdvancedClose = rootView.findViewById(id);
      if (ivAdvancedClose == null) {
        break missingId;
      }

      id = R.id.iv_bg_massage;
      ImageView ivBgMassage = rootView.findViewById(id);
      if (ivBgMassage == null) {
        break missingId;
      }

      id = R.id.iv_position_down;
      ImageView ivPositionDown = rootView.findViewById(id);
      if (ivPositionDown == null) {
        break missingId;
      }

      id = R.id.iv_position_up;
      ImageView ivPositionUp = rootView.findViewById(id);
      if (ivPositionUp == null) {
        break missingId;
      }

      id = R.id.iv_width_add;
      ImageView ivWidthAdd = rootView.findViewById(id);
      if (ivWidthAdd == null) {
        break missingId;
      }

      id = R.id.iv_width_adjust;
      ImageView ivWidthAdjust = rootView.findViewById(id);
      if (ivWidthAdjust == null) {
        break missingId;
      }

      id = R.id.iv_width_reduce;
      ImageView ivWidthReduce = rootView.findViewById(id);
      if (ivWidthReduce == null) {
        break missingId;
      }

      id = R.id.rg_position;
      RadioGroup rgPosition = rootView.findViewById(id);
      if (rgPosition == null) {
        break missingId;
      }

      id = R.id.tv_fullback;
      RadioButton tvFullback = rootView.findViewById(id);
      if (tvFullback == null) {
        break missingId;
      }

      id = R.id.tv_range;
      RadioButton tvRange = rootView.findViewById(id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_spot;
      RadioButton tvSpot = rootView.findViewById(id);
      if (tvSpot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new DialogFragmentAdvancedBinding((ConstraintLayout) rootView, ivAdvancedClose,
          ivBgMassage, ivPositionDown, ivPositionUp, ivWidthAdd, ivWidthAdjust, ivWidthReduce,
          rgPosition, tvFullback, tvRange, tvSpot);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
