/*
 * Checks that refusing the update's permission request ends in the dialog asking the user to grant
 * it by hand. The update is started from a real activity, the recorded request is answered with a
 * denial for every permission asked for, and the latest dialog's message is compared with the
 * manual-setting text.
 */
package com.melrirex.project628all.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.ui.setting.EngineeringModeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The update's storage permission, denied, through PermissionGen to BaseActivity's @PermissionFail. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateUtilPermissionTest {

    @Test
    public void deniedPermissionShowsTheManualSettingDialog() {
        // setup runs the activity through create, start and resume, so it can take a permission
        // request and show a dialog.
        EngineeringModeActivity activity = Robolectric.buildActivity(EngineeringModeActivity.class).setup().get();
        new AppUpdateUtil(activity, null).doUpdate();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // One denial per permission asked for, so the answer matches the request in length and
        // order.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // The recorded request code is sent back, which lets the request be matched and routed to
        // the failure handler.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.manual_setting), message.getText().toString());
    }
}
