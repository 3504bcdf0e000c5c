package com.melrirex.project628all.baiduface.utils;

/**
 * The face screens' log calls, handed on to the app's own util.LogUtil (which decides whether to
 * log at all).
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        com.melrirex.project628all.util.LogUtil.i(tag, msg);
    }
}
