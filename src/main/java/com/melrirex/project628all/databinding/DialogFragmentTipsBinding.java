/*
 * Gives typed access to the views of the dialog_fragment_tips layout. The inflate overloads load
 * the layout and pass the root to bind. bind looks up eight required children: a ConstraintLayout,
 * two ImageViews and five TextViews. It passes them with the LinearLayout root to the private
 * constructor, which only copies them into final public fields. Lookups stop at the first id that
 * is not found beneath the root, and that id is reported in a NullPointerException. Consequently,
 * a caller either receives a fully populated binding or no binding at all.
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

public final class DialogFragmentTipsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the view bind was called on, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the seven fields below are set only by the constructor, and each is non-null because
   * bind checks it before constructing.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutTips;

  @NonNull
  public final ImageView ivCloseTips;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvMassageEnded;

  @NonNull
  public final TextView tvMelrirexTips;

  @NonNull
  public final TextView tvOnceAgain;

  @NonNull
  public final TextView tvTipsContent;

  private DialogFragmentTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayoutTips, @NonNull ImageView ivCloseTips,
      @NonNull ImageView ivDivider, @NonNull TextView tvBackHome, @NonNull TextView tvMassageEnded,
      @NonNull TextView tvMelrirexTips, @NonNull TextView tvOnceAgain,
      @NonNull TextView tvTipsContent) {
    this.rootView = rootView;
    this.constraintLayoutTips = constraintLayoutTips;
    this.ivCloseTips = ivCloseTips;
    this.ivDivider = ivDivider;
    this.tvBackHome = tvBackHome;
    this.tvMassageEnded = tvMassageEnded;
    this.tvMelrirexTips = tvMelrirexTips;
    this.tvOnceAgain = tvOnceAgain;
    this.tvTipsContent = tvTipsContent;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the cast that bind applies to
   * the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and without attaching, so the caller decides later where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so that the returned view is this layout's root; with true
    // it would return parent, and bind would search that instead.
    View root = inflater.inflate(R.layout.dialog_fragment_tips, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // guard.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTipsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported below.
    int id;
    missingId: {
      // The eight lookups follow declaration order. Any null breaks out at once, leaving id on
      // that view and skipping every later lookup.
      id = R.id.constraint_layout_tips;
      ConstraintLayout constraintLayoutTips = rootView.findViewById(id);
      if (constraintLayoutTips == null) {
        break missingId;
      }

      id = R.id.iv_close_tips;
      ImageView ivCloseTips = rootView.findViewById(id);
      if (ivCloseTips == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      // As with each lookup, the result is cast to the local's declared type on assignment. A view
      // with this id but of another class throws ClassCastException rather than being reported as
      // missing.
      TextView tvBackHome = rootView.findViewById(id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tv_massage_ended;
      TextView tvMassageEnded = rootView.findViewById(id);
      if (tvMassageEnded == null) {
        break missingId;
      }

      id = R.id.tv_melrirex_tips;
      TextView tvMelrirexTips = rootView.findViewById(id);
      if (tvMelrirexTips == null) {
        break missingId;
      }

      id = R.id.tv_once_again;
      TextView tvOnceAgain = rootView.findViewById(id);
      if (tvOnceAgain == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = rootView.findViewById(id);
      if (tvTipsContent == null) {
        break missingId;
      }

      // Reached only when none of the eight lookups broke out, so all constructor arguments are
      // non-null. The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new DialogFragmentTipsBinding((LinearLayout) rootView, constraintLayoutTips,
          ivCloseTips, ivDivider, tvBackHome, tvMassageEnded, tvMelrirexTips, tvOnceAgain,
          tvTipsContent);
    }
    // Turns the first absent id into its resource name. For example, when iv_divider is the
    // earliest missing view, the message names "com.melrirex.project628all:id/iv_divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
