/*
 * Binds the R.layout.dialog_notice_face view tree, whose LinearLayout root must contain the
 * ImageView faceDialogIvClose and the TextView faceDialogTvOk. Inflate creates the tree and hands
 * it to bind, which checks both children and then either builds the holder or throws.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class DialogNoticeFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView faceDialogIvClose;

  @NonNull
  public final TextView faceDialogTvOk;

  private DialogNoticeFaceBinding(@NonNull LinearLayout rootView, @NonNull ImageView faceDialogIvClose,
      @NonNull TextView faceDialogTvOk) {
    this.rootView = rootView;
    this.faceDialogIvClose = faceDialogIvClose;
    this.faceDialogTvOk = faceDialogTvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the inflated view itself. The
    // parent, if any, only supplies layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_notice_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeFaceBinding bind(@NonNull View rootView) {
    int id;
    // If face_dialog_iv_close is missing, the block exits before face_dialog_tv_ok is searched, so
    // each call reports at most one absent id.
    missingId: {
      id = R.id.face_dialog_iv_close;
      ImageView faceDialogIvClose = rootView.findViewById(id);
      if (faceDialogIvClose == null) {
        break missingId;
      }

      id = R.id.face_dialog_tv_ok;
      TextView faceDialogTvOk = rootView.findViewById(id);
      if (faceDialogTvOk == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogNoticeFaceBinding((LinearLayout) rootView, faceDialogIvClose,
          faceDialogTvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
