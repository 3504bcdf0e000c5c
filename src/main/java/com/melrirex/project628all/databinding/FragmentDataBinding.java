/*
 * Holds a typed reference to the single CustomViewPager inside the fragment_data layout, whose
 * root is a LinearLayout. inflate produces the root and bind looks up the pager. bind then returns
 * the holder or throws, giving the resource name of the missing ID.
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

public final class FragmentDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager dataViewpager;

  private FragmentDataBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager dataViewpager) {
    this.rootView = rootView;
    this.dataViewpager = dataViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView below does any attaching, so
    // attachToParent=true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the labeled block has a single exit: if data_viewpager is absent,
    // id still holds its ID for the message below.
    missingId: {
      id = R.id.data_viewpager;
      CustomViewPager dataViewpager = rootView.findViewById(id);
      if (dataViewpager == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new FragmentDataBinding((LinearLayout) rootView, dataViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
