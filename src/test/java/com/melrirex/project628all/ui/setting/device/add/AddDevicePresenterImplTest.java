package com.melrirex.project628all.ui.setting.device.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.Device;
import com.melrirex.project628all.bean.DeviceType;
import com.melrirex.project628all.network.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Adding a chair: a scanned code gives the device type of its sn= part, the binding follows, and
 * the chair is in the user's device list. A code without sn= is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDevicePresenterImplTest {

    private StubBackend backend;
    private String addedSn;
    private DeviceType scanned;
    private boolean bound;
    private List<Device> listed;
    private String toast;
    private AddDevicePresenterImpl presenter;

    @Before
    public void start() throws Exception {
        backend = new StubBackend();
        backend.signUp("13800000001", "secret");
        presenter = new AddDevicePresenterImpl(backend.context, new IAddDeviceView() {
            @Override public void getDeviceListSuccess(List<Device> deviceList) { listed = deviceList; }
            @Override public void getDeviceListFailure() { }
            @Override public void addDeviceSuccess(String sn, DeviceType device) { addedSn = sn; scanned = device; }
            @Override public void addDeviceFailure() { }
            @Override public void bindDeviceSuccess() { bound = true; }
            @Override public void bindDeviceFailure() { }
            @Override public void showToast(int contentId) { toast = backend.context.getString(contentId); }
            @Override public void showToast(String content) { toast = content; }
        });
    }

    @After
    public void stop() throws Exception {
        backend.stop();
    }

    @Test
    public void aScannedChairOnceBoundIsListed() throws Exception {
        presenter.doQRCode("https://device.example/bind?sn=628XF00000000007&model=628X");
        StubBackend.await(() -> scanned != null);
        assertEquals("628XF00000000007", addedSn);
        presenter.doBindDevice(addedSn, scanned);
        StubBackend.await(() -> bound);
        presenter.getDeviceList();
        StubBackend.await(() -> listed != null);

        assertEquals(1, listed.size());
        assertEquals("628XF00000000007", listed.get(0).getSn());
        assertEquals("EC-628X-04", listed.get(0).getType_code());
    }

    @Test
    public void codeWithoutSnIsRefused() throws Exception {
        presenter.doQRCode("https://device.example/bind?id=628XF00000000007");
        assertNull(addedSn);
        assertEquals(backend.context.getString(R.string.invalid_qr_code), toast);
    }
}
