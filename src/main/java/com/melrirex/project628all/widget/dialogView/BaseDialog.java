/*
 * Dialog base with no title bar and a transparent window background, and with cancelling by back
 * key or outside touch turned off.
 */
package com.melrirex.project628all.widget.dialogView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);

        Window window = getWindow();
        if (window != null) {
            // Window features must be requested before setContentView, which subclasses call after
            // this constructor returns.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        setCancelable(false);
    }
}
