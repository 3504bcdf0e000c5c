// Stands in for the chart library's (MPAndroidChart 3.0.1, renamed package chart_3_0_1v) Utils.
package com.github.mikephil.chart_3_0_1v.utils;

import android.os.Build;

public abstract class Utils {

    /** The platform API level of the running device. */
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
