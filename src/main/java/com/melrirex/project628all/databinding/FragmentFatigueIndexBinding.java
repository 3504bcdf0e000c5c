/*
 * Binds the fragment_fatigue_index layout, a LinearLayout root holding a DataBottomView and a
 * RecyclerView. Either inflate overload creates the tree and passes its root to bind. bind finds
 * both children in field order and then either builds the binding or throws an exception naming
 * the first missing id.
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

public final class FragmentFatigueIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DataBottomView dataBottomFatigueIndex;

  @NonNull
  public final RecyclerView recycleViewFatigueIndex;

  private FragmentFatigueIndexBinding(@NonNull LinearLayout rootView,
      @NonNull DataBottomView dataBottomFatigueIndex,
      @NonNull RecyclerView recycleViewFatigueIndex) {
    this.rootView = rootView;
    this.dataBottomFatigueIndex = dataBottomFatigueIndex;
    this.recycleViewFatigueIndex = recycleViewFatigueIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFatigueIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFatigueIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. The true branch below adds the view, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fatigue_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFatigueIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If data_bottom_fatigue_index is missing, id still holds it when the block is left, so the
    // RecyclerView is never searched and the message names that id.
    missingId: {
      id = R.id.data_bottom_fatigue_index;
      // The typed assignment casts the result, so a view with this id but another class raises
      // ClassCastException instead of the missing-view error.
      DataBottomView dataBottomFatigueIndex = rootView.findViewById(id);
      if (dataBottomFatigueIndex == null) {
        break missingId;
      }

      id = R.id.recycle_view_fatigue_index;
      RecyclerView recycleViewFatigueIndex = rootView.findViewById(id);
      if (recycleViewFatigueIndex == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, which also holds when bind is called on a view not made
      // by inflate.
      return new FragmentFatigueIndexBinding((LinearLayout) rootView, dataBottomFatigueIndex,
          recycleViewFatigueIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
