/*
 * Gives typed access to the twenty child views of the fragment_point_check layout, whose root is a
 * ScrollView, through public final fields instead of repeated lookups. Either inflate overload
 * builds the view tree and hands its root to bind. A caller that already holds an inflated root
 * can call bind directly. bind looks up every id in a fixed order and calls the private
 * constructor only once all twenty are found; otherwise it throws, naming the first id it could
 * not find. The binding keeps no state beyond these view references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.DoubleWaveView;

/**
 * Implementing ViewBinding lets code written against that interface reach the root through getRoot
 * without knowing this layout.
 */
public final class FragmentPointCheckBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which narrows the return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is assigned once in the constructor, and bind constructs only after every
   * lookup succeeded, so none of these fields is ever null.
   */
  @NonNull
  public final NumberProgressBar checkProgressBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBody;

  @NonNull
  public final DoubleWaveView doubleWaveView;

  @NonNull
  public final ImageView ivCheckBody;

  @NonNull
  public final ImageView ivCheckScan;

  @NonNull
  public final ImageView ivOxygen;

  @NonNull
  public final ImageView ivPulseRate;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final TextView tvCheckOxygen;

  @NonNull
  public final TextView tvCheckPulseRate;

  @NonNull
  public final TextView tvHandleState;

  @NonNull
  public final TextView tvOxygenUnit;

  @NonNull
  public final TextView tvPointBack;

  @NonNull
  public final TextView tvPointNeck;

  @NonNull
  public final TextView tvPointShoulder;

  @NonNull
  public final TextView tvPointShoulderIn;

  @NonNull
  public final TextView tvPointShoulderOut;

  @NonNull
  public final TextView tvPointWaist;

  @NonNull
  public final TextView tvPulseRateUnit;

  @NonNull
  public final TextView tvSheetState;

  /**
   * Private, so instances come only from bind. Many parameters share a type (twelve TextViews,
   * four ImageViews), so a swapped argument in bind would still compile; the order here must match
   * that call exactly.
   */
  private FragmentPointCheckBinding(@NonNull ScrollView rootView,
      @NonNull NumberProgressBar checkProgressBar,
      @NonNull ConstraintLayout constraintLayoutBody, @NonNull DoubleWaveView doubleWaveView,
      @NonNull ImageView ivCheckBody, @NonNull ImageView ivCheckScan, @NonNull ImageView ivOxygen,
      @NonNull ImageView ivPulseRate, @NonNull ConstraintLayout layoutData,
      @NonNull TextView tvCheckOxygen, @NonNull TextView tvCheckPulseRate,
      @NonNull TextView tvHandleState, @NonNull TextView tvOxygenUnit,
      @NonNull TextView tvPointBack, @NonNull TextView tvPointNeck,
      @NonNull TextView tvPointShoulder, @NonNull TextView tvPointShoulderIn,
      @NonNull TextView tvPointShoulderOut, @NonNull TextView tvPointWaist,
      @NonNull TextView tvPulseRateUnit, @NonNull TextView tvSheetState) {
    this.rootView = rootView;
    this.checkProgressBar = checkProgressBar;
    this.constraintLayoutBody = constraintLayoutBody;
    this.doubleWaveView = doubleWaveView;
    this.ivCheckBody = ivCheckBody;
    this.ivCheckScan = ivCheckScan;
    this.ivOxygen = ivOxygen;
    this.ivPulseRate = ivPulseRate;
    this.layoutData = layoutData;
    this.tvCheckOxygen = tvCheckOxygen;
    this.tvCheckPulseRate = tvCheckPulseRate;
    this.tvHandleState = tvHandleState;
    this.tvOxygenUnit = tvOxygenUnit;
    this.tvPointBack = tvPointBack;
    this.tvPointNeck = tvPointNeck;
    this.tvPointShoulder = tvPointShoulder;
    this.tvPointShoulderIn = tvPointShoulderIn;
    this.tvPointShoulderOut = tvPointShoulderOut;
    this.tvPointWaist = tvPointWaist;
    this.tvPulseRateUnit = tvPulseRateUnit;
    this.tvSheetState = tvSheetState;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentPointCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent is passed only so that LayoutInflater
    // can give the root layout parameters suited to it. Attaching is done separately below, so
    // bind always receives the layout's own root, not the parent that inflate would return when
    // attaching.
    View root = inflater.inflate(R.layout.fragment_point_check, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twenty ids; findViewById also matches the root view
   * itself. The root must be a ScrollView, or the final cast throws ClassCastException even after
   * every lookup succeeded.
   */
  @NonNull
  public static FragmentPointCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and only the first missing id is reported. If both iv_oxygen
      // and tv_sheet_state were absent, the exception would name iv_oxygen alone.
      id = R.id.check_progress_bar;
      NumberProgressBar checkProgressBar = rootView.findViewById(id);
      if (checkProgressBar == null) {
        break missingId;
      }

      id = R.id.constraint_layout_body;
      ConstraintLayout constraintLayoutBody = rootView.findViewById(id);
      if (constraintLayoutBody == null) {
        break missingId;
      }

      id = R.id.double_wave_view;
      // findViewById infers its type from the variable, so a view under this id that is not a
      // DoubleWaveView fails here with ClassCastException rather than returning null.
      DoubleWaveView doubleWaveView = rootView.findViewById(id);
      if (doubleWaveView == null) {
        break missingId;
      }

      id = R.id.iv_check_body;
      ImageView ivCheckBody = rootView.findViewById(id);
      if (ivCheckBody == null) {
        break missingId;
      }

      id = R.id.iv_check_scan;
      ImageView ivCheckScan = rootView.findViewById(id);
      if (ivCheckScan == null) {
        break missingId;
      }

      id = R.id.iv_oxygen;
      ImageView ivOxygen = rootView.findViewById(id);
      if (ivOxygen == null) {
        break missingId;
      }

      id = R.id.iv_pulse_rate;
      ImageView ivPulseRate = rootView.findViewById(id);
      if (ivPulseRate == null) {
        break missingId;
      }

      id = R.id.layout_data;
      ConstraintLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.tv_check_oxygen;
      TextView tvCheckOxygen = rootView.findViewById(id);
      if (tvCheckOxygen == null) {
        break missingId;
      }

      id = R.id.tv_check_pulse_rate;
      TextView tvCheckPulseRate = rootView.findViewById(id);
      if (tvCheckPulseRate == null) {
        break missingId;
      }

      id = R.id.tv_handle_state;
      TextView tvHandleState = rootView.findViewById(id);
      if (tvHandleState == null) {
        break missingId;
      }

      id = R.id.tv_oxygen_unit;
      TextView tvOxygenUnit = rootView.findViewById(id);
      if (tvOxygenUnit == null) {
        break missingId;
      }

      id = R.id.tv_point_back;
      TextView tvPointBack = rootView.findViewById(id);
      if (tvPointBack == null) {
        break missingId;
      }

      id = R.id.tv_point_neck;
      TextView tvPointNeck = rootView.findViewById(id);
      if (tvPointNeck == null) {
        break missingId;
      }

      id = R.id.tv_point_shoulder;
      TextView tvPointShoulder = rootView.findViewById(id);
      if (tvPointShoulder == null) {
        break missingId;
      }

      id = R.id.tv_point_shoulder_in;
      TextView tvPointShoulderIn = rootView.findViewById(id);
      if (tvPointShoulderIn == null) {
        break missingId;
      }

      id = R.id.tv_point_shoulder_out;
      TextView tvPointShoulderOut = rootView.findViewById(id);
      if (tvPointShoulderOut == null) {
        break missingId;
      }

      id = R.id.tv_point_waist;
      TextView tvPointWaist = rootView.findViewById(id);
      if (tvPointWaist == null) {
        break missingId;
      }

      id = R.id.tv_pulse_rate_unit;
      TextView tvPulseRateUnit = rootView.findViewById(id);
      if (tvPulseRateUnit == null) {
        break missingId;
      }

      id = R.id.tv_sheet_state;
      TextView tvSheetState = rootView.findViewById(id);
      if (tvSheetState == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view.
      return new FragmentPointCheckBinding((ScrollView) rootView, checkProgressBar,
          constraintLayoutBody, doubleWaveView, ivCheckBody, ivCheckScan, ivOxygen, ivPulseRate,
          layoutData, tvCheckOxygen, tvCheckPulseRate, tvHandleState, tvOxygenUnit, tvPointBack,
          tvPointNeck, tvPointShoulder, tvPointShoulderIn, tvPointShoulderOut, tvPointWaist,
          tvPulseRateUnit, tvSheetState);
    }
    // Runs only after a break, when id still holds the failing lookup's id. getResourceName gives
    // it in package:type/entry form, so a missing progress bar yields a name ending in
    // id/check_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an unchecked exception instead of returning null means callers never get a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
