/*
 * Binds the children of the fragment_page_two layout, one ImageView and ten widget views from the
 * muscleAcupoint package, to typed final fields. Both inflate overloads inflate the layout
 * detached, add it to a parent only on request, and hand the root to bind, which can also be used
 * on an existing tree. bind looks up eleven ids in a fixed order, throws with the name of the
 * first one missing, and otherwise casts the root to ConstraintLayout and builds the instance. Its
 * view ids match those in FragmentPageThreeBinding, and only ivBody2 and the layout differ.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.muscleAcupoint.ErectorSpinaeView;
import com.melrirex.project628all.widget.muscleAcupoint.GluteusMaximusView;
import com.melrirex.project628all.widget.muscleAcupoint.LatissimusDorsiView;
import com.melrirex.project628all.widget.muscleAcupoint.SingleAcupointView;
import com.melrirex.project628all.widget.muscleAcupoint.TrapeziusView;

/**
 * The fields are a snapshot taken once in bind; later changes to the hierarchy do not update them.
 */
public final class FragmentPageTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBody2;

  @NonNull
  public final GluteusMaximusView viewBladder;

  @NonNull
  public final SingleAcupointView viewGossip;

  /**
   * viewHeart, viewLiver and viewSpleen share a type, as do viewBladder and viewRingInJump, so
   * only the id decides which field gets which view.
   */
  @NonNull
  public final LatissimusDorsiView viewHeart;

  @NonNull
  public final ErectorSpinaeView viewKidney;

  @NonNull
  public final LatissimusDorsiView viewLiver;

  @NonNull
  public final SingleAcupointView viewLung;

  @NonNull
  public final GluteusMaximusView viewRingInJump;

  @NonNull
  public final TrapeziusView viewShoulderInWell;

  @NonNull
  public final LatissimusDorsiView viewSpleen;

  @NonNull
  public final TrapeziusView viewWindPoolPillar;

  /**
   * Private, so bind is the only caller, and every field is non-null once an instance exists.
   */
  private FragmentPageTwoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBody2,
      @NonNull GluteusMaximusView viewBladder, @NonNull SingleAcupointView viewGossip,
      @NonNull LatissimusDorsiView viewHeart, @NonNull ErectorSpinaeView viewKidney,
      @NonNull LatissimusDorsiView viewLiver, @NonNull SingleAcupointView viewLung,
      @NonNull GluteusMaximusView viewRingInJump, @NonNull TrapeziusView viewShoulderInWell,
      @NonNull LatissimusDorsiView viewSpleen, @NonNull TrapeziusView viewWindPoolPillar) {
    this.rootView = rootView;
    this.ivBody2 = ivBody2;
    this.viewBladder = viewBladder;
    this.viewGossip = viewGossip;
    this.viewHeart = viewHeart;
    this.viewKidney = viewKidney;
    this.viewLiver = viewLiver;
    this.viewLung = viewLung;
    this.viewRingInJump = viewRingInJump;
    this.viewShoulderInWell = viewShoulderInWell;
    this.viewSpleen = viewSpleen;
    this.viewWindPoolPillar = viewWindPoolPillar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_ attributes on the layout's top element are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that root is the layout's own view rather than the parent; adding
    // it by hand below gives the same attachment.
    View root = inflater.inflate(R.layout.fragment_page_two, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageTwoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // The first null lookup breaks to the throw below; if view_shoulder_in_well is absent, eight
    // lookups succeed, id stays R.id.view_shoulder_in_well, and view_spleen and
    // view_wind_pool_pillar are never searched.
    missingId: {
      id = R.id.iv_body_2;
      ImageView ivBody2 = rootView.findViewById(id);
      if (ivBody2 == null) {
        break missingId;
      }

      id = R.id.view_bladder;
      GluteusMaximusView viewBladder = rootView.findViewById(id);
      if (viewBladder == null) {
        break missingId;
      }

      id = R.id.view_gossip;
      SingleAcupointView viewGossip = rootView.findViewById(id);
      if (viewGossip == null) {
        break missingId;
      }

      id = R.id.view_heart;
      LatissimusDorsiView viewHeart = rootView.findViewById(id);
      if (viewHeart == null) {
        break missingId;
      }

      id = R.id.view_kidney;
      ErectorSpinaeView viewKidney = rootView.findViewById(id);
      if (viewKidney == null) {
        break missingId;
      }

      id = R.id.view_liver;
      LatissimusDorsiView viewLiver = rootView.findViewById(id);
      if (viewLiver == null) {
        break missingId;
      }

      id = R.id.view_lung;
      SingleAcupointView viewLung = rootView.findViewById(id);
      if (viewLung == null) {
        break missingId;
      }

      id = R.id.view_ring_in_jump;
      GluteusMaximusView viewRingInJump = rootView.findViewById(id);
      if (viewRingInJump == null) {
        break missingId;
      }

      id = R.id.view_shoulder_in_well;
      // findViewById casts the match to TrapeziusView, so a view of another class under this id
      // throws ClassCastException rather than yielding null.
      TrapeziusView viewShoulderInWell = rootView.findViewById(id);
      if (viewShoulderInWell == null) {
        break missingId;
      }

      id = R.id.view_spleen;
      LatissimusDorsiView viewSpleen = rootView.findViewById(id);
      if (viewSpleen == null) {
        break missingId;
      }

      id = R.id.view_wind_pool_pillar;
      TrapeziusView viewWindPoolPillar = rootView.findViewById(id);
      if (viewWindPoolPillar == null) {
        break missingId;
      }

      // This cast fails if the layout's top element is not a ConstraintLayout, even when all
      // eleven children were found.
      return new FragmentPageTwoBinding((ConstraintLayout) rootView, ivBody2, viewBladder,
          viewGossip, viewHeart, viewKidney, viewLiver, viewLung, viewRingInJump, viewShoulderInWell,
          viewSpleen, viewWindPoolPillar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, by its full resource name in the form
    // package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
