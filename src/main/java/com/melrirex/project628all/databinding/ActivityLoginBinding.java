/*
 * Gathers the thirteen views of the activity_login layout under a ConstraintLayout root: two
 * EditText fields, three ImageViews and eight TextViews. inflate creates the tree from
 * R.layout.activity_login and hands it to bind, and bind can also wrap a tree built elsewhere.
 * bind looks each view up by id in a fixed order and builds the instance only when all thirteen
 * are present, so every public field is set once and is non-null. The first missing view ends the
 * lookup and raises NullPointerException naming that id.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final ImageView ivLoginBrowse;

  @NonNull
  public final ImageView ivLoginDelete;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginFace;

  @NonNull
  public final TextView tvLoginOr;

  @NonNull
  public final TextView tvLoginQq;

  @NonNull
  public final TextView tvLoginWechat;

  @NonNull
  public final TextView tvRegister;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etLoginPassword, @NonNull EditText etLoginPhone,
      @NonNull ImageView ivLoginBrowse, @NonNull ImageView ivLoginDelete,
      @NonNull ImageView ivLoginLogo, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvInstruction, @NonNull TextView tvLogin, @NonNull TextView tvLoginFace,
      @NonNull TextView tvLoginOr, @NonNull TextView tvLoginQq, @NonNull TextView tvLoginWechat,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.etLoginPassword = etLoginPassword;
    this.etLoginPhone = etLoginPhone;
    this.ivLoginBrowse = ivLoginBrowse;
    this.ivLoginDelete = ivLoginDelete;
    this.ivLoginLogo = ivLoginLogo;
    this.tvForgetPassword = tvForgetPassword;
    this.tvInstruction = tvInstruction;
    this.tvLogin = tvLogin;
    this.tvLoginFace = tvLoginFace;
    this.tvLoginOr = tvLoginOr;
    this.tvLoginQq = tvLoginQq;
    this.tvLoginWechat = tvLoginWechat;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is unattached and its root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater build layout params from the parent while the check below
    // decides on attaching. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Ids are tried in alphabetical order, the same order as the fields and constructor
      // parameters, and that order decides which id is reported. A layout lacking both
      // et_login_phone and tv_register fails at et_login_phone, the second lookup, and tv_register
      // is never reached.
      id = R.id.et_login_password;
      EditText etLoginPassword = rootView.findViewById(id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      EditText etLoginPhone = rootView.findViewById(id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.iv_login_browse;
      ImageView ivLoginBrowse = rootView.findViewById(id);
      if (ivLoginBrowse == null) {
        break missingId;
      }

      id = R.id.iv_login_delete;
      ImageView ivLoginDelete = rootView.findViewById(id);
      if (ivLoginDelete == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = rootView.findViewById(id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      TextView tvInstruction = rootView.findViewById(id);
      if (tvInstruction == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup, so at a break id names exactly the view that
      // came back null.
      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_face;
      TextView tvLoginFace = rootView.findViewById(id);
      if (tvLoginFace == null) {
        break missingId;
      }

      id = R.id.tv_login_or;
      TextView tvLoginOr = rootView.findViewById(id);
      if (tvLoginOr == null) {
        break missingId;
      }

      id = R.id.tv_login_qq;
      TextView tvLoginQq = rootView.findViewById(id);
      if (tvLoginQq == null) {
        break missingId;
      }

      id = R.id.tv_login_wechat;
      TextView tvLoginWechat = rootView.findViewById(id);
      if (tvLoginWechat == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast needs the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, etLoginPassword, etLoginPhone,
          ivLoginBrowse, ivLoginDelete, ivLoginLogo, tvForgetPassword, tvInstruction, tvLogin,
          tvLoginFace, tvLoginOr, tvLoginQq, tvLoginWechat, tvRegister);
    }
    // Builds the message from the full resource name of the missing id, in the package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than as a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
