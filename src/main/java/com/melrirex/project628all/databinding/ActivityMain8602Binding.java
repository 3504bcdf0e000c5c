/*
 * Binds the activity_main_8602 layout, which supplies a FrameLayout container and two
 * RadioButtons, rb_home and rb_mine, under a ConstraintLayout root. inflate creates the tree and
 * calls bind, which resolves the three views by id in order and constructs the instance, or throws
 * NullPointerException naming the first id it could not find.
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

public final class ActivityMain8602Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutMain;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMine;

  private ActivityMain8602Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutMain, @NonNull RadioButton rbHome,
      @NonNull RadioButton rbMine) {
    this.rootView = rootView;
    this.frameLayoutMain = frameLayoutMain;
    this.rbHome = rbHome;
    this.rbMine = rbMine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain8602Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree unattached; without a parent, the layout params on its root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain8602Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_8602, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain8602Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.frame_layout_main;
      FrameLayout frameLayoutMain = rootView.findViewById(id);
      if (frameLayoutMain == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = rootView.findViewById(id);
      if (rbHome == null) {
        break missingId;
      }

      // With rb_home present but rb_mine absent, id is R.id.rb_mine when the block is left, and
      // that name goes into the message.
      id = R.id.rb_mine;
      RadioButton rbMine = rootView.findViewById(id);
      if (rbMine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivityMain8602Binding((ConstraintLayout) rootView, frameLayoutMain, rbHome,
          rbMine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
