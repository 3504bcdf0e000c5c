package com.melrirex.project628all.ui.setting.device.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.Device;
import com.melrirex.project628all.bean.DeviceType;
import com.melrirex.project628all.network.RetrofitManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A scanned code adds a device by the value of its sn= parameter; a code without one is refused
 * without asking the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDevicePresenterImplTest {

    private HttpServer server;
    private String askedQuery;
    private String addedSn;
    private String toast;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/device/type", exchange -> {
            askedQuery = exchange.getRequestURI().getQuery();
            byte[] body = "{\"errCode\":\"0\",\"errMsg\":\"\",\"data\":{\"id\":3,\"name\":\"628X\",\"code\":\"628X\"}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("project628.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() throws Exception {
        server.stop(0);
        System.clearProperty("project628.server");
        // The manager keeps the server and the Application it was made with, and every
        // Robolectric test has its own Application: the next test makes a new one.
        Field instance = RetrofitManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void scan(String code) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        new AddDevicePresenterImpl(context, new View()).doQRCode(code);
        long deadline = System.currentTimeMillis() + 10_000;
        while (addedSn == null && toast == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void snParameterOfTheScannedCodeIsAdded() throws Exception {
        scan("https://device.example/bind?sn=ZX628X0001&model=628X");
        assertEquals("sn=ZX628X0001", askedQuery);
        assertEquals("ZX628X0001", addedSn);
    }

    @Test
    public void codeWithoutSnIsRefused() throws Exception {
        scan("https://device.example/bind?id=ZX628X0001");
        assertNull(askedQuery);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.invalid_qr_code), toast);
    }

    private class View implements IAddDeviceView {
        @Override
        public void getDeviceListSuccess(List<Device> deviceList) {
        }

        @Override
        public void getDeviceListFailure() {
        }

        @Override
        public void addDeviceSuccess(String sn, DeviceType device) {
            addedSn = sn;
        }

        @Override
        public void addDeviceFailure() {
        }

        @Override
        public void bindDeviceSuccess() {
        }

        @Override
        public void bindDeviceFailure() {
        }

        @Override
        public void showToast(int contentId) {
            toast = RuntimeEnvironment.getApplication().getString(contentId);
        }

        @Override
        public void showToast(String content) {
            toast = content;
        }
    }
}
