/*
 * Gives typed access to the views of the dialog_fragment_shut_down layout. The inflate overloads
 * load the layout and pass its root to bind, which collects five required children: a
 * ConstraintLayout, two ImageViews and two TextViews. bind stores them, beside the LinearLayout
 * root, in final public fields. The lookups run in declaration order and stop at the first null,
 * so a binding is created only when all five ids are found under the root. Callers that already
 * hold an inflated root can skip inflate and call bind on it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class DialogFragmentShutDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id beneath the root rather than being the root itself, so it is a separate object
   * from the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutShutDown;

  @NonNull
  public final ImageView ivCloseShutDown;

  @NonNull
  public final ImageView ivShutDownBg;

  @NonNull
  public final TextView tvEndMassage;

  @NonNull
  public final TextView tvEndShutDown;

  private DialogFragmentShutDownBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayoutShutDown, @NonNull ImageView ivCloseShutDown,
      @NonNull ImageView ivShutDownBg, @NonNull TextView tvEndMassage,
      @NonNull TextView tvEndShutDown) {
    this.rootView = rootView;
    this.constraintLayoutShutDown = constraintLayoutShutDown;
    this.ivCloseShutDown = ivCloseShutDown;
    this.ivShutDownBg = ivShutDownBg;
    this.tvEndMassage = tvEndMassage;
    this.tvEndShutDown = tvEndShutDown;
  }

  /**
   * Returns the LinearLayout root. The view whose id is constraint_layout_shut_down is available
   * separately through constraintLayoutShutDown.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentShutDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentShutDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true here, the inflater would return parent, so bind would search and cast the
    // container instead of this layout's root.
    View root = inflater.inflate(R.layout.dialog_fragment_shut_down, parent, false);
    // Callers must not combine attachToParent true with a null parent, because addView is invoked
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShutDownBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported below.
    int id;
    missingId: {
      // Each found view is cast to the declared local type when it is assigned. An id that names a
      // view of another class therefore throws ClassCastException instead of breaking to the
      // report below.
      id = R.id.constraint_layout_shut_down;
      ConstraintLayout constraintLayoutShutDown = rootView.findViewById(id);
      if (constraintLayoutShutDown == null) {
        break missingId;
      }

      id = R.id.iv_close_shut_down;
      ImageView ivCloseShutDown = rootView.findViewById(id);
      if (ivCloseShutDown == null) {
        break missingId;
      }

      id = R.id.iv_shut_down_bg;
      ImageView ivShutDownBg = rootView.findViewById(id);
      if (ivShutDownBg == null) {
        break missingId;
      }

      id = R.id.tv_end_massage;
      TextView tvEndMassage = rootView.findViewById(id);
      if (tvEndMassage == null) {
        break missingId;
      }

      id = R.id.tv_end_shut_down;
      TextView tvEndShutDown = rootView.findViewById(id);
      if (tvEndShutDown == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null, so every argument satisfies the
      // constructor's @NonNull parameters.
      return new DialogFragmentShutDownBinding((LinearLayout) rootView, constraintLayoutShutDown,
          ivCloseShutDown, ivShutDownBg, tvEndMassage, tvEndShutDown);
    }
    // Example: if iv_shut_down_bg is the earliest absent id, the lookups for tv_end_massage and
    // tv_end_shut_down never run. The message names iv_shut_down_bg alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
