/*
 * Gives typed access to the views of the dialog_fragment_update layout. The inflate overloads load
 * the layout, and bind collects ten required children by id: a CheckBox, three LinearLayout
 * containers, a ProgressBar and five TextViews. The private constructor then only stores those
 * views and the LinearLayout root in final fields. The lookups run in declaration order, and the
 * first id that cannot be found ends the search and is reported. As a result, every public field
 * of a returned binding is populated.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class DialogFragmentUpdateBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the nine fields below are assigned once by the constructor. They are never null,
   * because bind constructs the binding only after every lookup succeeded.
   */
  @NonNull
  public final CheckBox checkBoxUpdate;

  /**
   * Though typed LinearLayout like the root, this is a separate child found under
   * ll_update_not_prompt. The same holds for llUpdateProgress and llUpdateSelect.
   */
  @NonNull
  public final LinearLayout llUpdateNotPrompt;

  @NonNull
  public final LinearLayout llUpdateProgress;

  @NonNull
  public final LinearLayout llUpdateSelect;

  @NonNull
  public final ProgressBar progressUpdate;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateImmediately;

  @NonNull
  public final TextView tvUpdateNotPrompt;

  @NonNull
  public final TextView tvUpdateNotYet;

  private DialogFragmentUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxUpdate, @NonNull LinearLayout llUpdateNotPrompt,
      @NonNull LinearLayout llUpdateProgress, @NonNull LinearLayout llUpdateSelect,
      @NonNull ProgressBar progressUpdate, @NonNull TextView tvProgress,
      @NonNull TextView tvUpdateContent, @NonNull TextView tvUpdateImmediately,
      @NonNull TextView tvUpdateNotPrompt, @NonNull TextView tvUpdateNotYet) {
    this.rootView = rootView;
    this.checkBoxUpdate = checkBoxUpdate;
    this.llUpdateNotPrompt = llUpdateNotPrompt;
    this.llUpdateProgress = llUpdateProgress;
    this.llUpdateSelect = llUpdateSelect;
    this.progressUpdate = progressUpdate;
    this.tvProgress = tvProgress;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateImmediately = tvUpdateImmediately;
    this.tvUpdateNotPrompt = tvUpdateNotPrompt;
    this.tvUpdateNotYet = tvUpdateNotYet;
  }

  /**
   * Narrows the return type to LinearLayout, so callers can use it as one without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that the returned view is the layout's root; with
    // true it would return parent, and bind would cast and search the container instead.
    View root = inflater.inflate(R.layout.dialog_fragment_update, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported below.
    int id;
    missingId: {
      // Each result is cast to its local's type on assignment. A view with the right id but the
      // wrong class therefore throws ClassCastException here instead of reaching the report below.
      id = R.id.check_box_update;
      CheckBox checkBoxUpdate = rootView.findViewById(id);
      if (checkBoxUpdate == null) {
        break missingId;
      }

      id = R.id.ll_update_not_prompt;
      LinearLayout llUpdateNotPrompt = rootView.findViewById(id);
      if (llUpdateNotPrompt == null) {
        break missingId;
      }

      id = R.id.ll_update_progress;
      LinearLayout llUpdateProgress = rootView.findViewById(id);
      if (llUpdateProgress == null) {
        break missingId;
      }

      id = R.id.ll_update_select;
      LinearLayout llUpdateSelect = rootView.findViewById(id);
      if (llUpdateSelect == null) {
        break missingId;
      }

      id = R.id.progress_update;
      // Example: if the first four lookups succeed but progress_update is absent, id holds
      // R.id.progress_update. The five remaining lookups are skipped, so a second absent view,
      // such as tv_progress, goes unreported until this one is present.
      ProgressBar progressUpdate = rootView.findViewById(id);
      if (progressUpdate == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = rootView.findViewById(id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_immediately;
      TextView tvUpdateImmediately = rootView.findViewById(id);
      if (tvUpdateImmediately == null) {
        break missingId;
      }

      id = R.id.tv_update_not_prompt;
      TextView tvUpdateNotPrompt = rootView.findViewById(id);
      if (tvUpdateNotPrompt == null) {
        break missingId;
      }

      id = R.id.tv_update_not_yet;
      TextView tvUpdateNotYet = rootView.findViewById(id);
      if (tvUpdateNotYet == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root cast still throws
      // ClassCastException if the bound view is not a LinearLayout.
      return new DialogFragmentUpdateBinding((LinearLayout) rootView, checkBoxUpdate,
          llUpdateNotPrompt, llUpdateProgress, llUpdateSelect, progressUpdate, tvProgress,
          tvUpdateContent, tvUpdateImmediately, tvUpdateNotPrompt, tvUpdateNotYet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
