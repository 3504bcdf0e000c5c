/*
 * Binds the dialog_fragment_describe layout, exposing fourteen child views, both custom and
 * platform types, under a LinearLayout root. Both inflate overloads end in bind. bind looks up
 * each child by ID in a fixed order and either constructs the binding or throws, naming the first
 * ID it could not find. Because the constructor is private and every field is final, a binding
 * exists only with all fourteen views present. bind only locates the views; configuring them is
 * left to callers.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.CircleValueView;
import com.melrirex.project628all.widget.RadarResultView;

public final class DialogFragmentDescribeBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleValueView circleViewOxygen;

  @NonNull
  public final CircleValueView circleViewRate;

  @NonNull
  public final ConstraintLayout constraintLayoutContent;

  @NonNull
  public final ImageView ivCloseDescribe;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final RadarResultView radarView;

  @NonNull
  public final RadioButton rbDescribeTitle1;

  @NonNull
  public final RadioButton rbDescribeTitle2;

  /**
   * bind only finds these RecyclerViews; it sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView recycleViewDescribe;

  @NonNull
  public final RecyclerView recycleViewIntelligent;

  @NonNull
  public final RadioGroup rgDescribeTitle;

  @NonNull
  public final TextView tvDescribeTitle;

  @NonNull
  public final TextView tvFatigueIndex;

  @NonNull
  public final TextView tvResultFatigue;

  /**
   * Private; only bind calls it, after each of the fourteen lookups has returned non-null.
   */
  private DialogFragmentDescribeBinding(@NonNull LinearLayout rootView,
      @NonNull CircleValueView circleViewOxygen, @NonNull CircleValueView circleViewRate,
      @NonNull ConstraintLayout constraintLayoutContent, @NonNull ImageView ivCloseDescribe,
      @NonNull ConstraintLayout layoutData, @NonNull RadarResultView radarView,
      @NonNull RadioButton rbDescribeTitle1, @NonNull RadioButton rbDescribeTitle2,
      @NonNull RecyclerView recycleViewDescribe, @NonNull RecyclerView recycleViewIntelligent,
      @NonNull RadioGroup rgDescribeTitle, @NonNull TextView tvDescribeTitle,
      @NonNull TextView tvFatigueIndex, @NonNull TextView tvResultFatigue) {
    this.rootView = rootView;
    this.circleViewOxygen = circleViewOxygen;
    this.circleViewRate = circleViewRate;
    this.constraintLayoutContent = constraintLayoutContent;
    this.ivCloseDescribe = ivCloseDescribe;
    this.layoutData = layoutData;
    this.radarView = radarView;
    this.rbDescribeTitle1 = rbDescribeTitle1;
    this.rbDescribeTitle2 = rbDescribeTitle2;
    this.recycleViewDescribe = recycleViewDescribe;
    this.recycleViewIntelligent = recycleViewIntelligent;
    this.rgDescribeTitle = rgDescribeTitle;
    this.tvDescribeTitle = tvDescribeTitle;
    this.tvFatigueIndex = tvFatigueIndex;
    this.tvResultFatigue = tvResultFatigue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root rather than the parent; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_describe, parent, false);
    // Attaching needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDescribeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The lookups run in this order, and the first null breaks out with id still set to that
    // view's ID. For example, with only radar_view absent, five lookups pass, the sixth fails, and
    // the message names radar_view while the later eight are never searched.
    missingId: {
      id = R.id.circle_view_oxygen;
      // The generic findViewById result is cast to CircleValueView on assignment; a view with this
      // ID but of a different class throws ClassCastException instead of reaching the missing-view
      // path.
      CircleValueView circleViewOxygen = rootView.findViewById(id);
      if (circleViewOxygen == null) {
        break missingId;
      }

      id = R.id.circle_view_rate;
      CircleValueView circleViewRate = rootView.findViewById(id);
      if (circleViewRate == null) {
        break missingId;
      }

      // The search is limited to rootView and its descendants, so this ID also being used by
      // another layout's binding does not conflict.
      id = R.id.constraint_layout_content;
      ConstraintLayout constraintLayoutContent = rootView.findViewById(id);
      if (constraintLayoutContent == null) {
        break missingId;
      }

      id = R.id.iv_close_describe;
      ImageView ivCloseDescribe = rootView.findViewById(id);
      if (ivCloseDescribe == null) {
        break missingId;
      }

      id = R.id.layout_data;
      ConstraintLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.radar_view;
      RadarResultView radarView = rootView.findViewById(id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.rb_describe_title1;
      RadioButton rbDescribeTitle1 = rootView.findViewById(id);
      if (rbDescribeTitle1 == null) {
        break missingId;
      }

      id = R.id.rb_describe_title2;
      RadioButton rbDescribeTitle2 = rootView.findViewById(id);
      if (rbDescribeTitle2 == null) {
        break missingId;
      }

      id = R.id.recycle_view_describe;
      RecyclerView recycleViewDescribe = rootView.findViewById(id);
      if (recycleViewDescribe == null) {
        break missingId;
      }

      id = R.id.recycle_view_intelligent;
      RecyclerView recycleViewIntelligent = rootView.findViewById(id);
      if (recycleViewIntelligent == null) {
        break missingId;
      }

      id = R.id.rg_describe_title;
      RadioGroup rgDescribeTitle = rootView.findViewById(id);
      if (rgDescribeTitle == null) {
        break missingId;
      }

      id = R.id.tv_describe_title;
      TextView tvDescribeTitle = rootView.findViewById(id);
      if (tvDescribeTitle == null) {
        break missingId;
      }

      id = R.id.tv_fatigue_index;
      TextView tvFatigueIndex = rootView.findViewById(id);
      if (tvFatigueIndex == null) {
        break missingId;
      }

      id = R.id.tv_result_fatigue;
      TextView tvResultFatigue = rootView.findViewById(id);
      if (tvResultFatigue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogFragmentDescribeBinding((LinearLayout) rootView, circleViewOxygen,
          circleViewRate, constraintLayoutContent, ivCloseDescribe, layoutData, radarView,
          rbDescribeTitle1, rbDescribeTitle2, recycleViewDescribe, recycleViewIntelligent,
          rgDescribeTitle, tvDescribeTitle, tvFatigueIndex, tvResultFatigue);
    }
    // Reached only by a break. The numeric id is turned into its resource name so the
    // NullPointerException message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
