/*
 * Binds the widget_data_bottom layout: a LinearLayout root, two ConstraintLayouts and five
 * TextViews, all exposed as final fields. Instances always come from bind, directly or through the
 * inflate overloads, because the constructor is private. bind resolves the seven children by id in
 * a fixed order and returns the holder only when every lookup succeeds. Otherwise it throws with
 * the name of the first missing id.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class WidgetDataBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutDescribe;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final TextView tvDataDescribe;

  @NonNull
  public final TextView tvDataName;

  @NonNull
  public final TextView tvDataTime;

  @NonNull
  public final TextView tvDataUnit;

  @NonNull
  public final TextView tvDataValue;

  private WidgetDataBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayoutDescribe, @NonNull ConstraintLayout layoutData,
      @NonNull TextView tvDataDescribe, @NonNull TextView tvDataName, @NonNull TextView tvDataTime,
      @NonNull TextView tvDataUnit, @NonNull TextView tvDataValue) {
    this.rootView = rootView;
    this.constraintLayoutDescribe = constraintLayoutDescribe;
    this.layoutData = layoutData;
    this.tvDataDescribe = tvDataDescribe;
    this.tvDataName = tvDataName;
    this.tvDataTime = tvDataTime;
    this.tvDataUnit = tvDataUnit;
    this.tvDataValue = tvDataValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDataBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDataBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only shapes the layout parameters; addView below attaches the
    // root and throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_data_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDataBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The two ConstraintLayouts are resolved before the text views, so a layout missing both
      // constraint_layout_describe and tv_data_value reports only constraint_layout_describe.
      id = R.id.constraint_layout_describe;
      ConstraintLayout constraintLayoutDescribe = rootView.findViewById(id);
      if (constraintLayoutDescribe == null) {
        break missingId;
      }

      id = R.id.layout_data;
      ConstraintLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.tv_data_describe;
      // A view found under this id that is not a TextView raises ClassCastException on assignment,
      // not the missing-view message.
      TextView tvDataDescribe = rootView.findViewById(id);
      if (tvDataDescribe == null) {
        break missingId;
      }

      id = R.id.tv_data_name;
      TextView tvDataName = rootView.findViewById(id);
      if (tvDataName == null) {
        break missingId;
      }

      id = R.id.tv_data_time;
      TextView tvDataTime = rootView.findViewById(id);
      if (tvDataTime == null) {
        break missingId;
      }

      id = R.id.tv_data_unit;
      TextView tvDataUnit = rootView.findViewById(id);
      if (tvDataUnit == null) {
        break missingId;
      }

      id = R.id.tv_data_value;
      TextView tvDataValue = rootView.findViewById(id);
      if (tvDataValue == null) {
        break missingId;
      }

      // The root cast comes after all seven children are found, so a root that is not a
      // LinearLayout is reported only when no child is missing.
      return new WidgetDataBottomBinding((LinearLayout) rootView, constraintLayoutDescribe,
          layoutData, tvDataDescribe, tvDataName, tvDataTime, tvDataUnit, tvDataValue);
    }
    // getResourceName turns the numeric id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
