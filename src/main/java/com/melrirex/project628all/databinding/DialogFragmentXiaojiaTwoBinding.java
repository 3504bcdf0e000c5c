/*
 * Wraps the view tree of R.layout.dialog_fragment_xiaojia_two, a LinearLayout root holding one
 * ImageView, two LinearLayouts and seventeen TextViews, and exposes each child as a final public
 * field so callers need no lookups of their own. Both inflate overloads end in bind, which is the
 * one place the children are resolved. Bind either returns a fully populated instance or throws,
 * so no field of a constructed object is null. The object holds no other state, and getRoot hands
 * back the same root view the fields were found under.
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

public final class DialogFragmentXiaojiaTwoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies ViewBinding and returns the exact
   * LinearLayout passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivXiaojiaBack;

  @NonNull
  public final LinearLayout llInquire;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final TextView tvMassage;

  /**
   * The numbered TextView fields follow the lexical order of their ids, so tvMassage10 through
   * tvMassage16 sit between tvMassage1 and tvMassage2. The constructor and bind keep that same
   * order.
   */
  @NonNull
  public final TextView tvMassage1;

  @NonNull
  public final TextView tvMassage10;

  @NonNull
  public final TextView tvMassage11;

  @NonNull
  public final TextView tvMassage12;

  @NonNull
  public final TextView tvMassage13;

  @NonNull
  public final TextView tvMassage14;

  @NonNull
  public final TextView tvMassage15;

  @NonNull
  public final TextView tvMassage16;

  @NonNull
  public final TextView tvMassage2;

  @NonNull
  public final TextView tvMassage3;

  @NonNull
  public final TextView tvMassage4;

  @NonNull
  public final TextView tvMassage5;

  @NonNull
  public final TextView tvMassage6;

  @NonNull
  public final TextView tvMassage7;

  @NonNull
  public final TextView tvMassage8;

  @NonNull
  public final TextView tvMassage9;

  /**
   * Private so that bind is the only path to an instance, which means every argument has already
   * been checked for null. It only stores references and does no lookups.
   */
  private DialogFragmentXiaojiaTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivXiaojiaBack, @NonNull LinearLayout llInquire,
      @NonNull LinearLayout llMusic, @NonNull TextView tvMassage, @NonNull TextView tvMassage1,
      @NonNull TextView tvMassage10, @NonNull TextView tvMassage11, @NonNull TextView tvMassage12,
      @NonNull TextView tvMassage13, @NonNull TextView tvMassage14, @NonNull TextView tvMassage15,
      @NonNull TextView tvMassage16, @NonNull TextView tvMassage2, @NonNull TextView tvMassage3,
      @NonNull TextView tvMassage4, @NonNull TextView tvMassage5, @NonNull TextView tvMassage6,
      @NonNull TextView tvMassage7, @NonNull TextView tvMassage8, @NonNull TextView tvMassage9) {
    this.rootView = rootView;
    this.ivXiaojiaBack = ivXiaojiaBack;
    this.llInquire = llInquire;
    this.llMusic = llMusic;
    this.tvMassage = tvMassage;
    this.tvMassage1 = tvMassage1;
    this.tvMassage10 = tvMassage10;
    this.tvMassage11 = tvMassage11;
    this.tvMassage12 = tvMassage12;
    this.tvMassage13 = tvMassage13;
    this.tvMassage14 = tvMassage14;
    this.tvMassage15 = tvMassage15;
    this.tvMassage16 = tvMassage16;
    this.tvMassage2 = tvMassage2;
    this.tvMassage3 = tvMassage3;
    this.tvMassage4 = tvMassage4;
    this.tvMassage5 = tvMassage5;
    this.tvMassage6 = tvMassage6;
    this.tvMassage7 = tvMassage7;
    this.tvMassage8 = tvMassage8;
    this.tvMassage9 = tvMassage9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static DialogFragmentXiaojiaTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentXiaojiaTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout parameters for the
    // root. Attaching is refused here and done by hand below, so root is always the inflated
    // LinearLayout and never the parent.
    View root = inflater.inflate(R.layout.dialog_fragment_xiaojia_two, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentXiaojiaTwoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // child that was not found.
    int id;
    // Each lookup runs in a fixed order and the first null breaks out. For example, if both
    // tv_massage_2 and tv_massage_10 are absent, the error names tv_massage_10 because it is
    // checked earlier.
    missingId: {
      id = R.id.iv_xiaojia_back;
      ImageView ivXiaojiaBack = rootView.findViewById(id);
      if (ivXiaojiaBack == null) {
        break missingId;
      }

      id = R.id.ll_inquire;
      LinearLayout llInquire = rootView.findViewById(id);
      if (llInquire == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayout llMusic = rootView.findViewById(id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.tv_massage;
      TextView tvMassage = rootView.findViewById(id);
      if (tvMassage == null) {
        break missingId;
      }

      id = R.id.tv_massage_1;
      TextView tvMassage1 = rootView.findViewById(id);
      if (tvMassage1 == null) {
        break missingId;
      }

      id = R.id.tv_massage_10;
      TextView tvMassage10 = rootView.findViewById(id);
      if (tvMassage10 == null) {
        break missingId;
      }

      id = R.id.tv_massage_11;
      TextView tvMassage11 = rootView.findViewById(id);
      if (tvMassage11 == null) {
        break missingId;
      }

      id = R.id.tv_massage_12;
      TextView tvMassage12 = rootView.findViewById(id);
      if (tvMassage12 == null) {
        break missingId;
      }

      id = R.id.tv_massage_13;
      TextView tvMassage13 = rootView.findViewById(id);
      if (tvMassage13 == null) {
        break missingId;
      }

      id = R.id.tv_massage_14;
      TextView tvMassage14 = rootView.findViewById(id);
      if (tvMassage14 == null) {
        break missingId;
      }

      id = R.id.tv_massage_15;
      TextView tvMassage15 = rootView.findViewById(id);
      if (tvMassage15 == null) {
        break missingId;
      }

      id = R.id.tv_massage_16;
      TextView tvMassage16 = rootView.findViewById(id);
      if (tvMassage16 == null) {
        break missingId;
      }

      id = R.id.tv_massage_2;
      TextView tvMassage2 = rootView.findViewById(id);
      if (tvMassage2 == null) {
        break missingId;
      }

      id = R.id.tv_massage_3;
      TextView tvMassage3 = rootView.findViewById(id);
      if (tvMassage3 == null) {
        break missingId;
      }

      id = R.id.tv_massage_4;
      TextView tvMassage4 = rootView.findViewById(id);
      if (tvMassage4 == null) {
        break missingId;
      }

      id = R.id.tv_massage_5;
      TextView tvMassage5 = rootView.findViewById(id);
      if (tvMassage5 == null) {
        break missingId;
      }

      id = R.id.tv_massage_6;
      TextView tvMassage6 = rootView.findViewById(id);
      if (tvMassage6 == null) {
        break missingId;
      }

      id = R.id.tv_massage_7;
      TextView tvMassage7 = rootView.findViewById(id);
      if (tvMassage7 == null) {
        break missingId;
      }

      id = R.id.tv_massage_8;
      TextView tvMassage8 = rootView.findViewById(id);
      if (tvMassage8 == null) {
        break missingId;
      }

      id = R.id.tv_massage_9;
      TextView tvMassage9 = rootView.findViewById(id);
      if (tvMassage9 == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-id message.
      return new DialogFragmentXiaojiaTwoBinding((LinearLayout) rootView, ivXiaojiaBack, llInquire,
          llMusic, tvMassage, tvMassage1, tvMassage10, tvMassage11, tvMassage12, tvMassage13,
          tvMassage14, tvMassage15, tvMassage16, tvMassage2, tvMassage3, tvMassage4, tvMassage5,
          tvMassage6, tvMassage7, tvMassage8, tvMassage9);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:id/entry, so the message names the absent view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
