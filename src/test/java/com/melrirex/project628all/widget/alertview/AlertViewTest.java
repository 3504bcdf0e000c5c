/*
 * Builds the device-list alert in a Robolectric activity with a list view added. It clicks the
 * title's right icon and both buttons, then checks the positions the item listener gets and that
 * clicking does not dismiss the dialog.
 */
package com.melrirex.project628all.widget.alertview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melrirex.project628all.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The device list dialog as AddDeviceActivity builds it: cancel, one confirm button, refresh. */
@RunWith(RobolectricTestRunner.class)
public class AlertViewTest {

    @Test
    public void buttonsReportCancelRefreshAndConfirmPositions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> positions = new ArrayList<>();
        AlertView alertView = new AlertView("title", null, "cancel", new String[]{"sure"}, null,
                activity, AlertView.Style.Alert, "refresh", (o, position) -> positions.add(position));
        alertView.addExtView(new ListView(activity));
        alertView.show();
        // The dialog is read from Robolectric's record of the latest dialog shown, so show() must
        // have created and shown it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup buttons = dialog.findViewById(R.id.loAlertButtons);
        dialog.findViewById(R.id.tvAlertTitle_icon_right).performClick();
        buttons.getChildAt(0).performClick();
        buttons.getChildAt(1).performClick();
        // Order follows the clicks. The right title icon reports -2, the button row's first child
        // -1, and its second child 0, the index of "sure" in the one-element button array.
        assertEquals(Arrays.asList(-2, -1, 0), positions);
        // a click leaves closing to the listener
        assertTrue(alertView.isShowing());
        alertView.dismiss();
        assertFalse(alertView.isShowing());
    }
}
