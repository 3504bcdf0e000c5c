/*
 * Binds R.layout.activity_face to typed references for its camera container, TexturePreviewView,
 * FaceRoundView, WaveView, success image and three text views, under a ConstraintLayout root. Both
 * inflate overloads build the tree and delegate to bind. bind looks up the eight IDs once each, in
 * a fixed order, and either builds an instance holding them all or throws an exception naming the
 * first ID it could not find. Since the constructor is private, no instance exists with a missing
 * view.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baidu.aip.face.TexturePreviewView;
import com.melrirex.project628all.R;
import com.melrirex.project628all.baiduface.widget.FaceRoundView;
import com.melrirex.project628all.baiduface.widget.WaveView;

public final class ActivityFaceBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind's cast requires the layout root to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout cameraLayout;
    @NonNull
    public final FaceRoundView faceRoundView;
    @NonNull
    public final ImageView ivFaceSuccess;
    @NonNull
    public final TexturePreviewView previewView;
    @NonNull
    public final TextView tvFace;
    @NonNull
    public final TextView tvFaceHint;
    @NonNull
    public final TextView tvFaceIn;
    @NonNull
    public final WaveView waveView;

    /**
     * Called only from bind, after every one of the eight views was found.
     */
    private ActivityFaceBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout cameraLayout, @NonNull FaceRoundView faceRoundView,
            @NonNull ImageView ivFaceSuccess, @NonNull TexturePreviewView previewView,
            @NonNull TextView tvFace, @NonNull TextView tvFaceHint, @NonNull TextView tvFaceIn,
            @NonNull WaveView waveView) {
        this.rootView = rootView;
        this.cameraLayout = cameraLayout;
        this.faceRoundView = faceRoundView;
        this.ivFaceSuccess = ivFaceSuccess;
        this.previewView = previewView;
        this.tvFace = tvFace;
        this.tvFaceHint = tvFaceHint;
        this.tvFaceIn = tvFaceIn;
        this.waveView = waveView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams during inflation; attaching is done manually
        // below, and a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_face, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaceBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so when a break leaves the block it names the view that
        // was not found; with both preview_view and wave_view absent, preview_view is reported
        // because it is checked first.
        missingId: {
            id = R.id.camera_layout;
            FrameLayout cameraLayout = rootView.findViewById(id);
            if (cameraLayout == null) {
                break missingId;
            }

            id = R.id.face_round_view;
            // findViewById is generic, so if the view under face_round_view is not a FaceRoundView
            // the assignment throws ClassCastException rather than returning null.
            FaceRoundView faceRoundView = rootView.findViewById(id);
            if (faceRoundView == null) {
                break missingId;
            }

            id = R.id.iv_face_success;
            ImageView ivFaceSuccess = rootView.findViewById(id);
            if (ivFaceSuccess == null) {
                break missingId;
            }

            id = R.id.preview_view;
            // The same generic lookup applies here: a view of another type under preview_view
            // fails with ClassCastException, not with the missing-view message.
            TexturePreviewView previewView = rootView.findViewById(id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.tv_face;
            TextView tvFace = rootView.findViewById(id);
            if (tvFace == null) {
                break missingId;
            }

            id = R.id.tv_face_hint;
            TextView tvFaceHint = rootView.findViewById(id);
            if (tvFaceHint == null) {
                break missingId;
            }

            id = R.id.tv_face_in;
            TextView tvFaceIn = rootView.findViewById(id);
            if (tvFaceIn == null) {
                break missingId;
            }

            id = R.id.wave_view;
            WaveView waveView = rootView.findViewById(id);
            if (waveView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded.
            return new ActivityFaceBinding((ConstraintLayout) rootView, cameraLayout, faceRoundView,
                    ivFaceSuccess, previewView, tvFace, tvFaceHint, tvFaceIn, waveView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers receive either a full binding or none at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
