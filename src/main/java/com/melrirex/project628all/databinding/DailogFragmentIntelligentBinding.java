/*
 * Exposes the dailog_fragment_intelligent layout's LinearLayout root and three ImageViews as final
 * fields. bind looks up the three views in a fixed order and builds the binding only once all are
 * found. On the first absent view, bind throws NullPointerException carrying that view's resource
 * name, so a finished instance never holds null.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class DailogFragmentIntelligentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseIntelligent;

  @NonNull
  public final ImageView ivEvaluation;

  @NonNull
  public final ImageView ivRecommend;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private DailogFragmentIntelligentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseIntelligent, @NonNull ImageView ivEvaluation,
      @NonNull ImageView ivRecommend) {
    this.rootView = rootView;
    this.ivCloseIntelligent = ivCloseIntelligent;
    this.ivEvaluation = ivEvaluation;
    this.ivRecommend = ivRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogFragmentIntelligentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogFragmentIntelligentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached below when requested.
    View root = inflater.inflate(R.layout.dailog_fragment_intelligent, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogFragmentIntelligentBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, report its ID.
    int id;
    // If iv_close_intelligent is found but iv_evaluation is not, the break leaves id equal to
    // R.id.iv_evaluation. The iv_recommend lookup is skipped, and the message names iv_evaluation.
    missingId: {
      id = R.id.iv_close_intelligent;
      ImageView ivCloseIntelligent = rootView.findViewById(id);
      if (ivCloseIntelligent == null) {
        break missingId;
      }

      id = R.id.iv_evaluation;
      ImageView ivEvaluation = rootView.findViewById(id);
      if (ivEvaluation == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView ivRecommend = rootView.findViewById(id);
      if (ivRecommend == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new DailogFragmentIntelligentBinding((LinearLayout) rootView, ivCloseIntelligent,
          ivEvaluation, ivRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
