/*
 * Binds the widget_clear_text layout, a LinearLayout root holding an EditText and an ImageButton
 * that are both exposed as final fields. The inflate overloads end in bind, which finds the text
 * field first and the button second and throws naming the first id it could not find.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class WidgetClearTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageButton ivClearText;

  private WidgetClearTextBinding(@NonNull LinearLayout rootView, @NonNull EditText etText,
      @NonNull ImageButton ivClearText) {
    this.rootView = rootView;
    this.etText = etText;
    this.ivClearText = ivClearText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetClearTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetClearTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves attaching to addView, so the parent only supplies layout parameters and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_clear_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetClearTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_text;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      // Reached only after et_text resolved; if iv_clear_text is absent, the message names
      // iv_clear_text, not et_text.
      id = R.id.iv_clear_text;
      ImageButton ivClearText = rootView.findViewById(id);
      if (ivClearText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException once both
      // children are found.
      return new WidgetClearTextBinding((LinearLayout) rootView, etText, ivClearText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
