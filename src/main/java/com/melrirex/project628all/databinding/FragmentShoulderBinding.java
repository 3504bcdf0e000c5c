/*
 * Gives typed, non-null references to the views of the fragment_shoulder layout. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each required id in a
 * fixed order and either builds the instance or throws, naming the first id it could not find. The
 * root must be a ScrollView, because bind casts it before storing it. Every field is assigned
 * once, in the private constructor, and only bind calls that constructor.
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
import com.melrirex.project628all.widget.CountDownProgressBar;
import com.melrirex.project628all.widget.ProgressAnimator;

public final class FragmentShoulderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressAnimator animatorShoulder;

  @NonNull
  public final ConstraintLayout constraintLayoutAdjust;

  @NonNull
  public final CountDownProgressBar countDown;

  @NonNull
  public final ImageView ivBgShoulder;

  @NonNull
  public final ImageView ivShoulderAdjustDown;

  @NonNull
  public final ImageView ivShoulderAdjustOk;

  @NonNull
  public final ImageView ivShoulderAdjustUp;

  @NonNull
  public final TextView tvShoulderContentOne;

  @NonNull
  public final TextView tvShoulderContentTwo;

  @NonNull
  public final TextView tvShoulderTitle;

  /**
   * Private, so an instance can only come from bind, after every view has passed its null check.
   */
  private FragmentShoulderBinding(@NonNull ScrollView rootView,
      @NonNull ProgressAnimator animatorShoulder, @NonNull ConstraintLayout constraintLayoutAdjust,
      @NonNull CountDownProgressBar countDown, @NonNull ImageView ivBgShoulder,
      @NonNull ImageView ivShoulderAdjustDown, @NonNull ImageView ivShoulderAdjustOk,
      @NonNull ImageView ivShoulderAdjustUp, @NonNull TextView tvShoulderContentOne,
      @NonNull TextView tvShoulderContentTwo, @NonNull TextView tvShoulderTitle) {
    this.rootView = rootView;
    this.animatorShoulder = animatorShoulder;
    this.constraintLayoutAdjust = constraintLayoutAdjust;
    this.countDown = countDown;
    this.ivBgShoulder = ivBgShoulder;
    this.ivShoulderAdjustDown = ivShoulderAdjustDown;
    this.ivShoulderAdjustOk = ivShoulderAdjustOk;
    this.ivShoulderAdjustUp = ivShoulderAdjustUp;
    this.tvShoulderContentOne = tvShoulderContentOne;
    this.tvShoulderContentTwo = tvShoulderContentTwo;
    this.tvShoulderTitle = tvShoulderTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoulderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no parent-derived layout params
    // and is not attached; the caller places it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoulderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that it can build the root's layout params from the XML. Attaching
    // stays false so that the inflater returns the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_shoulder, parent, false);
    if (attachToParent) {
      // Callers must pass a non-null parent whenever attachToParent is true, because this call
      // dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoulderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the throw with id still holding the failed id.
    missingId: {
      id = R.id.animator_shoulder;
      // The generic findViewById infers ProgressAnimator from the assignment, so a view with this
      // id but of another class fails here with a ClassCastException.
      ProgressAnimator animatorShoulder = rootView.findViewById(R.id.animator_shoulder);
      if (animatorShoulder == null) {
        break missingId;
      }

      id = R.id.constraint_layout_adjust;
      ConstraintLayout constraintLayoutAdjust = rootView.findViewById(R.id.constraint_layout_adjust);
      if (constraintLayoutAdjust == null) {
        break missingId;
      }

      id = R.id.count_down;
      CountDownProgressBar countDown = rootView.findViewById(R.id.count_down);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.iv_bg_shoulder;
      ImageView ivBgShoulder = rootView.findViewById(R.id.iv_bg_shoulder);
      if (ivBgShoulder == null) {
        break missingId;
      }

      id = R.id.iv_shoulder_adjust_down;
      ImageView ivShoulderAdjustDown = rootView.findViewById(R.id.iv_shoulder_adjust_down);
      if (ivShoulderAdjustDown == null) {
        break missingId;
      }

      id = R.id.iv_shoulder_adjust_ok;
      ImageView ivShoulderAdjustOk = rootView.findViewById(R.id.iv_shoulder_adjust_ok);
      if (ivShoulderAdjustOk == null) {
        break missingId;
      }

      id = R.id.iv_shoulder_adjust_up;
      ImageView ivShoulderAdjustUp = rootView.findViewById(R.id.iv_shoulder_adjust_up);
      if (ivShoulderAdjustUp == null) {
        break missingId;
      }

      id = R.id.tv_shoulder_content_one;
      TextView tvShoulderContentOne = rootView.findViewById(R.id.tv_shoulder_content_one);
      if (tvShoulderContentOne == null) {
        break missingId;
      }

      id = R.id.tv_shoulder_content_two;
      TextView tvShoulderContentTwo = rootView.findViewById(R.id.tv_shoulder_content_two);
      if (tvShoulderContentTwo == null) {
        break missingId;
      }

      id = R.id.tv_shoulder_title;
      TextView tvShoulderTitle = rootView.findViewById(R.id.tv_shoulder_title);
      if (tvShoulderTitle == null) {
        break missingId;
      }

      return new FragmentShoulderBinding((ScrollView) rootView, animatorShoulder,
          constraintLayoutAdjust, countDown, ivBgShoulder, ivShoulderAdjustDown, ivShoulderAdjustOk,
          ivShoulderAdjustUp, tvShoulderContentOne, tvShoulderContentTwo, tvShoulderTitle);
    }
    // Converts the numeric id to its full name, of the form package:id/entry. For example, if both
    // count_down and iv_bg_shoulder are absent, only package:id/count_down is reported, because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
