/*
 * Holds a reference to the single RecyclerView of the activity_language layout next to its
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which finds the list by
 * id and builds the instance, or throws naming the id when the list is absent.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleViewLanguage;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleViewLanguage) {
    this.rootView = rootView;
    this.recycleViewLanguage = recycleViewLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView below; with attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycle_view_language;
      RecyclerView recycleViewLanguage = rootView.findViewById(id);
      if (recycleViewLanguage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the tree is not a ConstraintLayout.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, recycleViewLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
