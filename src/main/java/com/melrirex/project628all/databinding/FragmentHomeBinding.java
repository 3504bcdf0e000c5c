/*
 * Binds the fragment_home layout, a ScrollView root containing an included layout and a
 * RecyclerView. bind wraps the included view in ItemHomeRunningBinding, finds the list, and hands
 * both, along with the cast root, to the private constructor. A missing id ends in a
 * NullPointerException that names it.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding, so the included layout's own views are reached as fields of homeHead.
   */
  @NonNull
  public final ItemHomeRunningBinding homeHead;

  @NonNull
  public final RecyclerView recycleViewHome;

  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull ItemHomeRunningBinding homeHead,
      @NonNull RecyclerView recycleViewHome) {
    this.rootView = rootView;
    this.homeHead = homeHead;
    this.recycleViewHome = recycleViewHome;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the ScrollView itself; any attaching happens on
    // the next lines.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.home_head;
      View homeHead = rootView.findViewById(id);
      if (homeHead == null) {
        break missingId;
      }
      // A failure inside the included layout comes from ItemHomeRunningBinding.bind, not from the
      // missingId path here.
      ItemHomeRunningBinding binding_homeHead = ItemHomeRunningBinding.bind(homeHead);

      id = R.id.recycle_view_home;
      RecyclerView recycleViewHome = rootView.findViewById(id);
      if (recycleViewHome == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; otherwise it throws ClassCastException.
      return new FragmentHomeBinding((ScrollView) rootView, binding_homeHead, recycleViewHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
