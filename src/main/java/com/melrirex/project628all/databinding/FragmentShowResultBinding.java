/*
 * Gives typed, non-null references to the twenty views of the fragment_show_result layout: the
 * ScrollView root and nineteen children. The inflate overloads inflate that layout and delegate to
 * bind. bind resolves the nineteen child ids one after another, builds the binding only when all
 * are present, and otherwise throws with the resource name of the first id that was missing. The
 * root is cast to ScrollView, so a view of any other type fails in bind. The fields are final and
 * set only by the private constructor.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.CircleValueView;

/**
 * Exposes the two CircleValueView widgets, two ConstraintLayout containers, eight ImageViews and
 * seven TextViews as public final fields, so callers read them directly without getters.
 */
public final class FragmentShowResultBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CircleValueView circleViewOxygen;

  @NonNull
  public final CircleValueView circleViewRate;

  @NonNull
  public final ConstraintLayout constraintLayoutBody;

  @NonNull
  public final ImageView ivResultBack;

  @NonNull
  public final ImageView ivResultBody;

  @NonNull
  public final ImageView ivResultDescribe;

  @NonNull
  public final ImageView ivResultNeck;

  @NonNull
  public final ImageView ivResultShoulder;

  @NonNull
  public final ImageView ivResultShoulderIn;

  @NonNull
  public final ImageView ivResultShoulderOut;

  @NonNull
  public final ImageView ivResultWaist;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final TextView tvFatigueIndex;

  @NonNull
  public final TextView tvIntelligentExclusive;

  @NonNull
  public final TextView tvMassagePerception;

  @NonNull
  public final TextView tvResultFatigue;

  @NonNull
  public final TextView tvSoothingMild;

  @NonNull
  public final TextView tvSoothingModerate;

  @NonNull
  public final TextView tvSoothingServer;

  /**
   * Private: bind is the only caller, so no instance can exist with a null field.
   */
  private FragmentShowResultBinding(@NonNull ScrollView rootView,
      @NonNull CircleValueView circleViewOxygen, @NonNull CircleValueView circleViewRate,
      @NonNull ConstraintLayout constraintLayoutBody, @NonNull ImageView ivResultBack,
      @NonNull ImageView ivResultBody, @NonNull ImageView ivResultDescribe,
      @NonNull ImageView ivResultNeck, @NonNull ImageView ivResultShoulder,
      @NonNull ImageView ivResultShoulderIn, @NonNull ImageView ivResultShoulderOut,
      @NonNull ImageView ivResultWaist, @NonNull ConstraintLayout layoutData,
      @NonNull TextView tvFatigueIndex, @NonNull TextView tvIntelligentExclusive,
      @NonNull TextView tvMassagePerception, @NonNull TextView tvResultFatigue,
      @NonNull TextView tvSoothingMild, @NonNull TextView tvSoothingModerate,
      @NonNull TextView tvSoothingServer) {
    this.rootView = rootView;
    this.circleViewOxygen = circleViewOxygen;
    this.circleViewRate = circleViewRate;
    this.constraintLayoutBody = constraintLayoutBody;
    this.ivResultBack = ivResultBack;
    this.ivResultBody = ivResultBody;
    this.ivResultDescribe = ivResultDescribe;
    this.ivResultNeck = ivResultNeck;
    this.ivResultShoulder = ivResultShoulder;
    this.ivResultShoulderIn = ivResultShoulderIn;
    this.ivResultShoulderOut = ivResultShoulderOut;
    this.ivResultWaist = ivResultWaist;
    this.layoutData = layoutData;
    this.tvFatigueIndex = tvFatigueIndex;
    this.tvIntelligentExclusive = tvIntelligentExclusive;
    this.tvMassagePerception = tvMassagePerception;
    this.tvResultFatigue = tvResultFatigue;
    this.tvSoothingMild = tvSoothingMild;
    this.tvSoothingModerate = tvSoothingModerate;
    this.tvSoothingServer = tvSoothingServer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The inflated root is therefore detached, and its
    // root-level layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent, but with attach set to false, gives the root layout params
    // that match that parent. It also makes the inflater return the root itself instead of the
    // parent.
    View root = inflater.inflate(R.layout.fragment_show_result, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so a parent is required whenever
      // attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed check breaks out of this block. That skips the return, and id is left holding
    // the id that failed.
    missingId: {
      id = R.id.circle_view_oxygen;
      // The element type is taken from the assignment target. A view registered under this id that
      // is not a CircleValueView therefore throws a ClassCastException, not the
      // NullPointerException below.
      CircleValueView circleViewOxygen = rootView.findViewById(R.id.circle_view_oxygen);
      if (circleViewOxygen == null) {
        break missingId;
      }

      id = R.id.circle_view_rate;
      CircleValueView circleViewRate = rootView.findViewById(R.id.circle_view_rate);
      if (circleViewRate == null) {
        break missingId;
      }

      id = R.id.constraint_layout_body;
      ConstraintLayout constraintLayoutBody = rootView.findViewById(R.id.constraint_layout_body);
      if (constraintLayoutBody == null) {
        break missingId;
      }

      id = R.id.iv_result_back;
      ImageView ivResultBack = rootView.findViewById(R.id.iv_result_back);
      if (ivResultBack == null) {
        break missingId;
      }

      id = R.id.iv_result_body;
      ImageView ivResultBody = rootView.findViewById(R.id.iv_result_body);
      if (ivResultBody == null) {
        break missingId;
      }

      id = R.id.iv_result_describe;
      ImageView ivResultDescribe = rootView.findViewById(R.id.iv_result_describe);
      if (ivResultDescribe == null) {
        break missingId;
      }

      id = R.id.iv_result_neck;
      ImageView ivResultNeck = rootView.findViewById(R.id.iv_result_neck);
      if (ivResultNeck == null) {
        break missingId;
      }

      id = R.id.iv_result_shoulder;
      ImageView ivResultShoulder = rootView.findViewById(R.id.iv_result_shoulder);
      if (ivResultShoulder == null) {
        break missingId;
      }

      id = R.id.iv_result_shoulder_in;
      ImageView ivResultShoulderIn = rootView.findViewById(R.id.iv_result_shoulder_in);
      if (ivResultShoulderIn == null) {
        break missingId;
      }

      id = R.id.iv_result_shoulder_out;
      ImageView ivResultShoulderOut = rootView.findViewById(R.id.iv_result_shoulder_out);
      if (ivResultShoulderOut == null) {
        break missingId;
      }

      id = R.id.iv_result_waist;
      ImageView ivResultWaist = rootView.findViewById(R.id.iv_result_waist);
      if (ivResultWaist == null) {
        break missingId;
      }

      id = R.id.layout_data;
      // Resolved like the other containers; findViewById searches the whole subtree, so these
      // views need not be direct children of the root.
      ConstraintLayout layoutData = rootView.findViewById(R.id.layout_data);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.tv_fatigue_index;
      TextView tvFatigueIndex = rootView.findViewById(R.id.tv_fatigue_index);
      if (tvFatigueIndex == null) {
        break missingId;
      }

      id = R.id.tv_intelligent_exclusive;
      TextView tvIntelligentExclusive = rootView.findViewById(R.id.tv_intelligent_exclusive);
      if (tvIntelligentExclusive == null) {
        break missingId;
      }

      id = R.id.tv_massage_perception;
      TextView tvMassagePerception = rootView.findViewById(R.id.tv_massage_perception);
      if (tvMassagePerception == null) {
        break missingId;
      }

      id = R.id.tv_result_fatigue;
      TextView tvResultFatigue = rootView.findViewById(R.id.tv_result_fatigue);
      if (tvResultFatigue == null) {
        break missingId;
      }

      id = R.id.tv_soothing_mild;
      TextView tvSoothingMild = rootView.findViewById(R.id.tv_soothing_mild);
      if (tvSoothingMild == null) {
        break missingId;
      }

      id = R.id.tv_soothing_moderate;
      TextView tvSoothingModerate = rootView.findViewById(R.id.tv_soothing_moderate);
      if (tvSoothingModerate == null) {
        break missingId;
      }

      id = R.id.tv_soothing_server;
      TextView tvSoothingServer = rootView.findViewById(R.id.tv_soothing_server);
      if (tvSoothingServer == null) {
        break missingId;
      }

      // Only reached after all nineteen null checks have passed; the cast fails with a
      // ClassCastException if the root is not a ScrollView.
      return new FragmentShowResultBinding((ScrollView) rootView, circleViewOxygen, circleViewRate,
          constraintLayoutBody, ivResultBack, ivResultBody, ivResultDescribe, ivResultNeck,
          ivResultShoulder, ivResultShoulderIn, ivResultShoulderOut, ivResultWaist, layoutData,
          tvFatigueIndex, tvIntelligentExclusive, tvMassagePerception, tvResultFatigue,
          tvSoothingMild, tvSoothingModerate, tvSoothingServer);
    }
    // getResourceName yields a name such as package:id/iv_result_neck. If iv_result_neck and
    // iv_result_waist are both missing, only iv_result_neck is named, because it is looked up
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals a layout that does not match this binding, so callers cannot receive
    // an instance that has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
