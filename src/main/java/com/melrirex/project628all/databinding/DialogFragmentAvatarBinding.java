/*
 * Binds the dialog_fragment_avatar layout, whose LinearLayout root holds four ImageViews and four
 * TextViews. inflate creates the view tree and passes its root to bind. bind resolves every child
 * by ID in one fixed order and returns a binding only when all eight are found; otherwise it
 * throws, naming the first missing ID. The private constructor sets each field once, so an
 * instance always holds a complete set of views.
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

public final class DialogFragmentAvatarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFather;

  @NonNull
  public final ImageView ivGrandfather;

  @NonNull
  public final ImageView ivGrandmother;

  @NonNull
  public final ImageView ivMother;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvQuickSelect;

  @NonNull
  public final TextView tvSelectPhoto;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * Called only from bind, once all eight lookups have returned views.
   */
  private DialogFragmentAvatarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFather,
      @NonNull ImageView ivGrandfather, @NonNull ImageView ivGrandmother,
      @NonNull ImageView ivMother, @NonNull TextView tvCancel, @NonNull TextView tvQuickSelect,
      @NonNull TextView tvSelectPhoto, @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.ivFather = ivFather;
    this.ivGrandfather = ivGrandfather;
    this.ivGrandmother = ivGrandmother;
    this.ivMother = ivMother;
    this.tvCancel = tvCancel;
    this.tvQuickSelect = tvQuickSelect;
    this.tvSelectPhoto = tvSelectPhoto;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view. It also makes inflate return the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.dialog_fragment_avatar, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id left at that view's ID. For instance, a
    // layout lacking only tv_cancel passes the four image lookups and stops at the fifth.
    missingId: {
      id = R.id.iv_father;
      ImageView ivFather = rootView.findViewById(id);
      if (ivFather == null) {
        break missingId;
      }

      id = R.id.iv_grandfather;
      ImageView ivGrandfather = rootView.findViewById(id);
      if (ivGrandfather == null) {
        break missingId;
      }

      id = R.id.iv_grandmother;
      ImageView ivGrandmother = rootView.findViewById(id);
      if (ivGrandmother == null) {
        break missingId;
      }

      id = R.id.iv_mother;
      ImageView ivMother = rootView.findViewById(id);
      if (ivMother == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_quick_select;
      TextView tvQuickSelect = rootView.findViewById(id);
      if (tvQuickSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_photo;
      TextView tvSelectPhoto = rootView.findViewById(id);
      if (tvSelectPhoto == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = rootView.findViewById(id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new DialogFragmentAvatarBinding((LinearLayout) rootView, ivFather, ivGrandfather,
          ivGrandmother, ivMother, tvCancel, tvQuickSelect, tvSelectPhoto, tvTakePhoto);
    }
    // Reachable only via break; the resource name of the failed ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
