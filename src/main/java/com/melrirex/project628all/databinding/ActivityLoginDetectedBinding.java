/*
 * Collects the views of the activity_login_detected layout under a RelativeLayout root, among them
 * a TexturePreviewView from the imported face library and the app's own FaceRoundView. inflate
 * builds the tree and passes it to bind. bind finds seven views by id in order and, if any is
 * absent, throws naming the first missing id. The root is held twice: privately for getRoot and as
 * the public rootView field, and both point at the same object.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.aip.face.TexturePreviewView;
import com.melrirex.project628all.R;
import com.melrirex.project628all.baiduface.widget.FaceRoundView;

public final class ActivityLoginDetectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final FrameLayout cameraLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TexturePreviewView previewView;

  @NonNull
  public final FaceRoundView rectView;

  /**
   * Not looked up by id: bind fills it with the root itself, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final ImageView textureView;

  private ActivityLoginDetectedBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cameraLayout, @NonNull ImageView closeIv,
      @NonNull TextView nameTextView, @NonNull TexturePreviewView previewView,
      @NonNull FaceRoundView rectView, @NonNull RelativeLayout rootView2,
      @NonNull ImageView successImage, @NonNull ImageView textureView) {
    this.rootView_ = rootView;
    this.cameraLayout = cameraLayout;
    this.closeIv = closeIv;
    this.nameTextView = nameTextView;
    this.previewView = previewView;
    this.rectView = rectView;
    this.rootView = rootView2;
    this.successImage = successImage;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityLoginDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws at addView. Otherwise the parent only informs
    // layout params.
    View root = inflater.inflate(R.layout.activity_login_detected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginDetectedBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.camera_layout;
      FrameLayout cameraLayout = rootView.findViewById(id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.preview_view;
      TexturePreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rect_view;
      FaceRoundView rectView = rootView.findViewById(id);
      if (rectView == null) {
        break missingId;
      }

      // The root doubles as the rootView field. This cast runs before the success_image and
      // texture_view lookups, so a root that is not a RelativeLayout throws ClassCastException
      // even when those two views are missing.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.success_image;
      ImageView successImage = rootView.findViewById(id);
      if (successImage == null) {
        break missingId;
      }

      // The view with id texture_view is bound as an ImageView. The implicit cast on this
      // assignment throws ClassCastException if the layout declares another type.
      id = R.id.texture_view;
      ImageView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      return new ActivityLoginDetectedBinding((RelativeLayout) rootView, cameraLayout, closeIv,
          nameTextView, previewView, rectView, rootView2, successImage, textureView);
    }
    // id holds the last id tried, for example R.id.rect_view when the FaceRoundView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
