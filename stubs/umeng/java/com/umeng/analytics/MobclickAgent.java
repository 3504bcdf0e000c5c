// Stands in for Umeng analytics' MobclickAgent (com.umeng.analytics), an analytics service. The
// served com.umeng.umsdk:common 9.5.6 fails the JVM's bytecode verifier under Robolectric, so this
// stand-in writes the page sessions and events to the log instead of sending them.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.umeng.socialize.utils.ContextUtil;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static final Map<String, Long> sPageStarts = new HashMap<>();

    /** A page (activity) came to the front. */
    public static void onResume(Context context) {
        ContextUtil.setContext(context);
        sPageStarts.put(context.getClass().getName(), SystemClock.elapsedRealtime());
    }

    /** The page left the front: logs how long it was shown. */
    public static void onPause(Context context) {
        Long start = sPageStarts.remove(context.getClass().getName());
        if (start != null) {
            Log.i(TAG, "page " + context.getClass().getName() + " " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }

    /** Counts event eventId with its attributes. */
    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        ContextUtil.setContext(context);
        Log.i(TAG, "event " + eventId + " " + map);
    }
}
