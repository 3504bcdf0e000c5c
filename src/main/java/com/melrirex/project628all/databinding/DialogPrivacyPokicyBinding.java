/*
 * Binds the R.layout.dialog_privacy_pokicy tree, a ConstraintLayout root holding a ScrollView, an
 * AutoLinkStyleTextView and two TextViews, and exposes each as a final field. Callers either
 * inflate or pass an existing view to bind. Bind resolves the four children in declaration order,
 * then either returns the populated holder or throws an exception naming the first id it could not
 * find.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.AutoLinkStyleTextView;

public final class DialogPrivacyPokicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as the project's AutoLinkStyleTextView, so the view under tv_content must be that class
   * or a subclass. Because findViewById's return type is generic, any other view type fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AutoLinkStyleTextView tvContent;

  @NonNull
  public final TextView tvSelectCancel;

  @NonNull
  public final TextView tvSelectSure;

  private DialogPrivacyPokicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView scrollView, @NonNull AutoLinkStyleTextView tvContent,
      @NonNull TextView tvSelectCancel, @NonNull TextView tvSelectSure) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvSelectCancel = tvSelectCancel;
    this.tvSelectSure = tvSelectSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPokicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPokicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps root equal to the
    // inflated ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.dialog_privacy_pokicy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPokicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AutoLinkStyleTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_select_cancel;
      TextView tvSelectCancel = rootView.findViewById(id);
      if (tvSelectCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_sure;
      TextView tvSelectSure = rootView.findViewById(id);
      if (tvSelectSure == null) {
        break missingId;
      }

      return new DialogPrivacyPokicyBinding((ConstraintLayout) rootView, scrollView, tvContent,
          tvSelectCancel, tvSelectSure);
    }
    // id still holds the value set just before the failed lookup, for example
    // R.id.tv_select_cancel if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
