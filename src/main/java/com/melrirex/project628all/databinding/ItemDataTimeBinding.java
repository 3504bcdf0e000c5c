/*
 * Binds the item_data_time layout, whose root ConstraintLayout doubles as constraintLayoutTime,
 * and exposes one TextView. inflate builds the tree and passes it to bind. bind performs a single
 * lookup and throws NullPointerException naming tv_data_time if it is absent.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class ItemDataTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the same view as getRoot(), taken directly from the root in bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutTime;

  @NonNull
  public final TextView tvDataTime;

  private ItemDataTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutTime, @NonNull TextView tvDataTime) {
    this.rootView = rootView;
    this.constraintLayoutTime = constraintLayoutTime;
    this.tvDataTime = tvDataTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies only its layout params. Attaching is done
    // explicitly below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_data_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taking the root needs no search and cannot fail the null check. A root that is not a
      // ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout constraintLayoutTime = (ConstraintLayout) rootView;

      id = R.id.tv_data_time;
      TextView tvDataTime = rootView.findViewById(id);
      if (tvDataTime == null) {
        break missingId;
      }

      return new ItemDataTimeBinding((ConstraintLayout) rootView, constraintLayoutTime, tvDataTime);
    }
    // The message carries the full resource name, for example
    // com.melrirex.project628all:id/tv_data_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
