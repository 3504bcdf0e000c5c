/*
 * Holds the root of the line_view layout, which has no child views looked up by id, so bind keeps
 * the view it is given after a null check.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class LineViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LineViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment happens only through addView, which throws if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null from a Java caller fails here
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LineViewBinding(rootView);
  }
}
