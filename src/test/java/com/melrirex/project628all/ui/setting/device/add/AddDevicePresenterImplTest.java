/*
 * Checks that a scanned code lacking an sn parameter is turned down by the add-device presenter. A
 * stub view records whichever serial reaches addDeviceSuccess and the text of any toast, and the
 * test then expects no serial and the invalid-code message.
 */
package com.melrirex.project628all.ui.setting.device.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.Device;
import com.melrirex.project628all.bean.DeviceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Adding a chair: a scanned code without sn= is refused at once, with no call to the server. */
@RunWith(RobolectricTestRunner.class)
public class AddDevicePresenterImplTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Stays null unless addDeviceSuccess runs, so a null after doQRCode shows the code never got
     * as far as adding.
     */
    private String addedSn;
    /**
     * Holds toast text from either overload, so both are compared against the same string.
     */
    private String toast;

    @Test
    public void codeWithoutSnIsRefused() {
        new AddDevicePresenterImpl(context, new IAddDeviceView() {
            @Override public void getDeviceListSuccess(List<Device> deviceList) { }
            @Override public void getDeviceListFailure() { }
            @Override public void addDeviceSuccess(String sn, DeviceType device) { addedSn = sn; }
            @Override public void addDeviceFailure() { }
            @Override public void bindDeviceSuccess() { }
            @Override public void bindDeviceFailure() { }
            // The id overload is turned into text here so the assertion can compare it with
            // getString, whichever overload the presenter picks.
            @Override public void showToast(int contentId) { toast = context.getString(contentId); }
            @Override public void showToast(String content) { toast = content; }
        }).doQRCode("https://device.example/bind?id=628XF00000000007");
        assertNull(addedSn);
        assertEquals(context.getString(R.string.invalid_qr_code), toast);
    }
}
