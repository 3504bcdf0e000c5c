/*
 * Wraps the activity_third_account layout, exposing two EditText fields and four TextViews as
 * final fields next to the ConstraintLayout root. Every path goes through bind, which finds all
 * six views by ID in a fixed order. The binding is built only when every view is found, so an
 * instance never holds a null view.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class ActivityThirdAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etThirdCode;

  @NonNull
  public final EditText etThirdPhone;

  @NonNull
  public final TextView tvBindThird;

  @NonNull
  public final TextView tvThirdGetCode;

  @NonNull
  public final TextView tvThirdNextStep;

  @NonNull
  public final TextView tvThirdText;

  /**
   * Private, so an instance is created only by bind, after every lookup has succeeded.
   */
  private ActivityThirdAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etThirdCode, @NonNull EditText etThirdPhone, @NonNull TextView tvBindThird,
      @NonNull TextView tvThirdGetCode, @NonNull TextView tvThirdNextStep,
      @NonNull TextView tvThirdText) {
    this.rootView = rootView;
    this.etThirdCode = etThirdCode;
    this.etThirdPhone = etThirdPhone;
    this.tvBindThird = tvBindThird;
    this.tvThirdGetCode = tvThirdGetCode;
    this.tvThirdNextStep = tvThirdNextStep;
    this.tvThirdText = tvThirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.activity_third_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdAccountBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, report its ID.
    int id;
    // The labeled block gives failures a single exit. Each break skips the constructor call and
    // leaves id set to the lookup that failed. For example, suppose et_third_code and
    // et_third_phone are found but tv_bind_third is not. Then id still holds R.id.tv_bind_third
    // when control reaches the error path, and the later three lookups never run.
    missingId: {
      id = R.id.et_third_code;
      EditText etThirdCode = rootView.findViewById(id);
      if (etThirdCode == null) {
        break missingId;
      }

      id = R.id.et_third_phone;
      EditText etThirdPhone = rootView.findViewById(id);
      if (etThirdPhone == null) {
        break missingId;
      }

      id = R.id.tv_bind_third;
      TextView tvBindThird = rootView.findViewById(id);
      if (tvBindThird == null) {
        break missingId;
      }

      id = R.id.tv_third_get_code;
      TextView tvThirdGetCode = rootView.findViewById(id);
      if (tvThirdGetCode == null) {
        break missingId;
      }

      id = R.id.tv_third_next_step;
      TextView tvThirdNextStep = rootView.findViewById(id);
      if (tvThirdNextStep == null) {
        break missingId;
      }

      id = R.id.tv_third_text;
      TextView tvThirdText = rootView.findViewById(id);
      if (tvThirdText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ActivityThirdAccountBinding((ConstraintLayout) rootView, etThirdCode, etThirdPhone,
          tvBindThird, tvThirdGetCode, tvThirdNextStep, tvThirdText);
    }
    // getResourceName turns the numeric ID into its full package:type/name form, so the message
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
