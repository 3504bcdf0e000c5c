/*
 * Binds the activity_data_detail layout, exposing eleven child views. These are a nested title
 * ConstraintLayout, a FrameLayout, two ImageViews, four RadioButtons with their RadioGroup, a
 * RecyclerView and a TextView. inflate builds the layout and defers to bind, which resolves every
 * child in a fixed order and throws on the first absent one. A returned binding therefore has all
 * fields non-null. getRoot gives the outer ConstraintLayout.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class ActivityDataDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root, separate from rootView even though both share a type; code
   * changing layout constraints must pick the right one.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutTitle;

  @NonNull
  public final FrameLayout frameLayoutData;

  @NonNull
  public final ImageView ivDataBack;

  @NonNull
  public final ImageView ivDataPower;

  /**
   * Each RadioButton gets its own field alongside rgDataTitle, so code can check or listen on a
   * single button or on the group.
   */
  @NonNull
  public final RadioButton rbDataFatigueIndex;

  @NonNull
  public final RadioButton rbDataMassagePerception;

  @NonNull
  public final RadioButton rbDataOxygenSaturation;

  @NonNull
  public final RadioButton rbDataPulseRate;

  /**
   * Typed as RecyclerView with no adapter attached here; the adapter and layout manager must be
   * set elsewhere before items appear.
   */
  @NonNull
  public final RecyclerView recycleViewDataTitle;

  @NonNull
  public final RadioGroup rgDataTitle;

  @NonNull
  public final TextView tvDataTitle;

  private ActivityDataDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutTitle, @NonNull FrameLayout frameLayoutData,
      @NonNull ImageView ivDataBack, @NonNull ImageView ivDataPower,
      @NonNull RadioButton rbDataFatigueIndex, @NonNull RadioButton rbDataMassagePerception,
      @NonNull RadioButton rbDataOxygenSaturation, @NonNull RadioButton rbDataPulseRate,
      @NonNull RecyclerView recycleViewDataTitle, @NonNull RadioGroup rgDataTitle,
      @NonNull TextView tvDataTitle) {
    this.rootView = rootView;
    this.constraintLayoutTitle = constraintLayoutTitle;
    this.frameLayoutData = frameLayoutData;
    this.ivDataBack = ivDataBack;
    this.ivDataPower = ivDataPower;
    this.rbDataFatigueIndex = rbDataFatigueIndex;
    this.rbDataMassagePerception = rbDataMassagePerception;
    this.rbDataOxygenSaturation = rbDataOxygenSaturation;
    this.rbDataPulseRate = rbDataPulseRate;
    this.recycleViewDataTitle = recycleViewDataTitle;
    this.rgDataTitle = rgDataTitle;
    this.tvDataTitle = tvDataTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_data_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Eleven checks run in declaration order, with id updated before each search. Example: if
    // rb_data_fatigue_index through rb_data_pulse_rate are all found but recycle_view_data_title
    // is not, the ninth check breaks, rg_data_title and tv_data_title are skipped, and the message
    // names recycle_view_data_title.
    missingId: {
      id = R.id.constraint_layout_title;
      ConstraintLayout constraintLayoutTitle = rootView.findViewById(id);
      if (constraintLayoutTitle == null) {
        break missingId;
      }

      id = R.id.frame_layout_data;
      FrameLayout frameLayoutData = rootView.findViewById(id);
      if (frameLayoutData == null) {
        break missingId;
      }

      id = R.id.iv_data_back;
      ImageView ivDataBack = rootView.findViewById(id);
      if (ivDataBack == null) {
        break missingId;
      }

      id = R.id.iv_data_power;
      ImageView ivDataPower = rootView.findViewById(id);
      if (ivDataPower == null) {
        break missingId;
      }

      id = R.id.rb_data_fatigue_index;
      RadioButton rbDataFatigueIndex = rootView.findViewById(id);
      if (rbDataFatigueIndex == null) {
        break missingId;
      }

      id = R.id.rb_data_massage_perception;
      RadioButton rbDataMassagePerception = rootView.findViewById(id);
      if (rbDataMassagePerception == null) {
        break missingId;
      }

      id = R.id.rb_data_oxygen_saturation;
      RadioButton rbDataOxygenSaturation = rootView.findViewById(id);
      if (rbDataOxygenSaturation == null) {
        break missingId;
      }

      id = R.id.rb_data_pulse_rate;
      RadioButton rbDataPulseRate = rootView.findViewById(id);
      if (rbDataPulseRate == null) {
        break missingId;
      }

      id = R.id.recycle_view_data_title;
      RecyclerView recycleViewDataTitle = rootView.findViewById(id);
      if (recycleViewDataTitle == null) {
        break missingId;
      }

      id = R.id.rg_data_title;
      RadioGroup rgDataTitle = rootView.findViewById(id);
      if (rgDataTitle == null) {
        break missingId;
      }

      id = R.id.tv_data_title;
      TextView tvDataTitle = rootView.findViewById(id);
      if (tvDataTitle == null) {
        break missingId;
      }

      // Only the outer root is cast; constraintLayoutTitle was already typed by its lookup. A
      // non-ConstraintLayout root throws ClassCastException here.
      return new ActivityDataDetailBinding((ConstraintLayout) rootView, constraintLayoutTitle,
          frameLayoutData, ivDataBack, ivDataPower, rbDataFatigueIndex, rbDataMassagePerception,
          rbDataOxygenSaturation, rbDataPulseRate, recycleViewDataTitle, rgDataTitle, tvDataTitle);
    }
    // getResourceName maps the recorded id to its package:type/entry form, and concat appends it
    // to the fixed prefix to form the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
