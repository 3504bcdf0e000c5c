/*
 * Binds the dialog_fragment_day layout: three NumberPickerView instances, an ImageView and two
 * TextViews under a LinearLayout root. Inflation passes the root to bind. bind resolves the six
 * children by ID in a fixed order and returns a binding only when all of them are found; otherwise
 * it throws with the first missing ID's name. The private constructor fills the final fields once,
 * so each instance holds all six views.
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

public final class DialogFragmentDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final NumberPickerView pickerViewDay;

  @NonNull
  public final NumberPickerView pickerViewMonth;

  @NonNull
  public final NumberPickerView pickerViewYear;

  @NonNull
  public final TextView tvDayCancel;

  @NonNull
  public final TextView tvDaySure;

  /**
   * Called only by bind, after every lookup has returned a view.
   */
  private DialogFragmentDayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowDown,
      @NonNull NumberPickerView pickerViewDay, @NonNull NumberPickerView pickerViewMonth,
      @NonNull NumberPickerView pickerViewYear, @NonNull TextView tvDayCancel,
      @NonNull TextView tvDaySure) {
    this.rootView = rootView;
    this.ivArrowDown = ivArrowDown;
    this.pickerViewDay = pickerViewDay;
    this.pickerViewMonth = pickerViewMonth;
    this.pickerViewYear = pickerViewYear;
    this.tvDayCancel = tvDayCancel;
    this.tvDaySure = tvDaySure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; the parent contributes
    // only layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_day, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id set to that view's ID. For example, if
    // picker_view_month is missing, the block stops at the third step and the message names
    // picker_view_month.
    missingId: {
      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = rootView.findViewById(id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.picker_view_day;
      // findViewById is generic, so its result is cast to NumberPickerView on assignment; a view
      // with this ID but of another class throws ClassCastException rather than breaking out.
      NumberPickerView pickerViewDay = rootView.findViewById(id);
      if (pickerViewDay == null) {
        break missingId;
      }

      id = R.id.picker_view_month;
      NumberPickerView pickerViewMonth = rootView.findViewById(id);
      if (pickerViewMonth == null) {
        break missingId;
      }

      id = R.id.picker_view_year;
      NumberPickerView pickerViewYear = rootView.findViewById(id);
      if (pickerViewYear == null) {
        break missingId;
      }

      id = R.id.tv_day_cancel;
      TextView tvDayCancel = rootView.findViewById(id);
      if (tvDayCancel == null) {
        break missingId;
      }

      id = R.id.tv_day_sure;
      TextView tvDaySure = rootView.findViewById(id);
      if (tvDaySure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogFragmentDayBinding((LinearLayout) rootView, ivArrowDown, pickerViewDay,
          pickerViewMonth, pickerViewYear, tvDayCancel, tvDaySure);
    }
    // Reached only via break; getResourceName gives the readable ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
