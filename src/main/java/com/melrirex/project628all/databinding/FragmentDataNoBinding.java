/*
 * Binds the fragment_data_no layout: a RelativeLayout root holding an image view, a linear
 * container and a text view. The other two bindings here embed it through their emptyLayout field
 * by calling bind on their empty_layout subtree. When one of these three children is missing, its
 * failure message is the one they report.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

/**
 * A view binding for the layout file {@code fragment_data_no.xml} that is located in the
 * {@code layout} directory of your application's resources.
 */
public final class FragmentDataNoBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so any view that carries empty_layout in an
   * enclosing layout must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final TextView tvNoData;

  private FragmentDataNoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCollect,
      @NonNull LinearLayout llNoData, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.llNoData = llNoData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards, so the returned view is always the layout
    // root that bind expects; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_data_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataNoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by resource name.
    int id;
    // Lookups run in the order ivCollect, llNoData, tvNoData, and the first null breaks out with
    // its ID kept for the message.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentDataNoBinding((RelativeLayout) rootView, ivCollect, llNoData, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
