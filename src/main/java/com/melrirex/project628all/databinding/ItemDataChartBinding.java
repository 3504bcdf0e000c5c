/*
 * Binds the item_data_chart layout, exposing an ImageView, a TextView and the root
 * ConstraintLayout, which also serves as layoutData. inflate builds the tree and passes it to
 * bind. bind looks up the two children in a fixed order and throws NullPointerException naming the
 * first id it cannot find.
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

public final class ItemDataChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDataChart;

  /**
   * This is the same object as getRoot(); bind assigns the root itself to it.
   */
  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final TextView tvDataTime;

  private ItemDataChartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDataChart,
      @NonNull ConstraintLayout layoutData, @NonNull TextView tvDataTime) {
    this.rootView = rootView;
    this.ivDataChart = ivDataChart;
    this.layoutData = layoutData;
    this.tvDataTime = tvDataTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params because attachToRoot is false. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_data_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataChartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, iv_data_chart then tv_data_time. If both are absent, only
    // iv_data_chart is reported, because the first break leaves id at that value.
    missingId: {
      id = R.id.iv_data_chart;
      ImageView ivDataChart = rootView.findViewById(id);
      if (ivDataChart == null) {
        break missingId;
      }

      // This assignment performs no lookup and so cannot trigger the break. It sits between the
      // two checks without changing which id gets reported.
      ConstraintLayout layoutData = (ConstraintLayout) rootView;

      id = R.id.tv_data_time;
      TextView tvDataTime = rootView.findViewById(id);
      if (tvDataTime == null) {
        break missingId;
      }

      return new ItemDataChartBinding((ConstraintLayout) rootView, ivDataChart, layoutData,
          tvDataTime);
    }
    // A missing tv_data_time, for instance, gives a message ending in
    // com.melrirex.project628all:id/tv_data_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
