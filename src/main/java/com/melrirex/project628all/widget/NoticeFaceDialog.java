/*
 * Dialog that asks the user to go to the face screen. The close icon only dismisses it, while the
 * confirm button opens FaceActivity with faceType 2 and then dismisses.
 */
package com.melrirex.project628all.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import com.melrirex.project628all.R;
import com.melrirex.project628all.ui.account.face.FaceActivity;

public class NoticeFaceDialog extends Dialog {

    public NoticeFaceDialog(Context context) {
        super(context, R.style.BaseDialog);

        Window window = this.getWindow();
        if (null != window) {
            window.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        }
        setContentView(R.layout.dialog_notice_face);

        // Back presses and outside taps do not close it; the two buttons below do.
        setCancelable(false);

        // 取消
        findViewById(R.id.face_dialog_iv_close).setOnClickListener(view -> dismiss());

        // 跳转人脸页面
        findViewById(R.id.face_dialog_tv_ok).setOnClickListener(view -> {
            Intent intent = new Intent(context, FaceActivity.class);
            intent.putExtra("faceType", 2);
            context.startActivity(intent);
            dismiss();
        });
    }
}
