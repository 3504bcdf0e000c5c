// Stands in for Umeng share's ContextUtil (com.umeng.socialize.utils): the application context the
// Umeng parts were last given.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context sContext;

    /** Called by the Umeng stand-ins (UMShareAPI, MobclickAgent) with the context the app hands them. */
    public static void setContext(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getContext() {
        return sContext;
    }

    /** The app's package name, or null before any Umeng part was given a context. */
    public static String getPackageName() {
        return sContext == null ? null : sContext.getPackageName();
    }
}
