package com.melrirex.project628all.baiduface.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Keeps the face picture taken by the camera as a JPEG in the app's internal files directory.
 */
public class ImageSaveUtil {

    private static final String TAG = ImageSaveUtil.class.getSimpleName();

    /**
     * Writes the bitmap as a JPEG under fileName, replacing an earlier one; a failure is only logged.
     */
    public static void saveCameraBitmap(Context context, Bitmap bitmap, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogUtil.i(TAG, "saveCameraBitmap --- " + e);
        }
    }

    /**
     * @return the path saveCameraBitmap writes fileName to (the file may not exist)
     */
    public static String loadCameraBitmapPath(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName).getAbsolutePath();
    }
}
