/*
 * Checks how a refused face login reaches the screen, using a loopback HTTP server that answers
 * /api/user/login with whatever JSON the test stored in answer. The server's URL is handed to the
 * app through the project628.server system property, and FacePresenterImpl.doLogin is then driven
 * with a small temporary image file. The view's callbacks record the user, the failure flag and
 * the toast text in fields. faceLogin pumps the main looper until a toast arrives, so answer must
 * be set before it is called.
 */
package com.melrirex.project628all.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.melrirex.project628all.bean.User;
import com.melrirex.project628all.ui.account.face.FacePresenterImpl;
import com.melrirex.project628all.ui.account.face.IFaceView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A refusal as FacePresenterImpl's face login gets it: RxObserver hands the answer's errCode and
 * errMsg to onError, and the server's message is what the person reads.
 */
@RunWith(RobolectricTestRunner.class)
public class RxObserverTest {

    private HttpServer server;
    /**
     * Read by the handler at request time, so each test sets it before calling faceLogin.
     */
    private String answer;
    /**
     * Written by the view callbacks on the main looper; toast also serves as the signal that the
     * login has finished.
     */
    private User loggedIn;
    private boolean failed;
    private String toast;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/user/login", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The declared length equals the body's byte count, so the client reads exactly that
            // body.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Built from the port actually bound, and ending in a slash as Retrofit base URLs must.
        System.setProperty("project628.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so a later test does not reach this stopped server.
        System.clearProperty("project628.server");
    }

    private void faceLogin() throws Exception {
        // The server never reads the upload, so three bytes are enough to make the file exist.
        File face = File.createTempFile("face", ".jpg");
        face.deleteOnExit();
        Files.write(face.toPath(), new byte[]{1, 2, 3});
        Context context = RuntimeEnvironment.getApplication();
        RetrofitManager.getInstance(context).initServiceUrl();
        new FacePresenterImpl(context, new IFaceView() {
            @Override
            public void faceRegisterSuccess() {
            }

            @Override
            public void faceRegisterFailure() {
            }

            @Override
            public void faceLoginSuccess(User user) {
                loggedIn = user;
            }

            @Override
            public void faceLoginFailure() {
                failed = true;
            }

            @Override
            public void showToast(int contentId) {
                toast = context.getString(contentId);
            }

            @Override
            public void showToast(String content) {
                toast = content;
            }
        }).doLogin(face.getPath());
        // Each round sleeps 20 ms so the network thread can answer, then runs whatever was posted
        // to the main looper; after 10 s it gives up and the assertions fail instead.
        long deadline = System.currentTimeMillis() + 10_000;
        // The loop stops on a toast and not on failed, so it relies on the failure path showing
        // one.
        while (toast == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void otherErrCodeFailsWithTheServersMessage() throws Exception {
        // An errCode other than the success code with null data; the errMsg text is expected
        // verbatim as the toast.
        answer = "{\"errCode\":\"2407\",\"errMsg\":\"face not clear\",\"data\":null}";
        faceLogin();
        assertNull(loggedIn);
        assertTrue(failed);
        assertEquals("face not clear", toast);
    }
}
