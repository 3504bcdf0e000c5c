/*
 * Binds the tv_time_avr layout, whose root is itself a LayoutTimeAvrItem with no child lookups.
 * bind therefore only checks for null and casts, storing the same view object in both the private
 * root and the public timeTvAverage field.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.LayoutTimeAvrItem;

public final class TvTimeAvrBinding implements ViewBinding {
  @NonNull
  private final LayoutTimeAvrItem rootView;

  /**
   * Refers to the very same object that getRoot returns, not to a child of it.
   */
  @NonNull
  public final LayoutTimeAvrItem timeTvAverage;

  private TvTimeAvrBinding(@NonNull LayoutTimeAvrItem rootView,
      @NonNull LayoutTimeAvrItem timeTvAverage) {
    this.rootView = rootView;
    this.timeTvAverage = timeTvAverage;
  }

  @Override
  @NonNull
  public LayoutTimeAvrItem getRoot() {
    return rootView;
  }

  @NonNull
  public static TvTimeAvrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvTimeAvrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_time_avr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvTimeAvrBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException; no resource id lookup or
    // missing-view message is involved.
    LayoutTimeAvrItem timeTvAverage = (LayoutTimeAvrItem) rootView;

    return new TvTimeAvrBinding((LayoutTimeAvrItem) rootView, timeTvAverage);
  }
}
