/*
 * Binds the activity_choose_question layout, typing its six children as two RelativeLayouts, two
 * ImageViews and two plain Views. inflate builds the layout and passes it to bind, which resolves
 * the children in declaration order and throws on the first one missing. A returned binding
 * therefore has every field non-null. getRoot exposes the ConstraintLayout root.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class ActivityChooseQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * chooseQuestion and chooseSuggestion are RelativeLayout containers, so click listeners set on
   * them cover everything inside each one.
   */
  @NonNull
  public final RelativeLayout chooseQuestion;

  @NonNull
  public final RelativeLayout chooseSuggestion;

  @NonNull
  public final ImageView questionIcon;

  @NonNull
  public final ImageView suggestionIcon;

  /**
   * topLine and tvTrapeziusHorizontal are bound only as View, so anything beyond View methods
   * needs a cast by the caller.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final View tvTrapeziusHorizontal;

  private ActivityChooseQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout chooseQuestion, @NonNull RelativeLayout chooseSuggestion,
      @NonNull ImageView questionIcon, @NonNull ImageView suggestionIcon, @NonNull View topLine,
      @NonNull View tvTrapeziusHorizontal) {
    this.rootView = rootView;
    this.chooseQuestion = chooseQuestion;
    this.chooseSuggestion = chooseSuggestion;
    this.questionIcon = questionIcon;
    this.suggestionIcon = suggestionIcon;
    this.topLine = topLine;
    this.tvTrapeziusHorizontal = tvTrapeziusHorizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachment is the explicit addView, so attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_choose_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Six checks in order; id always holds the id of the most recent lookup. Example: if
    // everything up to suggestion_icon is found but top_line is not, the fifth check breaks and
    // the message names top_line.
    missingId: {
      id = R.id.choose_question;
      RelativeLayout chooseQuestion = rootView.findViewById(id);
      if (chooseQuestion == null) {
        break missingId;
      }

      id = R.id.choose_suggestion;
      RelativeLayout chooseSuggestion = rootView.findViewById(id);
      if (chooseSuggestion == null) {
        break missingId;
      }

      id = R.id.question_icon;
      ImageView questionIcon = rootView.findViewById(id);
      if (questionIcon == null) {
        break missingId;
      }

      id = R.id.suggestion_icon;
      ImageView suggestionIcon = rootView.findViewById(id);
      if (suggestionIcon == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_trapezius_horizontal;
      View tvTrapeziusHorizontal = rootView.findViewById(id);
      if (tvTrapeziusHorizontal == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityChooseQuestionBinding((ConstraintLayout) rootView, chooseQuestion,
          chooseSuggestion, questionIcon, suggestionIcon, topLine, tvTrapeziusHorizontal);
    }
    // getResourceName maps the failing integer id to its readable name, so the exception
    // identifies the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
