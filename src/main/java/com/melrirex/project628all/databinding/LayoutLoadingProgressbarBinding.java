/*
 * Wraps the loading layout's LinearLayout root and its one ProgressBar so callers reach the bar
 * through a field instead of a lookup. Both inflate overloads end in bind, which finds the bar by
 * id and either builds the holder or throws, naming the id that was absent.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class LayoutLoadingProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar softapProgressbar;

  private LayoutLoadingProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar softapProgressbar) {
    this.rootView = rootView;
    this.softapProgressbar = softapProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters while attachment is left to
    // the addView below; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_loading_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingProgressbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.softap_progressbar;
      // findViewById searches the root and its descendants; a null result breaks out with id still
      // set to softap_progressbar.
      ProgressBar softapProgressbar = rootView.findViewById(id);
      if (softapProgressbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutLoadingProgressbarBinding((LinearLayout) rootView, softapProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
