/*
 * Binds the tv_month_item layout, whose root is the custom LayoutMonthItem view and which contains
 * one TextView. inflate builds the views and passes the root to bind, which finds the text view by
 * id and returns the holder, or throws naming the id if the view is absent.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.LayoutMonthItem;

public final class TvMonthItemBinding implements ViewBinding {
  @NonNull
  private final LayoutMonthItem rootView;

  @NonNull
  public final TextView tvMonth;

  private TvMonthItemBinding(@NonNull LayoutMonthItem rootView, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LayoutMonthItem getRoot() {
    return rootView;
  }

  @NonNull
  public static TvMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point; addView below attaches the root
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.tv_month_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvMonthItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // The cast requires the root to be a LayoutMonthItem; getRoot then returns it with that type
      // so callers need no cast.
      return new TvMonthItemBinding((LayoutMonthItem) rootView, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
