/*
 * Gives typed access to the views of the dialog_fragment_popup layout. The inflate overloads load
 * the layout and pass its root to bind. bind finds an arrow image, the project's NumberPickerView
 * and two TextViews by id, then builds the binding around the LinearLayout root. The lookups run
 * in a fixed order and stop at the first absent id, which is then reported by name. As a result,
 * an instance exists only when all four views are present.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.NumberPickerView;

public final class DialogFragmentPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPickerArrowDown;

  /**
   * Typed as the project's NumberPickerView rather than a framework widget, so the view found
   * under picker_view must be of that class.
   */
  @NonNull
  public final NumberPickerView pickerView;

  @NonNull
  public final TextView tvPickerCancel;

  @NonNull
  public final TextView tvPickerSure;

  private DialogFragmentPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPickerArrowDown, @NonNull NumberPickerView pickerView,
      @NonNull TextView tvPickerCancel, @NonNull TextView tvPickerSure) {
    this.rootView = rootView;
    this.ivPickerArrowDown = ivPickerArrowDown;
    this.pickerView = pickerView;
    this.tvPickerCancel = tvPickerCancel;
    this.tvPickerSure = tvPickerSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the returned view as the layout root,
    // which is what bind expects to cast and search.
    View root = inflater.inflate(R.layout.dialog_fragment_popup, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPopupBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.iv_picker_arrow_down;
      ImageView ivPickerArrowDown = rootView.findViewById(id);
      if (ivPickerArrowDown == null) {
        break missingId;
      }

      id = R.id.picker_view;
      // findViewById's result is cast to the local's type on assignment. A view with this id but
      // of another class therefore throws ClassCastException here instead of being reported as
      // missing.
      NumberPickerView pickerView = rootView.findViewById(id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.tv_picker_cancel;
      TextView tvPickerCancel = rootView.findViewById(id);
      if (tvPickerCancel == null) {
        break missingId;
      }

      id = R.id.tv_picker_sure;
      TextView tvPickerSure = rootView.findViewById(id);
      if (tvPickerSure == null) {
        break missingId;
      }

      return new DialogFragmentPopupBinding((LinearLayout) rootView, ivPickerArrowDown, pickerView,
          tvPickerCancel, tvPickerSure);
    }
    // Example: if iv_picker_arrow_down is found but picker_view is not, the later two lookups are
    // skipped. id then holds R.id.picker_view, which is the only name the message gives, even if
    // the text views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
