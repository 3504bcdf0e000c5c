/*
 * Shows a text message briefly in a short toast for the given context.
 */
package com.melrirex.project628all.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
