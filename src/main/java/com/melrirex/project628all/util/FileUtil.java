/*
 * Creates a file on disk when it is missing, making its parent directory first, and returns the
 * same File for chaining. The String overload only wraps the path in a File. A null result means
 * an IOException occurred; failed mkdirs or createNewFile calls are only logged.
 */
package com.melrirex.project628all.util;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    private static final String TAG = FileUtil.class.getSimpleName();

    public static File createNewFile(File file) {
        try {
            if (file.exists()) {
                return file;
            }
            File tempFile = file.getParentFile();
            if (tempFile != null && !tempFile.exists()) {
                boolean mkdirs = tempFile.mkdirs();
                LogUtil.i(TAG, "createNewFile --- mkdirs = " + mkdirs);
                // If mkdirs fails, a single-level mkdir is tried, which can only work when the
                // grandparent directory already exists.
                if (!mkdirs) {
                    boolean mkdir = tempFile.mkdir();
                    LogUtil.i(TAG, "createNewFile --- mkdir = " + mkdir);
                }
            }
            // The File is returned whether or not this call reported creating it, so callers
            // should not treat a non-null result as proof that the file exists.
            if (!file.exists()) {
                boolean newFile = file.createNewFile();
                LogUtil.i(TAG, "createNewFile --- createNewFile = " + newFile);
            }
            return file;
        } catch (IOException e) {
            LogUtil.e(TAG, "createNewFile --- e.getMessage() = " + e.getMessage());
            return null;
        }
    }

    public static File createNewFile(String path) {
        return createNewFile(new File(path));
    }

}
