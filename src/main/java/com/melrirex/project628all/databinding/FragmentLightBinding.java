/*
 * Binds the fragment_light layout, whose root is a ScrollView holding a LightAnimation, a
 * RecyclerView, a RelativeLayout and a TextView. It shares three view ids with
 * FragmentLight8602Binding and adds recycle_view_light. inflate creates the tree and calls bind,
 * which checks each id in field order. bind then either constructs the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.LightAnimation;

public final class FragmentLightBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LightAnimation lightAnimation;

  @NonNull
  public final RecyclerView recycleViewLight;

  @NonNull
  public final RelativeLayout rlLayoutLight;

  @NonNull
  public final TextView tvOpenLight;

  /**
   * Arguments are positional and must follow the field order used in the final call in bind.
   */
  private FragmentLightBinding(@NonNull ScrollView rootView, @NonNull LightAnimation lightAnimation,
      @NonNull RecyclerView recycleViewLight, @NonNull RelativeLayout rlLayoutLight,
      @NonNull TextView tvOpenLight) {
    this.rootView = rootView;
    this.lightAnimation = lightAnimation;
    this.recycleViewLight = recycleViewLight;
    this.rlLayoutLight = rlLayoutLight;
    this.tvOpenLight = tvOpenLight;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the ScrollView itself, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_light, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block early skips construction and reaches the throw with id set to the lookup
    // that failed. For example, a missing recycle_view_light is reported by name even though the
    // animation view was already found.
    missingId: {
      id = R.id.light_animation;
      LightAnimation lightAnimation = rootView.findViewById(id);
      if (lightAnimation == null) {
        break missingId;
      }

      id = R.id.recycle_view_light;
      RecyclerView recycleViewLight = rootView.findViewById(id);
      if (recycleViewLight == null) {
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

      // Throws ClassCastException if the inflated or supplied root is not a ScrollView.
      return new FragmentLightBinding((ScrollView) rootView, lightAnimation, recycleViewLight,
          rlLayoutLight, tvOpenLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
