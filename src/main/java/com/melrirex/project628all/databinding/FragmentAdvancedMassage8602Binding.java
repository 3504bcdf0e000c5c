/*
 * Binds R.layout.fragment_advanced_massage8602, a LinearLayout root that must contain one
 * project-defined CustomViewPager under advance_massage_viewpager. Inflate builds the tree and
 * bind checks that single child, then either returns the holder or throws with the id's full
 * resource name.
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

public final class FragmentAdvancedMassage8602Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager advanceMassageViewpager;

  private FragmentAdvancedMassage8602Binding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager advanceMassageViewpager) {
    this.rootView = rootView;
    this.advanceMassageViewpager = advanceMassageViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvancedMassage8602Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvancedMassage8602Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so root is the inflated LinearLayout. The addView call below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_advanced_massage8602, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvancedMassage8602Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.advance_massage_viewpager;
      CustomViewPager advanceMassageViewpager = rootView.findViewById(id);
      if (advanceMassageViewpager == null) {
        break missingId;
      }

      // With only one lookup, the error path can only name advance_massage_viewpager. A root that
      // is not a LinearLayout fails this cast instead.
      return new FragmentAdvancedMassage8602Binding((LinearLayout) rootView, advanceMassageViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
