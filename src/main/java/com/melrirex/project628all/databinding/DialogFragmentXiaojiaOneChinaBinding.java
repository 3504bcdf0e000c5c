/*
 * Maps the dialog_fragment_xiaojia_one_china layout to fifteen typed child views under a
 * LinearLayout root. The layout can be inflated on its own through the inflate overloads, or bound
 * to an existing subtree, as DialogFragmentXiaojiaBinding does with the view under
 * ll_xiaojia_china. In both cases bind checks every id in field order and builds the binding only
 * after all fifteen are found. A missing view ends the walk at once with a NullPointerException
 * that gives its resource name. The binding keeps no state beyond these final references.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class DialogFragmentXiaojiaOneChinaBinding implements ViewBinding {
  /**
   * When this binding is built from DialogFragmentXiaojiaBinding, this is the view found under
   * ll_xiaojia_china, not a freshly inflated tree; getRoot then returns that included view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivDivider1 and ivDivider2 are the first two ids checked, so a layout without them fails before
   * any other lookup runs.
   */
  @NonNull
  public final ImageView ivDivider1;

  @NonNull
  public final ImageView ivDivider2;

  /**
   * The three LinearLayouts are declared before the three RelativeLayouts, and bind checks them in
   * that order.
   */
  @NonNull
  public final LinearLayout llXiaojiaInquire;

  @NonNull
  public final LinearLayout llXiaojiaMassageChina;

  @NonNull
  public final LinearLayout llXiaojiaMusic;

  /**
   * A RelativeLayout reference; if the view under this id has another type, the assignment in bind
   * throws a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RelativeLayout rlXiaojiaInquire;

  @NonNull
  public final RelativeLayout rlXiaojiaMassage;

  @NonNull
  public final RelativeLayout rlXiaojiaMusic;

  /**
   * First of six numbered TextViews; bind checks them in ascending order 1 through 6, so a gap at
   * 3 is reported before a gap at 5.
   */
  @NonNull
  public final TextView tvXiaojiaMassage1China;

  @NonNull
  public final TextView tvXiaojiaMassage2China;

  @NonNull
  public final TextView tvXiaojiaMassage3China;

  @NonNull
  public final TextView tvXiaojiaMassage4China;

  @NonNull
  public final TextView tvXiaojiaMassage5China;

  @NonNull
  public final TextView tvXiaojiaMassage6China;

  /**
   * The last id checked; it is reached only after all fourteen earlier lookups have succeeded.
   */
  @NonNull
  public final TextView tvXiaojiaMassageChina;

  /**
   * Private so that only bind can create an instance, after every argument has been found and
   * checked.
   */
  private DialogFragmentXiaojiaOneChinaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDivider1, @NonNull ImageView ivDivider2,
      @NonNull LinearLayout llXiaojiaInquire, @NonNull LinearLayout llXiaojiaMassageChina,
      @NonNull LinearLayout llXiaojiaMusic, @NonNull RelativeLayout rlXiaojiaInquire,
      @NonNull RelativeLayout rlXiaojiaMassage, @NonNull RelativeLayout rlXiaojiaMusic,
      @NonNull TextView tvXiaojiaMassage1China, @NonNull TextView tvXiaojiaMassage2China,
      @NonNull TextView tvXiaojiaMassage3China, @NonNull TextView tvXiaojiaMassage4China,
      @NonNull TextView tvXiaojiaMassage5China, @NonNull TextView tvXiaojiaMassage6China,
      @NonNull TextView tvXiaojiaMassageChina) {
    this.rootView = rootView;
    this.ivDivider1 = ivDivider1;
    this.ivDivider2 = ivDivider2;
    this.llXiaojiaInquire = llXiaojiaInquire;
    this.llXiaojiaMassageChina = llXiaojiaMassageChina;
    this.llXiaojiaMusic = llXiaojiaMusic;
    this.rlXiaojiaInquire = rlXiaojiaInquire;
    this.rlXiaojiaMassage = rlXiaojiaMassage;
    this.rlXiaojiaMusic = rlXiaojiaMusic;
    this.tvXiaojiaMassage1China = tvXiaojiaMassage1China;
    this.tvXiaojiaMassage2China = tvXiaojiaMassage2China;
    this.tvXiaojiaMassage3China = tvXiaojiaMassage3China;
    this.tvXiaojiaMassage4China = tvXiaojiaMassage4China;
    this.tvXiaojiaMassage5China = tvXiaojiaMassage5China;
    this.tvXiaojiaMassage6China = tvXiaojiaMassage6China;
    this.tvXiaojiaMassageChina = tvXiaojiaMassageChina;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentXiaojiaOneChinaBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, returning a root that is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentXiaojiaOneChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; because attach is false, the
    // returned view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_fragment_xiaojia_one_china, parent, false);
    // Attaching after inflation means the root sits inside the parent before the child lookups
    // begin.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentXiaojiaOneChinaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // A labelled block gives all fifteen checks one shared exit; since id is set before each
    // search, after a break it holds the id that came back null.
    missingId: {
      id = R.id.iv_divider_1;
      // findViewById searches the root and its descendants, so these views may sit at any depth
      // inside the layout.
      ImageView ivDivider1 = rootView.findViewById(id);
      if (ivDivider1 == null) {
        break missingId;
      }

      id = R.id.iv_divider_2;
      ImageView ivDivider2 = rootView.findViewById(id);
      if (ivDivider2 == null) {
        break missingId;
      }

      id = R.id.ll_xiaojia_inquire;
      LinearLayout llXiaojiaInquire = rootView.findViewById(id);
      if (llXiaojiaInquire == null) {
        break missingId;
      }

      id = R.id.ll_xiaojia_massage_china;
      LinearLayout llXiaojiaMassageChina = rootView.findViewById(id);
      if (llXiaojiaMassageChina == null) {
        break missingId;
      }

      id = R.id.ll_xiaojia_music;
      LinearLayout llXiaojiaMusic = rootView.findViewById(id);
      if (llXiaojiaMusic == null) {
        break missingId;
      }

      id = R.id.rl_xiaojia_inquire;
      RelativeLayout rlXiaojiaInquire = rootView.findViewById(id);
      if (rlXiaojiaInquire == null) {
        break missingId;
      }

      id = R.id.rl_xiaojia_massage;
      RelativeLayout rlXiaojiaMassage = rootView.findViewById(id);
      if (rlXiaojiaMassage == null) {
        break missingId;
      }

      id = R.id.rl_xiaojia_music;
      RelativeLayout rlXiaojiaMusic = rootView.findViewById(id);
      if (rlXiaojiaMusic == null) {
        break missingId;
      }

      id = R.id.tv_xiaojia_massage_1_china;
      TextView tvXiaojiaMassage1China = rootView.findViewById(id);
      if (tvXiaojiaMassage1China == null) {
        break missingId;
      }

      id = R.id.tv_xiaojia_massage_2_china;
      TextView tvXiaojiaMassage2China = rootView.findViewById(id);
      if (tvXiaojiaMassage2China == null) {
        break missingId;
      }

      id = R.id.tv_xiaojia_massage_3_china;
      TextView tvXiaojiaMassage3China = rootView.findViewById(id);
      if (tvXiaojiaMassage3China == null) {
        break missingId;
      }

      id = R.id.tv_xiaojia_massage_4_china;
      TextView tvXiaojiaMassage4China = rootView.findViewById(id);
      if (tvXiaojiaMassage4China == null) {
        break missingId;
      }

      id = R.id.tv_xiaojia_massage_5_china;
      TextView tvXiaojiaMassage5China = rootView.findViewById(id);
      if (tvXiaojiaMassage5China == null) {
        break missingId;
      }

      id = R.id.tv_xiaojia_massage_6_china;
      TextView tvXiaojiaMassage6China = rootView.findViewById(id);
      if (tvXiaojiaMassage6China == null) {
        break missingId;
      }

      id = R.id.tv_xiaojia_massage_china;
      TextView tvXiaojiaMassageChina = rootView.findViewById(id);
      if (tvXiaojiaMassageChina == null) {
        break missingId;
      }

      // Reached only when no lookup came back null; the cast requires the root to be a
      // LinearLayout, which also applies when DialogFragmentXiaojiaBinding passes in its included
      // view.
      return new DialogFragmentXiaojiaOneChinaBinding((LinearLayout) rootView, ivDivider1, ivDivider2,
          llXiaojiaInquire, llXiaojiaMassageChina, llXiaojiaMusic, rlXiaojiaInquire,
          rlXiaojiaMassage, rlXiaojiaMusic, tvXiaojiaMassage1China, tvXiaojiaMassage2China,
          tvXiaojiaMassage3China, tvXiaojiaMassage4China, tvXiaojiaMassage5China,
          tvXiaojiaMassage6China, tvXiaojiaMassageChina);
    }
    // Only the first missing view is named; if ll_xiaojia_music and tv_xiaojia_massage_china are
    // both absent, the message gives ll_xiaojia_music.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
