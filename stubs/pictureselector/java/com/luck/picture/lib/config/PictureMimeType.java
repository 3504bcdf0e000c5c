// Stands in for PictureSelector's PictureMimeType (com.luck.picture.lib.config): which media the gallery lists.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;

    /** Pictures only. */
    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
