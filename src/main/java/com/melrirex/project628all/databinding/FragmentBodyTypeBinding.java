/*
 * Holds typed references to the fifteen child views of the fragment_body_type layout under a
 * ScrollView root: a ProgressAnimator, a ConstraintLayout, two ImageViews and eleven TextViews.
 * Creation always runs inflate, then bind, then the private constructor. bind checks all fifteen
 * IDs in a fixed order and stops at the first one it cannot find. A holder therefore exists only
 * when the whole layout resolved, and callers reach the views through the public final fields.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.ProgressAnimator;

public final class FragmentBodyTypeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressAnimator animatorBodyType;

  @NonNull
  public final ConstraintLayout constraintLayoutBodyType;

  @NonNull
  public final ImageView ivBgBodyType;

  @NonNull
  public final ImageView ivBodyType;

  @NonNull
  public final TextView lin21;

  @NonNull
  public final TextView lin31;

  @NonNull
  public final TextView line22;

  @NonNull
  public final TextView line32;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView tvBodyTypeContent;

  @NonNull
  public final TextView tvBodyTypeTitle;

  @NonNull
  public final TextView tvTrapeziusHorizontal;

  @NonNull
  public final TextView tvTrapeziusVertical;

  private FragmentBodyTypeBinding(@NonNull ScrollView rootView,
      @NonNull ProgressAnimator animatorBodyType,
      @NonNull ConstraintLayout constraintLayoutBodyType, @NonNull ImageView ivBgBodyType,
      @NonNull ImageView ivBodyType, @NonNull TextView lin21, @NonNull TextView lin31,
      @NonNull TextView line22, @NonNull TextView line32, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView tvBodyTypeContent,
      @NonNull TextView tvBodyTypeTitle, @NonNull TextView tvTrapeziusHorizontal,
      @NonNull TextView tvTrapeziusVertical) {
    this.rootView = rootView;
    this.animatorBodyType = animatorBodyType;
    this.constraintLayoutBodyType = constraintLayoutBodyType;
    this.ivBgBodyType = ivBgBodyType;
    this.ivBodyType = ivBodyType;
    this.lin21 = lin21;
    this.lin31 = lin31;
    this.line22 = line22;
    this.line32 = line32;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.tvBodyTypeContent = tvBodyTypeContent;
    this.tvBodyTypeTitle = tvBodyTypeTitle;
    this.tvTrapeziusHorizontal = tvTrapeziusHorizontal;
    this.tvTrapeziusVertical = tvTrapeziusVertical;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to ScrollView, so callers can use
   * scrolling methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBodyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBodyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attachToRoot stays false; the explicit addView
    // below does the attaching, so attachToParent=true with a null parent cannot work.
    View root = inflater.inflate(R.layout.fragment_body_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBodyTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break carries the failing ID out of the block.
    // For example, if text2 is absent, id holds R.id.text2 when the break fires, even though text1
    // and everything before it were found.
    missingId: {
      id = R.id.animator_body_type;
      // findViewById searches rootView itself and its descendants. A duplicate ID inside the
      // layout binds to whichever view that search reaches first.
      ProgressAnimator animatorBodyType = rootView.findViewById(id);
      if (animatorBodyType == null) {
        break missingId;
      }

      id = R.id.constraint_layout_body_type;
      ConstraintLayout constraintLayoutBodyType = rootView.findViewById(id);
      if (constraintLayoutBodyType == null) {
        break missingId;
      }

      id = R.id.iv_bg_body_type;
      ImageView ivBgBodyType = rootView.findViewById(id);
      if (ivBgBodyType == null) {
        break missingId;
      }

      id = R.id.iv_body_type;
      ImageView ivBodyType = rootView.findViewById(id);
      if (ivBodyType == null) {
        break missingId;
      }

      id = R.id.lin21;
      TextView lin21 = rootView.findViewById(id);
      if (lin21 == null) {
        break missingId;
      }

      id = R.id.lin31;
      TextView lin31 = rootView.findViewById(id);
      if (lin31 == null) {
        break missingId;
      }

      id = R.id.line22;
      TextView line22 = rootView.findViewById(id);
      if (line22 == null) {
        break missingId;
      }

      id = R.id.line32;
      TextView line32 = rootView.findViewById(id);
      if (line32 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv_body_type_content;
      TextView tvBodyTypeContent = rootView.findViewById(id);
      if (tvBodyTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_body_type_title;
      TextView tvBodyTypeTitle = rootView.findViewById(id);
      if (tvBodyTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_trapezius_horizontal;
      TextView tvTrapeziusHorizontal = rootView.findViewById(id);
      if (tvTrapeziusHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_trapezius_vertical;
      TextView tvTrapeziusVertical = rootView.findViewById(id);
      if (tvTrapeziusVertical == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView. A root of another type fails here with
      // ClassCastException rather than with the missing-ID message below.
      return new FragmentBodyTypeBinding((ScrollView) rootView, animatorBodyType,
          constraintLayoutBodyType, ivBgBodyType, ivBodyType, lin21, lin31, line22, line32, text1,
          text2, text3, tvBodyTypeContent, tvBodyTypeTitle, tvTrapeziusHorizontal,
          tvTrapeziusVertical);
    }
    // getResourceName returns the full package:type/entry form of the ID, so the message names the
    // exact layout child that was not found. It throws Resources.NotFoundException itself if these
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
