/*
 * Holds direct references to the views of the activity_home_detail layout: a frame container, a
 * radio group and four radio buttons under a ConstraintLayout root. inflate builds the view tree
 * and hands it to bind, and bind can also wrap a tree that already exists. bind resolves every
 * view by id before the private constructor runs, so no public field is ever null.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class ActivityHomeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutHome;

  @NonNull
  public final RadioGroup rgTitle;

  @NonNull
  public final RadioButton tvLight;

  @NonNull
  public final RadioButton tvMassage;

  @NonNull
  public final RadioButton tvSitting;

  @NonNull
  public final RadioButton tvStrength;

  private ActivityHomeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutHome, @NonNull RadioGroup rgTitle,
      @NonNull RadioButton tvLight, @NonNull RadioButton tvMassage, @NonNull RadioButton tvSitting,
      @NonNull RadioButton tvStrength) {
    this.rootView = rootView;
    this.frameLayoutHome = frameLayoutHome;
    this.rgTitle = rgTitle;
    this.tvLight = tvLight;
    this.tvMassage = tvMassage;
    this.tvSitting = tvSitting;
    this.tvStrength = tvStrength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done below instead. With attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_home_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If tv_massage is absent, id
      // holds R.id.tv_massage at the break, and tv_sitting and tv_strength are never checked.
      id = R.id.frame_layout_home;
      FrameLayout frameLayoutHome = rootView.findViewById(id);
      if (frameLayoutHome == null) {
        break missingId;
      }

      id = R.id.rg_title;
      RadioGroup rgTitle = rootView.findViewById(id);
      if (rgTitle == null) {
        break missingId;
      }

      id = R.id.tv_light;
      RadioButton tvLight = rootView.findViewById(id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_massage;
      RadioButton tvMassage = rootView.findViewById(id);
      if (tvMassage == null) {
        break missingId;
      }

      id = R.id.tv_sitting;
      RadioButton tvSitting = rootView.findViewById(id);
      if (tvSitting == null) {
        break missingId;
      }

      id = R.id.tv_strength;
      RadioButton tvStrength = rootView.findViewById(id);
      if (tvStrength == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a
      // ConstraintLayout.
      return new ActivityHomeDetailBinding((ConstraintLayout) rootView, frameLayoutHome, rgTitle,
          tvLight, tvMassage, tvSitting, tvStrength);
    }
    // Turns the saved id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
