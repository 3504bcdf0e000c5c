/*
 * Binds the fragment_data_time_year layout, a LinearLayout root holding an included layout and a
 * CustomViewPager. inflate builds the tree and defers to bind. bind wraps the included view in
 * LayoutHorizonScollBinding, finds the pager, and throws an exception naming the first id it
 * cannot find.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.CustomViewPager;

public final class FragmentDataTimeYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a nested binding, so the included layout's views are reached through its fields
   * rather than through this class.
   */
  @NonNull
  public final LayoutHorizonScollBinding dataTimeMonth;

  @NonNull
  public final CustomViewPager dataTimeSecondViewpager;

  private FragmentDataTimeYearBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHorizonScollBinding dataTimeMonth,
      @NonNull CustomViewPager dataTimeSecondViewpager) {
    this.rootView = rootView;
    this.dataTimeMonth = dataTimeMonth;
    this.dataTimeSecondViewpager = dataTimeSecondViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataTimeYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataTimeYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps root equal to the
    // inflated layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_data_time_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataTimeYearBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If data_time_month is absent, the pager is never looked up and the exception names
    // data_time_month.
    missingId: {
      id = R.id.data_time_month;
      View dataTimeMonth = rootView.findViewById(id);
      if (dataTimeMonth == null) {
        break missingId;
      }
      // A failure inside the included layout comes from LayoutHorizonScollBinding.bind rather than
      // from the missingId path here.
      LayoutHorizonScollBinding binding_dataTimeMonth = LayoutHorizonScollBinding.bind(dataTimeMonth);

      id = R.id.data_time_second_viewpager;
      CustomViewPager dataTimeSecondViewpager = rootView.findViewById(id);
      if (dataTimeSecondViewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentDataTimeYearBinding((LinearLayout) rootView, binding_dataTimeMonth,
          dataTimeSecondViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
