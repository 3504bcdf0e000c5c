/*
 * Binds the children of the fragment_page_one layout to typed final fields, so callers reach each
 * view without repeated lookups. Both inflate overloads inflate the layout detached, add it to a
 * parent only when asked, and pass the root to bind; bind can also be called directly on a view
 * tree that already exists. bind looks up seventeen required ids in a fixed order and stops at the
 * first one missing, throwing with that id's resource name. Only when every child is found does it
 * cast the root to ConstraintLayout and build the instance.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

/**
 * Holds only the lookups made once in bind; no method touches the view tree afterwards, so later
 * changes to the hierarchy, such as removing a child, are not reflected in these fields.
 */
public final class FragmentPageOneBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the View declared by
   * ViewBinding to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArmGas;

  @NonNull
  public final ImageView ivBody1;

  @NonNull
  public final ImageView ivCalfGas;

  @NonNull
  public final ImageView ivFootGas;

  @NonNull
  public final ImageView ivKneeGas;

  @NonNull
  public final ImageView ivShoulderGas;

  @NonNull
  public final ImageView ivSitGas;

  @NonNull
  public final TextView movementPoint1;

  /**
   * Fields and constructor parameters follow name order, so movementPoint10 comes right after
   * movementPoint1; arguments to the constructor must follow this order, not the numeric one.
   */
  @NonNull
  public final TextView movementPoint10;

  @NonNull
  public final TextView movementPoint2;

  @NonNull
  public final TextView movementPoint3;

  @NonNull
  public final TextView movementPoint4;

  @NonNull
  public final TextView movementPoint5;

  @NonNull
  public final TextView movementPoint6;

  @NonNull
  public final TextView movementPoint7;

  @NonNull
  public final TextView movementPoint8;

  @NonNull
  public final TextView movementPoint9;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once an
   * instance exists.
   */
  private FragmentPageOneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArmGas,
      @NonNull ImageView ivBody1, @NonNull ImageView ivCalfGas, @NonNull ImageView ivFootGas,
      @NonNull ImageView ivKneeGas, @NonNull ImageView ivShoulderGas, @NonNull ImageView ivSitGas,
      @NonNull TextView movementPoint1, @NonNull TextView movementPoint10,
      @NonNull TextView movementPoint2, @NonNull TextView movementPoint3,
      @NonNull TextView movementPoint4, @NonNull TextView movementPoint5,
      @NonNull TextView movementPoint6, @NonNull TextView movementPoint7,
      @NonNull TextView movementPoint8, @NonNull TextView movementPoint9) {
    this.rootView = rootView;
    this.ivArmGas = ivArmGas;
    this.ivBody1 = ivBody1;
    this.ivCalfGas = ivCalfGas;
    this.ivFootGas = ivFootGas;
    this.ivKneeGas = ivKneeGas;
    this.ivShoulderGas = ivShoulderGas;
    this.ivSitGas = ivSitGas;
    this.movementPoint1 = movementPoint1;
    this.movementPoint10 = movementPoint10;
    this.movementPoint2 = movementPoint2;
    this.movementPoint3 = movementPoint3;
    this.movementPoint4 = movementPoint4;
    this.movementPoint5 = movementPoint5;
    this.movementPoint6 = movementPoint6;
    this.movementPoint7 = movementPoint7;
    this.movementPoint8 = movementPoint8;
    this.movementPoint9 = movementPoint9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent; the inflated root then has no parent, so
   * layout_ attributes on the layout's top element are not turned into LayoutParams.
   */
  @NonNull
  public static FragmentPageOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and adding happens below, so root is the layout's own top view;
    // inflating with attach true would return the parent instead, which bind would then search and
    // cast.
    View root = inflater.inflate(R.layout.fragment_page_one, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageOneBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // The first null breaks out of this block, skipping the return and reaching the throw below;
    // for example, if iv_calf_gas is absent, the two earlier lookups succeed, id stays
    // R.id.iv_calf_gas, and the views after it are never searched.
    missingId: {
      id = R.id.iv_arm_gas;
      // findViewById searches rootView and its descendants and casts the match to the declared
      // type, so a view with this id but another class fails with ClassCastException rather than
      // returning null.
      ImageView ivArmGas = rootView.findViewById(id);
      if (ivArmGas == null) {
        break missingId;
      }

      id = R.id.iv_body_1;
      ImageView ivBody1 = rootView.findViewById(id);
      if (ivBody1 == null) {
        break missingId;
      }

      id = R.id.iv_calf_gas;
      ImageView ivCalfGas = rootView.findViewById(id);
      if (ivCalfGas == null) {
        break missingId;
      }

      id = R.id.iv_foot_gas;
      ImageView ivFootGas = rootView.findViewById(id);
      if (ivFootGas == null) {
        break missingId;
      }

      id = R.id.iv_knee_gas;
      ImageView ivKneeGas = rootView.findViewById(id);
      if (ivKneeGas == null) {
        break missingId;
      }

      id = R.id.iv_shoulder_gas;
      ImageView ivShoulderGas = rootView.findViewById(id);
      if (ivShoulderGas == null) {
        break missingId;
      }

      id = R.id.iv_sit_gas;
      ImageView ivSitGas = rootView.findViewById(id);
      if (ivSitGas == null) {
        break missingId;
      }

      id = R.id.movement_point_1;
      TextView movementPoint1 = rootView.findViewById(id);
      if (movementPoint1 == null) {
        break missingId;
      }

      id = R.id.movement_point_10;
      TextView movementPoint10 = rootView.findViewById(id);
      if (movementPoint10 == null) {
        break missingId;
      }

      id = R.id.movement_point_2;
      TextView movementPoint2 = rootView.findViewById(id);
      if (movementPoint2 == null) {
        break missingId;
      }

      id = R.id.movement_point_3;
      TextView movementPoint3 = rootView.findViewById(id);
      if (movementPoint3 == null) {
        break missingId;
      }

      id = R.id.movement_point_4;
      TextView movementPoint4 = rootView.findViewById(id);
      if (movementPoint4 == null) {
        break missingId;
      }

      id = R.id.movement_point_5;
      TextView movementPoint5 = rootView.findViewById(id);
      if (movementPoint5 == null) {
        break missingId;
      }

      id = R.id.movement_point_6;
      TextView movementPoint6 = rootView.findViewById(id);
      if (movementPoint6 == null) {
        break missingId;
      }

      id = R.id.movement_point_7;
      TextView movementPoint7 = rootView.findViewById(id);
      if (movementPoint7 == null) {
        break missingId;
      }

      id = R.id.movement_point_8;
      TextView movementPoint8 = rootView.findViewById(id);
      if (movementPoint8 == null) {
        break missingId;
      }

      id = R.id.movement_point_9;
      TextView movementPoint9 = rootView.findViewById(id);
      if (movementPoint9 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; bind on any other
      // root fails here even when all children are found.
      return new FragmentPageOneBinding((ConstraintLayout) rootView, ivArmGas, ivBody1, ivCalfGas,
          ivFootGas, ivKneeGas, ivShoulderGas, ivSitGas, movementPoint1, movementPoint10,
          movementPoint2, movementPoint3, movementPoint4, movementPoint5, movementPoint6,
          movementPoint7, movementPoint8, movementPoint9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in the form package:id/entry, of the first
    // missing view only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
