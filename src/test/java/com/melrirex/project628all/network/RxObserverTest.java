package com.melrirex.project628all.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.melrirex.project628all.bean.BaseResponse;
import com.melrirex.project628all.bean.User;
import com.melrirex.project628all.bean.event.LoginEvent;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The presenters' calls: RetrofitManager sends the saved token and hands the answer to an
 * RxObserver, which splits it on errCode.
 */
@RunWith(RobolectricTestRunner.class)
public class RxObserverTest {

    private HttpServer server;
    private String answer;
    private String receivedToken;
    private String success;
    private String error;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/user/login", exchange -> {
            receivedToken = exchange.getRequestHeaders().getFirst("token");
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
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
    public void stopServer() {
        server.stop(0);
        System.clearProperty("project628.server");
    }

    private void login() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("user_token", "saved-token").commit();
        RetrofitManager manager = RetrofitManager.getInstance(context);
        manager.initServiceUrl();
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.setUserName("13800000000");
        loginEvent.setPassword("secret");
        loginEvent.setLoginType(2);
        manager.getData(manager.getApiService().doLogin(loginEvent), new RxObserver<BaseResponse<User>>(context) {
            @Override
            public void onSuccess(BaseResponse<User> value) {
                success = value.getData().getToken();
            }

            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                error = code + " " + msg;
            }
        });
        long deadline = System.currentTimeMillis() + 10_000;
        while (success == null && error == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void errCodeZeroIsSuccess() throws Exception {
        answer = "{\"errCode\":\"0\",\"errMsg\":\"\",\"data\":{\"token\":\"new-token\",\"user\":{\"userId\":7}}}";
        login();
        assertEquals("new-token", success);
        assertNull(error);
        assertEquals("saved-token", receivedToken);
    }

    @Test
    public void otherErrCodeIsErrorWithTheMessage() throws Exception {
        answer = "{\"errCode\":\"2202\",\"errMsg\":\"wrong password\",\"data\":null}";
        login();
        assertNull(success);
        assertEquals("2202 wrong password", error);
    }
}
