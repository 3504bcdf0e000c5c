/*
 * Wraps the item_collection layout so callers reach its root ConstraintLayout and four child views
 * through typed final fields instead of repeated lookups. Either inflate overload builds the view
 * tree and passes it to bind, which resolves every child id once and hands the results to the
 * private constructor. bind can also be called on a tree that is already inflated, for example a
 * recycled item view. If any child is absent, bind throws NullPointerException naming that id, so
 * an instance only ever exists with all fields filled.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

/**
 * Holds one inflated item_collection tree; the fields are final, so they keep pointing at the same
 * views for the binding's lifetime.
 */
public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutCollect;

  @NonNull
  public final ConstraintLayout constraintLayoutDelete;

  @NonNull
  public final ImageView ivDeleteCollection;

  @NonNull
  public final TextView tvItemCollection;

  private ItemCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutCollect,
      @NonNull ConstraintLayout constraintLayoutDelete, @NonNull ImageView ivDeleteCollection,
      @NonNull TextView tvItemCollection) {
    this.rootView = rootView;
    this.constraintLayoutCollect = constraintLayoutCollect;
    this.constraintLayoutDelete = constraintLayoutDelete;
    this.ivDeleteCollection = ivDeleteCollection;
    this.tvItemCollection = tvItemCollection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no parent from which to build LayoutParams for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only shapes the root's layout params.
    // The addView below does the attaching, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break straight to the throw, with id still holding
    // the id that failed. Only a complete set of views reaches the return.
    missingId: {
      id = R.id.constraint_layout_collect;
      ConstraintLayout constraintLayoutCollect = rootView.findViewById(id);
      if (constraintLayoutCollect == null) {
        break missingId;
      }

      id = R.id.constraint_layout_delete;
      ConstraintLayout constraintLayoutDelete = rootView.findViewById(id);
      if (constraintLayoutDelete == null) {
        break missingId;
      }

      id = R.id.iv_delete_collection;
      ImageView ivDeleteCollection = rootView.findViewById(id);
      if (ivDeleteCollection == null) {
        break missingId;
      }

      id = R.id.tv_item_collection;
      TextView tvItemCollection = rootView.findViewById(id);
      if (tvItemCollection == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ItemCollectionBinding((ConstraintLayout) rootView, constraintLayoutCollect,
          constraintLayoutDelete, ivDeleteCollection, tvItemCollection);
    }
    // getResourceName returns package:type/entry, so a missing tv_item_collection gives a message
    // ending in com.melrirex.project628all:id/tv_item_collection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
