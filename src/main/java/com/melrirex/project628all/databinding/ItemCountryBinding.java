/*
 * Binds the item_country layout, whose root ConstraintLayout also serves as the
 * constraintLayoutCountry field, and exposes its single TextView. inflate builds the tree and
 * passes it to bind. bind needs only one lookup and throws NullPointerException naming the id if
 * that lookup fails.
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

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object that getRoot() returns, because bind assigns the root itself rather
   * than searching for a child.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutCountry;

  @NonNull
  public final TextView tvCountry;

  private ItemCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutCountry, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.constraintLayoutCountry = constraintLayoutCountry;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params; the attaching happens
    // in the next step and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No findViewById is needed for this field, so it cannot fail. The cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout constraintLayoutCountry = (ConstraintLayout) rootView;

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      return new ItemCountryBinding((ConstraintLayout) rootView, constraintLayoutCountry, tvCountry);
    }
    // For example, a layout lacking tv_country produces a message ending in
    // com.melrirex.project628all:id/tv_country.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
