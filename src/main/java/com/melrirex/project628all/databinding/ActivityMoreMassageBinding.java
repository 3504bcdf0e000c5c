/*
 * Wraps the activity_more_massage layout in an object that holds typed references to its seventeen
 * named views plus its ScrollView root. Callers get an instance in one of two ways: through
 * inflate, which builds the view tree and passes it to bind, or by calling bind directly on a tree
 * that was built elsewhere. bind looks up each required view by id in a fixed order. It either
 * returns a fully populated instance or throws, naming the first id it could not find. After
 * construction the instance only hands out the references it captured and never looks views up
 * again.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class ActivityMoreMassageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it is given to ScrollView, so
   * the layout's top element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnStartMassage;

  @NonNull
  public final ConstraintLayout constraintLayoutDescription;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivIntensityFour;

  @NonNull
  public final ImageView ivIntensityThree;

  @NonNull
  public final ImageView ivIntensityTwo;

  @NonNull
  public final ImageView ivStrengthOne;

  @NonNull
  public final LinearLayout llMassageStrength;

  @NonNull
  public final RadioButton rbArea;

  @NonNull
  public final RadioButton rbEffect;

  @NonNull
  public final RadioButton rbExclusive;

  @NonNull
  public final RadioButton rbScenes;

  @NonNull
  public final RadioButton rbTheme;

  @NonNull
  public final RecyclerView recycleViewMoreMassage;

  @NonNull
  public final RadioGroup rgTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRemarks;

  /**
   * Private, so instances come only from bind, after every reference has been checked and found
   * non-null.
   */
  private ActivityMoreMassageBinding(@NonNull ScrollView rootView, @NonNull Button btnStartMassage,
      @NonNull ConstraintLayout constraintLayoutDescription, @NonNull ImageView ivDivider,
      @NonNull ImageView ivIntensityFour, @NonNull ImageView ivIntensityThree,
      @NonNull ImageView ivIntensityTwo, @NonNull ImageView ivStrengthOne,
      @NonNull LinearLayout llMassageStrength, @NonNull RadioButton rbArea,
      @NonNull RadioButton rbEffect, @NonNull RadioButton rbExclusive, @NonNull RadioButton rbScenes,
      @NonNull RadioButton rbTheme, @NonNull RecyclerView recycleViewMoreMassage,
      @NonNull RadioGroup rgTitle, @NonNull TextView tvDescription, @NonNull TextView tvRemarks) {
    this.rootView = rootView;
    this.btnStartMassage = btnStartMassage;
    this.constraintLayoutDescription = constraintLayoutDescription;
    this.ivDivider = ivDivider;
    this.ivIntensityFour = ivIntensityFour;
    this.ivIntensityThree = ivIntensityThree;
    this.ivIntensityTwo = ivIntensityTwo;
    this.ivStrengthOne = ivStrengthOne;
    this.llMassageStrength = llMassageStrength;
    this.rbArea = rbArea;
    this.rbEffect = rbEffect;
    this.rbExclusive = rbExclusive;
    this.rbScenes = rbScenes;
    this.rbTheme = rbTheme;
    this.recycleViewMoreMassage = recycleViewMoreMassage;
    this.rgTitle = rgTitle;
    this.tvDescription = tvDescription;
    this.tvRemarks = tvRemarks;
  }

  /**
   * Returns the exact root that was passed to bind, which is the top of the tree holding every
   * bound view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes are therefore not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ActivityMoreMassageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreMassageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attaching on, it would return parent instead
    // of the layout's own root, and bind would then be searching the wrong tree. parent is used
    // here only to build layout params.
    View root = inflater.inflate(R.layout.activity_more_massage, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException. The root is added only after inflation finishes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. findViewById searches rootView itself and all of its
   * descendants, so a view with a matching id anywhere in the tree satisfies a lookup.
   */
  @NonNull
  public static ActivityMoreMassageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still identifies the view
    // that was missing.
    int id;
    // Every failed lookup breaks out of this block. Because the block ends in a return, the code
    // after it runs only when some view was not found.
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if both rb_area and
      // tv_remarks were absent, the error would name rb_area and never reach tv_remarks.
      id = R.id.btn_start_massage;
      Button btnStartMassage = rootView.findViewById(id);
      if (btnStartMassage == null) {
        break missingId;
      }

      id = R.id.constraint_layout_description;
      ConstraintLayout constraintLayoutDescription = rootView.findViewById(id);
      if (constraintLayoutDescription == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_intensity_four;
      ImageView ivIntensityFour = rootView.findViewById(id);
      if (ivIntensityFour == null) {
        break missingId;
      }

      id = R.id.iv_intensity_three;
      ImageView ivIntensityThree = rootView.findViewById(id);
      if (ivIntensityThree == null) {
        break missingId;
      }

      id = R.id.iv_intensity_two;
      ImageView ivIntensityTwo = rootView.findViewById(id);
      if (ivIntensityTwo == null) {
        break missingId;
      }

      id = R.id.iv_strength_one;
      ImageView ivStrengthOne = rootView.findViewById(id);
      if (ivStrengthOne == null) {
        break missingId;
      }

      id = R.id.ll_massage_strength;
      LinearLayout llMassageStrength = rootView.findViewById(id);
      if (llMassageStrength == null) {
        break missingId;
      }

      id = R.id.rb_area;
      RadioButton rbArea = rootView.findViewById(id);
      if (rbArea == null) {
        break missingId;
      }

      id = R.id.rb_effect;
      RadioButton rbEffect = rootView.findViewById(id);
      if (rbEffect == null) {
        break missingId;
      }

      id = R.id.rb_exclusive;
      RadioButton rbExclusive = rootView.findViewById(id);
      if (rbExclusive == null) {
        break missingId;
      }

      id = R.id.rb_scenes;
      RadioButton rbScenes = rootView.findViewById(id);
      if (rbScenes == null) {
        break missingId;
      }

      id = R.id.rb_theme;
      RadioButton rbTheme = rootView.findViewById(id);
      if (rbTheme == null) {
        break missingId;
      }

      id = R.id.recycle_view_more_massage;
      RecyclerView recycleViewMoreMassage = rootView.findViewById(id);
      if (recycleViewMoreMassage == null) {
        break missingId;
      }

      id = R.id.rg_title;
      RadioGroup rgTitle = rootView.findViewById(id);
      if (rgTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = rootView.findViewById(id);
      if (tvRemarks == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, even when all
      // seventeen ids were found.
      return new ActivityMoreMassageBinding((ScrollView) rootView, btnStartMassage,
          constraintLayoutDescription, ivDivider, ivIntensityFour, ivIntensityThree, ivIntensityTwo,
          ivStrengthOne, llMassageStrength, rbArea, rbEffect, rbExclusive, rbScenes, rbTheme,
          recycleViewMoreMassage, rgTitle, tvDescription, tvRemarks);
    }
    // getResourceName turns the integer id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller catching some other exception
    // type will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
