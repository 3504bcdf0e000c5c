/*
 * Holds typed references to the views of the fragment_body_check layout: a ScrollView root, one
 * ImageView and two TextViews. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up each child by ID and builds the holder through the private constructor, so
 * every instance comes from bind with all fields non-null.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class FragmentBodyCheckBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivIntelligentPrepare;

  @NonNull
  public final TextView tvIntelligentContent;

  @NonNull
  public final TextView tvIntelligentTitle;

  private FragmentBodyCheckBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivIntelligentPrepare, @NonNull TextView tvIntelligentContent,
      @NonNull TextView tvIntelligentTitle) {
    this.rootView = rootView;
    this.ivIntelligentPrepare = ivIntelligentPrepare;
    this.tvIntelligentContent = tvIntelligentContent;
    this.tvIntelligentTitle = tvIntelligentTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBodyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBodyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by the next step instead, so a non-null parent is needed whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_body_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBodyCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labeled block
    // therefore leaves id naming the first absent view, checked in field order.
    missingId: {
      id = R.id.iv_intelligent_prepare;
      ImageView ivIntelligentPrepare = rootView.findViewById(id);
      if (ivIntelligentPrepare == null) {
        break missingId;
      }

      id = R.id.tv_intelligent_content;
      TextView tvIntelligentContent = rootView.findViewById(id);
      if (tvIntelligentContent == null) {
        break missingId;
      }

      id = R.id.tv_intelligent_title;
      TextView tvIntelligentTitle = rootView.findViewById(id);
      if (tvIntelligentTitle == null) {
        break missingId;
      }

      return new FragmentBodyCheckBinding((ScrollView) rootView, ivIntelligentPrepare,
          tvIntelligentContent, tvIntelligentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
