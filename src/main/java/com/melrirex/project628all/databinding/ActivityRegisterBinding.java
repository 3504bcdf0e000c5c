/*
 * Binds the activity_register layout to three EditTexts (code, password, phone) and three
 * TextViews, under a ConstraintLayout root. inflate creates the tree and hands it to bind,
 * attaching it to a parent only on request. bind confirms each view exists, in a fixed order, and
 * builds the binding only when all of them are present.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets it by casting the view it is given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRegisterCode;

  @NonNull
  public final EditText etRegisterPassword;

  @NonNull
  public final EditText etRegisterPhone;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRegisterGetCode;

  @NonNull
  public final TextView tvRegisterRd;

  /**
   * Only bind calls this, and only after all six lookups return non-null.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRegisterCode, @NonNull EditText etRegisterPassword,
      @NonNull EditText etRegisterPhone, @NonNull TextView tvRegister,
      @NonNull TextView tvRegisterGetCode, @NonNull TextView tvRegisterRd) {
    this.rootView = rootView;
    this.etRegisterCode = etRegisterCode;
    this.etRegisterPassword = etRegisterPassword;
    this.etRegisterPhone = etRegisterPhone;
    this.tvRegister = tvRegister;
    this.tvRegisterGetCode = tvRegisterGetCode;
    this.tvRegisterRd = tvRegisterRd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the layout root and not parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A null parent combined with attachToParent set to true throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id. The first miss ends the search.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so a missing view can be named after the break.
    int id;
    missingId: {
      // Lookups go code, password, phone, then the three text views. With both et_register_code
      // and tv_register_rd missing, only et_register_code is reported.
      id = R.id.et_register_code;
      EditText etRegisterCode = rootView.findViewById(id);
      if (etRegisterCode == null) {
        break missingId;
      }

      id = R.id.et_register_password;
      EditText etRegisterPassword = rootView.findViewById(id);
      if (etRegisterPassword == null) {
        break missingId;
      }

      id = R.id.et_register_phone;
      EditText etRegisterPhone = rootView.findViewById(id);
      if (etRegisterPhone == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_register_get_code;
      TextView tvRegisterGetCode = rootView.findViewById(id);
      if (tvRegisterGetCode == null) {
        break missingId;
      }

      id = R.id.tv_register_rd;
      TextView tvRegisterRd = rootView.findViewById(id);
      if (tvRegisterRd == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, etRegisterCode,
          etRegisterPassword, etRegisterPhone, tvRegister, tvRegisterGetCode, tvRegisterRd);
    }
    // Runs only on a break. The integer id becomes its resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
