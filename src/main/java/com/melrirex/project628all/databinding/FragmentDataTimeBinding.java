/*
 * Binds the fragment_data_time layout to typed fields: a CustomViewPager, two image views, a
 * RelativeLayout, a text view and a nested empty-state binding. Instances come either from
 * inflate, which inflates detached and passes the root to bind, or from bind on an existing root.
 * bind resolves the five direct views by ID, then hands the empty_layout view to
 * FragmentDataNoBinding.bind. It throws with the resource name of the first ID it cannot find.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.CustomViewPager;

/**
 * A view binding for the layout file {@code fragment_data_time.xml} that is located in the
 * {@code layout} directory of your application's resources.
 */
public final class FragmentDataTimeBinding implements ViewBinding {
  /**
   * Cast from the passed view in bind, so the root element of the layout must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomViewPager dataTimeFirstViewpager;

  @NonNull
  public final ImageView dataTimeIvYearLeft;

  @NonNull
  public final ImageView dataTimeIvYearRight;

  @NonNull
  public final RelativeLayout dataTimeTopLl;

  @NonNull
  public final TextView dataTimeTvYear;

  /**
   * A nested binding over the empty_layout subtree, of the same type as the one in
   * FragmentDataHealthBinding; its own root is reached through emptyLayout.getRoot().
   */
  @NonNull
  public final FragmentDataNoBinding emptyLayout;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private FragmentDataTimeBinding(@NonNull FrameLayout rootView,
      @NonNull CustomViewPager dataTimeFirstViewpager, @NonNull ImageView dataTimeIvYearLeft,
      @NonNull ImageView dataTimeIvYearRight, @NonNull RelativeLayout dataTimeTopLl,
      @NonNull TextView dataTimeTvYear, @NonNull FragmentDataNoBinding emptyLayout) {
    this.rootView = rootView;
    this.dataTimeFirstViewpager = dataTimeFirstViewpager;
    this.dataTimeIvYearLeft = dataTimeIvYearLeft;
    this.dataTimeIvYearRight = dataTimeIvYearRight;
    this.dataTimeTopLl = dataTimeTopLl;
    this.dataTimeTvYear = dataTimeTvYear;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root rather than the parent; a true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_data_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.data_time_first_viewpager;
      CustomViewPager dataTimeFirstViewpager = rootView.findViewById(id);
      if (dataTimeFirstViewpager == null) {
        break missingId;
      }

      id = R.id.data_time_iv_year_left;
      ImageView dataTimeIvYearLeft = rootView.findViewById(id);
      if (dataTimeIvYearLeft == null) {
        break missingId;
      }

      id = R.id.data_time_iv_year_right;
      ImageView dataTimeIvYearRight = rootView.findViewById(id);
      if (dataTimeIvYearRight == null) {
        break missingId;
      }

      id = R.id.data_time_top_ll;
      RelativeLayout dataTimeTopLl = rootView.findViewById(id);
      if (dataTimeTopLl == null) {
        break missingId;
      }

      id = R.id.data_time_tv_year;
      TextView dataTimeTvYear = rootView.findViewById(id);
      if (dataTimeTvYear == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // A missing empty_layout is reported by this method's message, while a missing child inside
      // it is reported by the nested bind instead.
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      FragmentDataNoBinding binding_emptyLayout = FragmentDataNoBinding.bind(emptyLayout);

      return new FragmentDataTimeBinding((FrameLayout) rootView, dataTimeFirstViewpager,
          dataTimeIvYearLeft, dataTimeIvYearRight, dataTimeTopLl, dataTimeTvYear,
          binding_emptyLayout);
    }
    // id holds the first ID whose lookup returned null, in the order the fields are checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
