/*
 * Sends debug, info, warning and error messages to Android Log under the fixed tag "Uikit",
 * dropping null text, and dropping all output while isPrint is false.
 */
package com.melrirex.project.util;

import android.util.Log;

/**
 * description: Log类
 */
public class UikitLog {
    private static final String defaultTag = "Uikit";
    /**
     * Public and mutable, so one assignment anywhere turns all four methods on or off together.
     */
    public static boolean isPrint = true;

    public static void d(String text) {
        if (isPrint && text != null)
            Log.d(defaultTag, text);
    }

    public static void i(String text) {
        if (isPrint && text != null)
            Log.i(defaultTag, text);
    }

    public static void w(String text) {
        if (isPrint && text != null)
            Log.w(defaultTag, text);
    }

    public static void e(String text) {
        if (isPrint && text != null)
            Log.e(defaultTag, text);
    }
}
