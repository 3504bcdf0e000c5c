/*
 * Gives typed access to the dialog_fragment_xiaojia layout, including two included sub-layouts
 * that are exposed as their own binding objects instead of raw views. bind walks the required ids
 * in a fixed order. When it reaches an included layout, it finds the container view and passes it
 * to the child binding's bind, so the child's checks run in the middle of the outer sequence. Any
 * missing view, outer or inner, ends the whole bind with a NullPointerException.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class DialogFragmentXiaojiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxXiaojia;

  @NonNull
  public final ImageView ivCloseXiaojia;

  /**
   * A nested binding built from the view under ll_xiaojia_china; its own fields reach the views
   * inside that included layout.
   */
  @NonNull
  public final DialogFragmentXiaojiaOneChinaBinding llXiaojiaChina;

  @NonNull
  public final LinearLayout llXiaojiaNotPrompt;

  @NonNull
  public final LinearLayout llXiaojiaOne;

  /**
   * A nested binding for the view found under ll_xiaojia_two, built by
   * DialogFragmentXiaojiaTwoBinding.bind.
   */
  @NonNull
  public final DialogFragmentXiaojiaTwoBinding llXiaojiaTwo;

  @NonNull
  public final TextView tvXiaojiaNotPrompt;

  @NonNull
  public final TextView tvXiaojiaSay;

  @NonNull
  public final TextView tvXiaojiaSkip;

  private DialogFragmentXiaojiaBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxXiaojia, @NonNull ImageView ivCloseXiaojia,
      @NonNull DialogFragmentXiaojiaOneChinaBinding llXiaojiaChina,
      @NonNull LinearLayout llXiaojiaNotPrompt, @NonNull LinearLayout llXiaojiaOne,
      @NonNull DialogFragmentXiaojiaTwoBinding llXiaojiaTwo,
      @NonNull TextView tvXiaojiaNotPrompt, @NonNull TextView tvXiaojiaSay,
      @NonNull TextView tvXiaojiaSkip) {
    this.rootView = rootView;
    this.checkBoxXiaojia = checkBoxXiaojia;
    this.ivCloseXiaojia = ivCloseXiaojia;
    this.llXiaojiaChina = llXiaojiaChina;
    this.llXiaojiaNotPrompt = llXiaojiaNotPrompt;
    this.llXiaojiaOne = llXiaojiaOne;
    this.llXiaojiaTwo = llXiaojiaTwo;
    this.tvXiaojiaNotPrompt = tvXiaojiaNotPrompt;
    this.tvXiaojiaSay = tvXiaojiaSay;
    this.tvXiaojiaSkip = tvXiaojiaSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentXiaojiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller attaches getRoot wherever the dialog needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentXiaojiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the root as the return value, so bind starts from
    // this layout rather than from the parent.
    View root = inflater.inflate(R.layout.dialog_fragment_xiaojia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentXiaojiaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The single break target gathers every failure in one place; id is reassigned before each
    // lookup, so it names whichever view was not found.
    missingId: {
      id = R.id.check_box_xiaojia;
      CheckBox checkBoxXiaojia = rootView.findViewById(id);
      if (checkBoxXiaojia == null) {
        break missingId;
      }

      id = R.id.iv_close_xiaojia;
      ImageView ivCloseXiaojia = rootView.findViewById(id);
      if (ivCloseXiaojia == null) {
        break missingId;
      }

      id = R.id.ll_xiaojia_china;
      // Held as a plain View because only the child binding's bind decides what type this root
      // must be.
      View llXiaojiaChina = rootView.findViewById(id);
      if (llXiaojiaChina == null) {
        break missingId;
      }
      // Runs DialogFragmentXiaojiaOneChinaBinding.bind, which checks that layout's fifteen views
      // and casts its root to LinearLayout; if one of those views is missing, the inner call
      // throws with the inner id and no later outer lookup runs.
      DialogFragmentXiaojiaOneChinaBinding binding_llXiaojiaChina = DialogFragmentXiaojiaOneChinaBinding.bind(llXiaojiaChina);

      id = R.id.ll_xiaojia_not_prompt;
      LinearLayout llXiaojiaNotPrompt = rootView.findViewById(id);
      if (llXiaojiaNotPrompt == null) {
        break missingId;
      }

      id = R.id.ll_xiaojia_one;
      LinearLayout llXiaojiaOne = rootView.findViewById(id);
      if (llXiaojiaOne == null) {
        break missingId;
      }

      id = R.id.ll_xiaojia_two;
      View llXiaojiaTwo = rootView.findViewById(id);
      if (llXiaojiaTwo == null) {
        break missingId;
      }
      // The same delegation for the second included layout; a missing tv_xiaojia_skip is reported
      // only if both nested binds have already succeeded.
      DialogFragmentXiaojiaTwoBinding binding_llXiaojiaTwo = DialogFragmentXiaojiaTwoBinding.bind(llXiaojiaTwo);

      id = R.id.tv_xiaojia_not_prompt;
      TextView tvXiaojiaNotPrompt = rootView.findViewById(id);
      if (tvXiaojiaNotPrompt == null) {
        break missingId;
      }

      id = R.id.tv_xiaojia_say;
      TextView tvXiaojiaSay = rootView.findViewById(id);
      if (tvXiaojiaSay == null) {
        break missingId;
      }

      id = R.id.tv_xiaojia_skip;
      TextView tvXiaojiaSkip = rootView.findViewById(id);
      if (tvXiaojiaSkip == null) {
        break missingId;
      }

      // Stores the nested binding objects, not the raw container views found earlier, so callers
      // reach inner views through llXiaojiaChina and llXiaojiaTwo.
      return new DialogFragmentXiaojiaBinding((LinearLayout) rootView, checkBoxXiaojia,
          ivCloseXiaojia, binding_llXiaojiaChina, llXiaojiaNotPrompt, llXiaojiaOne,
          binding_llXiaojiaTwo, tvXiaojiaNotPrompt, tvXiaojiaSay, tvXiaojiaSkip);
    }
    // The message names the outer id that failed; failures inside a nested binding never reach
    // this line, because they throw from that binding's own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
