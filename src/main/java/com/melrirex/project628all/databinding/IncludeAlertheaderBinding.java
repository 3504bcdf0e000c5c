/*
 * Binds an include_alertheader tree: its LinearLayout root, a ProgressBar and three TextViews. The
 * inflate overloads build the tree and call bind. bind treats the root itself as loAlertHeader and
 * then looks up the four children in order. A missing child raises NullPointerException with that
 * child's resource name.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

/**
 * getRoot and loAlertHeader refer to the same LinearLayout object.
 */
public final class IncludeAlertheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loAlertHeader;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final TextView tvAlertMsg;

  @NonNull
  public final TextView tvAlertTitle;

  @NonNull
  public final TextView tvAlertTitleIconRight;

  private IncludeAlertheaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loAlertHeader, @NonNull ProgressBar mProgressBar,
      @NonNull TextView tvAlertMsg, @NonNull TextView tvAlertTitle,
      @NonNull TextView tvAlertTitleIconRight) {
    this.rootView = rootView;
    this.loAlertHeader = loAlertHeader;
    this.mProgressBar = mProgressBar;
    this.tvAlertMsg = tvAlertMsg;
    this.tvAlertTitle = tvAlertTitle;
    this.tvAlertTitleIconRight = tvAlertTitleIconRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to resolve the root's layout params.
   */
  @NonNull
  public static IncludeAlertheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done after inflation with addView, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static IncludeAlertheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_alertheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAlertheaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // No lookup is done for the root; the cast throws ClassCastException before any child check
      // if the top view is not a LinearLayout.
      LinearLayout loAlertHeader = (LinearLayout) rootView;

      // The ids here are camelCase (mProgressBar, tvAlertTitle_icon_right), and they must match
      // the layout exactly; the first one absent, in this order, is the one reported.
      id = R.id.mProgressBar;
      ProgressBar mProgressBar = rootView.findViewById(id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.tvAlertMsg;
      TextView tvAlertMsg = rootView.findViewById(id);
      if (tvAlertMsg == null) {
        break missingId;
      }

      id = R.id.tvAlertTitle;
      TextView tvAlertTitle = rootView.findViewById(id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      id = R.id.tvAlertTitle_icon_right;
      TextView tvAlertTitleIconRight = rootView.findViewById(id);
      if (tvAlertTitleIconRight == null) {
        break missingId;
      }

      return new IncludeAlertheaderBinding((LinearLayout) rootView, loAlertHeader, mProgressBar,
          tvAlertMsg, tvAlertTitle, tvAlertTitleIconRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
