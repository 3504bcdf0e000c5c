/*
 * Gives typed access to the two child views of the fragment_pulse_rate layout: a DataBottomView
 * and a RecyclerView under a LinearLayout root. The inflate overloads build the tree and pass its
 * root to bind. bind checks both ids in order and throws if either is missing, so the constructor
 * only ever receives views that were found.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.DataBottomView;

public final class FragmentPulseRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DataBottomView dataBottomPulseRate;

  @NonNull
  public final RecyclerView recycleViewPulseRate;

  /**
   * Private; the sole caller is bind, and it passes arguments in this order.
   */
  private FragmentPulseRateBinding(@NonNull LinearLayout rootView,
      @NonNull DataBottomView dataBottomPulseRate,
      @NonNull RecyclerView recycleViewPulseRate) {
    this.rootView = rootView;
    this.dataBottomPulseRate = dataBottomPulseRate;
    this.recycleViewPulseRate = recycleViewPulseRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPulseRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPulseRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout's root. When attachToParent is
    // true, parent must be non-null, and the root is added to it afterwards.
    View root = inflater.inflate(R.layout.fragment_pulse_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPulseRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.data_bottom_pulse_rate;
      DataBottomView dataBottomPulseRate = rootView.findViewById(id);
      if (dataBottomPulseRate == null) {
        break missingId;
      }

      id = R.id.recycle_view_pulse_rate;
      RecyclerView recycleViewPulseRate = rootView.findViewById(id);
      if (recycleViewPulseRate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPulseRateBinding((LinearLayout) rootView, dataBottomPulseRate,
          recycleViewPulseRate);
    }
    // id holds whichever lookup failed first. data_bottom_pulse_rate is reported even if
    // recycle_view_pulse_rate is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
