package com.melrirex.project628all.ui.setting.device.add;

import static org.junit.Assert.assertEquals;

import com.melrirex.project628all.bean.Device;
import com.melrirex.project628all.bean.DeviceType;
import com.melrirex.project628all.network.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Adding a chair: the scanned serial's type, the binding, then the user's device list. */
@RunWith(RobolectricTestRunner.class)
public class AddDevicePresenterImplTest {

    private StubBackend backend;
    private DeviceType scanned;
    private boolean bound;
    private List<Device> listed;

    @Before
    public void start() throws Exception {
        backend = new StubBackend();
        backend.signUp("13800000001", "secret");
    }

    @After
    public void stop() throws Exception {
        backend.stop();
    }

    @Test
    public void aBoundChairIsListed() throws Exception {
        AddDevicePresenterImpl presenter = new AddDevicePresenterImpl(backend.context, new IAddDeviceView() {
            @Override public void getDeviceListSuccess(List<Device> deviceList) { listed = deviceList; }
            @Override public void getDeviceListFailure() { }
            @Override public void addDeviceSuccess(String sn, DeviceType device) { scanned = device; }
            @Override public void addDeviceFailure() { }
            @Override public void bindDeviceSuccess() { bound = true; }
            @Override public void bindDeviceFailure() { }
            @Override public void showToast(int contentId) { }
            @Override public void showToast(String content) { }
        });
        presenter.doQRCode("project628://device?sn=628XF00000000007");
        StubBackend.await(() -> scanned != null);
        presenter.doBindDevice("628XF00000000007", scanned);
        StubBackend.await(() -> bound);
        presenter.getDeviceList();
        StubBackend.await(() -> listed != null);

        assertEquals(1, listed.size());
        assertEquals("628XF00000000007", listed.get(0).getSn());
        assertEquals("EC-628X-04", listed.get(0).getType_code());
    }
}
