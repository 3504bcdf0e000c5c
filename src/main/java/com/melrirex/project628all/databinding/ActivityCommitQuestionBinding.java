/*
 * Binds the activity_commit_question layout, whose root is a ScrollView rather than a
 * ConstraintLayout. The nine children include the project's MyEditText and
 * ChoosePicView.NoScrollGridView widgets alongside stock TextViews and a RelativeLayout. inflate
 * builds the layout and defers to bind, which finds every child in order and casts the root to
 * ScrollView. It throws with the name of the first missing id, so a returned binding never holds a
 * null field.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.ChoosePicView.NoScrollGridView;
import com.melrirex.project628all.widget.MyEditText;

public final class ActivityCommitQuestionBinding implements ViewBinding {
  /**
   * getRoot returns this ScrollView type directly, so callers need no cast to use scrolling
   * methods.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the project's MyEditText, so a plain EditText at this id makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final MyEditText activityCommitQudetionEdt;

  @NonNull
  public final RelativeLayout activityCommitQuestionRlTop;

  @NonNull
  public final TextView activityCommitQuestionTvChoose;

  @NonNull
  public final TextView maxLength;

  @NonNull
  public final TextView maxPic;

  /**
   * Typed as the NoScrollGridView nested inside ChoosePicView; the view at R.id.photo must be that
   * exact class or a subclass of it.
   */
  @NonNull
  public final NoScrollGridView photo;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvEdtLength;

  @NonNull
  public final TextView tvServiceHotline;

  private ActivityCommitQuestionBinding(@NonNull ScrollView rootView,
      @NonNull MyEditText activityCommitQudetionEdt,
      @NonNull RelativeLayout activityCommitQuestionRlTop,
      @NonNull TextView activityCommitQuestionTvChoose, @NonNull TextView maxLength,
      @NonNull TextView maxPic, @NonNull NoScrollGridView photo, @NonNull TextView tvCommit,
      @NonNull TextView tvEdtLength, @NonNull TextView tvServiceHotline) {
    this.rootView = rootView;
    this.activityCommitQudetionEdt = activityCommitQudetionEdt;
    this.activityCommitQuestionRlTop = activityCommitQuestionRlTop;
    this.activityCommitQuestionTvChoose = activityCommitQuestionTvChoose;
    this.maxLength = maxLength;
    this.maxPic = maxPic;
    this.photo = photo;
    this.tvCommit = tvCommit;
    this.tvEdtLength = tvEdtLength;
    this.tvServiceHotline = tvServiceHotline;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommitQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommitQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachment goes through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_commit_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommitQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Nine checks in a fixed order, each recording its id before searching. Example: if
    // activity_commit_qudetion_edt through max_pic are found but photo is not, the sixth check
    // breaks with id equal to R.id.photo, and tv_commit, tv_edt_length and tv_service_hotline are
    // never looked up.
    missingId: {
      id = R.id.activity_commit_qudetion_edt;
      MyEditText activityCommitQudetionEdt = rootView.findViewById(id);
      if (activityCommitQudetionEdt == null) {
        break missingId;
      }

      id = R.id.activity_commit_question_rl_top;
      RelativeLayout activityCommitQuestionRlTop = rootView.findViewById(id);
      if (activityCommitQuestionRlTop == null) {
        break missingId;
      }

      id = R.id.activity_commit_question_tv_choose;
      TextView activityCommitQuestionTvChoose = rootView.findViewById(id);
      if (activityCommitQuestionTvChoose == null) {
        break missingId;
      }

      id = R.id.max_length;
      TextView maxLength = rootView.findViewById(id);
      if (maxLength == null) {
        break missingId;
      }

      id = R.id.max_pic;
      TextView maxPic = rootView.findViewById(id);
      if (maxPic == null) {
        break missingId;
      }

      id = R.id.photo;
      NoScrollGridView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_edt_length;
      TextView tvEdtLength = rootView.findViewById(id);
      if (tvEdtLength == null) {
        break missingId;
      }

      id = R.id.tv_service_hotline;
      TextView tvServiceHotline = rootView.findViewById(id);
      if (tvServiceHotline == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; a ConstraintLayout or other root
      // would throw ClassCastException here.
      return new ActivityCommitQuestionBinding((ScrollView) rootView, activityCommitQudetionEdt,
          activityCommitQuestionRlTop, activityCommitQuestionTvChoose, maxLength, maxPic, photo,
          tvCommit, tvEdtLength, tvServiceHotline);
    }
    // Converts the recorded id to its resource name so the NullPointerException message points at
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
