/*
 * Binds the fragment_light8602 layout, a RelativeLayout root holding a LightAnimation, an inner
 * RelativeLayout and a TextView. Its ids light_animation, rl_layout_light and tv_open_light are
 * also looked up by FragmentLightBinding, but this layout has no list and its root is a
 * RelativeLayout. inflate creates the tree and bind checks the three ids in order, either building
 * the binding or throwing with the first missing id's name.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.LightAnimation;

public final class FragmentLight8602Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LightAnimation lightAnimation;

  /**
   * Distinct from the root: rlLayoutLight is found by id inside it, while rootView is the view
   * that bind received.
   */
  @NonNull
  public final RelativeLayout rlLayoutLight;

  @NonNull
  public final TextView tvOpenLight;

  private FragmentLight8602Binding(@NonNull RelativeLayout rootView,
      @NonNull LightAnimation lightAnimation, @NonNull RelativeLayout rlLayoutLight,
      @NonNull TextView tvOpenLight) {
    this.rootView = rootView;
    this.lightAnimation = lightAnimation;
    this.rlLayoutLight = rlLayoutLight;
    this.tvOpenLight = tvOpenLight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLight8602Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLight8602Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from it while root stays
    // the inflated RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_light8602, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLight8602Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, so if both light_animation and tv_open_light are absent, the
    // message names only light_animation.
    missingId: {
      id = R.id.light_animation;
      // A view of another class under this id causes ClassCastException, not the missing-view
      // exception.
      LightAnimation lightAnimation = rootView.findViewById(id);
      if (lightAnimation == null) {
        break missingId;
      }

      id = R.id.rl_layout_light;
      RelativeLayout rlLayoutLight = rootView.findViewById(id);
      if (rlLayoutLight == null) {
        break missingId;
      }

      id = R.id.tv_open_light;
      TextView tvOpenLight = rootView.findViewById(id);
      if (tvOpenLight == null) {
        break missingId;
      }

      // rootView and rlLayoutLight are both RelativeLayouts, so swapping them would still compile;
      // keep them in this order.
      return new FragmentLight8602Binding((RelativeLayout) rootView, lightAnimation, rlLayoutLight,
          tvOpenLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
