// Stands in for PictureSelector (com.luck.picture.lib), as customised for this app: a plain
// gallery of the device's pictures (PictureSelectorActivity) that returns those picked.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PictureSelector {
    static final String EXTRA_RESULT = "extra_result_media";

    final Activity mActivity;
    final Locale mLocale;

    private PictureSelector(Activity activity, Locale locale) {
        mActivity = activity;
        mLocale = locale;
    }

    /** A gallery started from activity, its texts in locale. */
    public static PictureSelector create(Activity activity, Locale locale) {
        return new PictureSelector(activity, locale);
    }

    /** Starts the options for a gallery of mimeType (PictureMimeType.ofImage()). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** The pictures picked, from the result the gallery returned; empty without one. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null && data.getSerializableExtra(EXTRA_RESULT) != null) {
            return (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT);
        }
        return new ArrayList<>();
    }
}
