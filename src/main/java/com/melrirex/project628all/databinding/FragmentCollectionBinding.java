/*
 * Holds typed references to the fragment_collection layout. Its ConstraintLayout root contains a
 * nested ConstraintLayout, an ImageView, a RecyclerView and a SmartRefreshLayout from the
 * SmartRefresh library. inflate passes the inflated root to bind. bind finds the four children by
 * ID in declared order and either returns a complete holder or throws, naming the first one it
 * could not find.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutNo;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final RecyclerView recycleViewCollection;

  @NonNull
  public final SmartRefreshLayout smartReferenceCollect;

  private FragmentCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutNo, @NonNull ImageView ivCollect,
      @NonNull RecyclerView recycleViewCollection,
      @NonNull SmartRefreshLayout smartReferenceCollect) {
    this.rootView = rootView;
    this.constraintLayoutNo = constraintLayoutNo;
    this.ivCollect = ivCollect;
    this.recycleViewCollection = recycleViewCollection;
    this.smartReferenceCollect = smartReferenceCollect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, with attachToRoot false. Attachment happens
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the failing ID behind. If
    // recycle_view_collection is absent, the search stops there and smart_reference_collect is
    // never looked up.
    missingId: {
      id = R.id.constraint_layout_no;
      ConstraintLayout constraintLayoutNo = rootView.findViewById(id);
      if (constraintLayoutNo == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.recycle_view_collection;
      RecyclerView recycleViewCollection = rootView.findViewById(id);
      if (recycleViewCollection == null) {
        break missingId;
      }

      id = R.id.smart_reference_collect;
      SmartRefreshLayout smartReferenceCollect = rootView.findViewById(id);
      if (smartReferenceCollect == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentCollectionBinding((ConstraintLayout) rootView, constraintLayoutNo,
          ivCollect, recycleViewCollection, smartReferenceCollect);
    }
    // Turns the numeric ID into its resource name so the exception reports a readable view name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
