/*
 * Gives typed access to the views of the dialog_fragment_update_force layout. The inflate
 * overloads load the layout and pass its root to bind. bind looks up six required children by id:
 * a LinearLayout, a ProgressBar and four TextViews. It then passes them with the LinearLayout root
 * to the private constructor. The lookups stop at the first id missing under the root and report
 * it in a NullPointerException. As a result, every returned binding has all of its fields set.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class DialogFragmentUpdateForceBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view bind was called on, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUpdateForceProgress;

  @NonNull
  public final ProgressBar progressUpdateForce;

  @NonNull
  public final TextView tvProgressForce;

  /**
   * Uses the id tv_update_content, which is the same R.id constant that
   * DialogFragmentUpdateBinding uses. There is no conflict, because each binding searches only
   * beneath its own root.
   */
  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateForce;

  @NonNull
  public final TextView tvUpdateImmediatelyForce;

  private DialogFragmentUpdateForceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUpdateForceProgress, @NonNull ProgressBar progressUpdateForce,
      @NonNull TextView tvProgressForce, @NonNull TextView tvUpdateContent,
      @NonNull TextView tvUpdateForce, @NonNull TextView tvUpdateImmediatelyForce) {
    this.rootView = rootView;
    this.llUpdateForceProgress = llUpdateForceProgress;
    this.progressUpdateForce = progressUpdateForce;
    this.tvProgressForce = tvProgressForce;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateForce = tvUpdateForce;
    this.tvUpdateImmediatelyForce = tvUpdateImmediatelyForce;
  }

  /**
   * Returns the root typed as LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUpdateForceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUpdateForceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the returned view is this layout's root;
    // with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.dialog_fragment_update_force, parent, false);
    // attachToParent true with a null parent fails at addView, so a container is required when
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUpdateForceBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported below.
    int id;
    missingId: {
      // The six lookups run in declaration order. The first null breaks out with id still on that
      // view, and no later lookups run.
      id = R.id.ll_update_force_progress;
      LinearLayout llUpdateForceProgress = rootView.findViewById(id);
      if (llUpdateForceProgress == null) {
        break missingId;
      }

      id = R.id.progress_update_force;
      ProgressBar progressUpdateForce = rootView.findViewById(id);
      if (progressUpdateForce == null) {
        break missingId;
      }

      id = R.id.tv_progress_force;
      TextView tvProgressForce = rootView.findViewById(id);
      if (tvProgressForce == null) {
        break missingId;
      }

      // Even when run on a root from another layout that also contains tv_update_content, bind
      // still fails at whichever of the other five ids that root lacks.
      id = R.id.tv_update_content;
      TextView tvUpdateContent = rootView.findViewById(id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_force;
      TextView tvUpdateForce = rootView.findViewById(id);
      if (tvUpdateForce == null) {
        break missingId;
      }

      id = R.id.tv_update_immediately_force;
      TextView tvUpdateImmediatelyForce = rootView.findViewById(id);
      if (tvUpdateImmediatelyForce == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded, so each constructor argument is non-null.
      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new DialogFragmentUpdateForceBinding((LinearLayout) rootView, llUpdateForceProgress,
          progressUpdateForce, tvProgressForce, tvUpdateContent, tvUpdateForce,
          tvUpdateImmediatelyForce);
    }
    // Example: if ll_update_force_progress is found but progress_update_force is not, id holds
    // R.id.progress_update_force, and the message names that entry alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
