/*
 * Binds the dialog_fragment_advanced8602 layout to typed fields: a ConstraintLayout root, seven
 * ImageViews, a RadioGroup and three RadioButtons. Both inflate overloads pass the inflated root
 * to bind. bind looks up the eleven views in a fixed order and builds the binding only if every
 * one is found. On the first absent view, it throws NullPointerException naming that view's ID.
 * Every field is final and set once in the private constructor, so each view reference is fixed
 * for the binding's lifetime.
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

public final class DialogFragmentAdvanced8602Binding implements ViewBinding {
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
  public final ImageView ivWidthAdjust8602;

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
   * Private, so instances come only from bind, once all eleven lookups have succeeded.
   */
  private DialogFragmentAdvanced8602Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdvancedClose, @NonNull ImageView ivBgMassage,
      @NonNull ImageView ivPositionDown, @NonNull ImageView ivPositionUp,
      @NonNull ImageView ivWidthAdd, @NonNull ImageView ivWidthAdjust8602,
      @NonNull ImageView ivWidthReduce, @NonNull RadioGroup rgPosition,
      @NonNull RadioButton tvFullback, @NonNull RadioButton tvRange, @NonNull RadioButton tvSpot) {
    this.rootView = rootView;
    this.ivAdvancedClose = ivAdvancedClose;
    this.ivBgMassage = ivBgMassage;
    this.ivPositionDown = ivPositionDown;
    this.ivPositionUp = ivPositionUp;
    this.ivWidthAdd = ivWidthAdd;
    this.ivWidthAdjust8602 = ivWidthAdjust8602;
    this.ivWidthReduce = ivWidthReduce;
    this.rgPosition = rgPosition;
    this.tvFullback = tvFullback;
    this.tvRange = tvRange;
    this.tvSpot = tvSpot;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAdvanced8602Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAdvanced8602Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params matching that parent. Passing
    // false keeps it detached, so the check below is the only place it is added.
    View root = inflater.inflate(R.layout.dialog_fragment_advanced8602, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAdvanced8602Binding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, report its ID.
    int id;
    // Eleven lookups run in order, and the first failure ends the block. For example, suppose the
    // first five ImageViews are found but iv_width_adjust8602 is not. Then id holds
    // R.id.iv_width_adjust8602 at the break, the remaining five lookups never run, and the
    // exception names that ID.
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

      id = R.id.iv_width_adjust8602;
      ImageView ivWidthAdjust8602 = rootView.findViewById(id);
      if (ivWidthAdjust8602 == null) {
        break missingId;
      }

      id = R.id.iv_width_reduce;
      ImageView ivWidthReduce = rootView.findViewById(id);
      if (ivWidthReduce == null) {
        break missingId;
      }

      // findViewById searches the whole tree under rootView. So the RadioButtons below are found
      // by their own IDs, whether or not they sit inside this group.
      id = R.id.rg_position;
      RadioGroup rgPosition = rootView.findViewById(id);
      if (rgPosition == null) {
        break missingId;
      }

      // The assignment casts to RadioButton; a view of another type under this ID throws
      // ClassCastException rather than reaching the break.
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new DialogFragmentAdvanced8602Binding((ConstraintLayout) rootView, ivAdvancedClose,
          ivBgMassage, ivPositionDown, ivPositionUp, ivWidthAdd, ivWidthAdjust8602, ivWidthReduce,
          rgPosition, tvFullback, tvRange, tvSpot);
    }
    // Reached only by a break; id holds the first missing view's ID, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
