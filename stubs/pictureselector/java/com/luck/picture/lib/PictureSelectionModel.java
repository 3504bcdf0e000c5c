// Stands in for PictureSelector's PictureSelectionModel (com.luck.picture.lib): the gallery's options.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The plain gallery follows: theme, maximum and minimum number, columns, single (1) or multiple
 * (2) selection, previewImage (a long press shows the picture), thumbnail size (glideOverride
 * times sizeMultiplier), compress with minimumCompressSize (KB), isGif and the pictures already
 * picked. It has no camera cell, cropping, video or audio, so isCamera, imageFormat,
 * withAspectRatio, hideBottomControls, previewVideo, enablePreviewAudio, isZoomAnim and
 * previewEggs are kept only.
 */
public class PictureSelectionModel {
    private final PictureSelector mSelector;
    private final Intent mIntent;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        mSelector = selector;
        mIntent = new Intent(selector.mActivity, PictureSelectorActivity.class);
        mIntent.putExtra("mimeType", mimeType);
        mIntent.putExtra("locale", selector.mLocale);
    }

    public PictureSelectionModel theme(int themeStyleId) {
        mIntent.putExtra("theme", themeStyleId);
        return this;
    }

    public PictureSelectionModel maxSelectNumber(int maxSelectNum) {
        mIntent.putExtra("maxSelectNum", maxSelectNum);
        return this;
    }

    public PictureSelectionModel minSelectNumber(int minSelectNum) {
        mIntent.putExtra("minSelectNum", minSelectNum);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        mIntent.putExtra("imageSpanCount", imageSpanCount);
        return this;
    }

    /** 1: one picture, returned when tapped; 2: several, returned with the done button. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mIntent.putExtra("selectionMode", selectionMode);
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        mIntent.putExtra("previewImage", enable);
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        mIntent.putExtra("previewVideo", enable);
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        mIntent.putExtra("enablePreviewAudio", enable);
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        mIntent.putExtra("isCamera", isCamera);
        return this;
    }

    public PictureSelectionModel imageFormat(String suffixType) {
        mIntent.putExtra("imageFormat", suffixType);
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        mIntent.putExtra("zoomAnim", zoomAnim);
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        mIntent.putExtra("sizeMultiplier", sizeMultiplier);
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        mIntent.putExtra("compress", isCompress);
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        mIntent.putExtra("overrideWidth", width);
        mIntent.putExtra("overrideHeight", height);
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        mIntent.putExtra("aspectRatioX", aspectRatioX);
        mIntent.putExtra("aspectRatioY", aspectRatioY);
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        mIntent.putExtra("hideBottomControls", hide);
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        mIntent.putExtra("isGif", isGif);
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        mIntent.putExtra("selectionMedia", new ArrayList<>(selectionMedia));
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        mIntent.putExtra("previewEggs", previewEggs);
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        mIntent.putExtra("minimumCompressSize", size);
        return this;
    }

    /** Opens the gallery; its pictures come back to onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        mSelector.mActivity.startActivityForResult(mIntent, requestCode);
    }
}
