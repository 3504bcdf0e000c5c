/*
 * Binds the activity_main_628x layout: six views found by id below a ConstraintLayout root, namely
 * constraint_layout_network, frame_layout_main and the rb_collection, rb_data, rb_home and rb_mine
 * buttons. Callers go through inflate, which builds the tree, or call bind directly on an existing
 * one. bind fills every field before construction, so the fields are final and never null.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class ActivityMain628xBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout located by its id, separate from the private root, which is simply
   * the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutNetwork;

  @NonNull
  public final FrameLayout frameLayoutMain;

  @NonNull
  public final RadioButton rbCollection;

  @NonNull
  public final RadioButton rbData;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMine;

  private ActivityMain628xBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutNetwork, @NonNull FrameLayout frameLayoutMain,
      @NonNull RadioButton rbCollection, @NonNull RadioButton rbData, @NonNull RadioButton rbHome,
      @NonNull RadioButton rbMine) {
    this.rootView = rootView;
    this.constraintLayoutNetwork = constraintLayoutNetwork;
    this.frameLayoutMain = frameLayoutMain;
    this.rbCollection = rbCollection;
    this.rbData = rbData;
    this.rbHome = rbHome;
    this.rbMine = rbMine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain628xBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the tree is returned detached and its root's layout params are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain628xBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent to size layout params; addView does the attaching and throws
    // when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_main_628x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain628xBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The six lookups run top to bottom and stop at the first null. With frame_layout_main
      // absent, id is R.id.frame_layout_main at the break and the four buttons are never searched.
      id = R.id.constraint_layout_network;
      ConstraintLayout constraintLayoutNetwork = rootView.findViewById(id);
      if (constraintLayoutNetwork == null) {
        break missingId;
      }

      id = R.id.frame_layout_main;
      FrameLayout frameLayoutMain = rootView.findViewById(id);
      if (frameLayoutMain == null) {
        break missingId;
      }

      id = R.id.rb_collection;
      // Each button is searched from the root, not from a group, so bind accepts any nesting the
      // layout uses.
      RadioButton rbCollection = rootView.findViewById(id);
      if (rbCollection == null) {
        break missingId;
      }

      id = R.id.rb_data;
      RadioButton rbData = rootView.findViewById(id);
      if (rbData == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = rootView.findViewById(id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = rootView.findViewById(id);
      if (rbMine == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root type makes the cast throw
      // ClassCastException.
      return new ActivityMain628xBinding((ConstraintLayout) rootView, constraintLayoutNetwork,
          frameLayoutMain, rbCollection, rbData, rbHome, rbMine);
    }
    // Converts the id recorded at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
