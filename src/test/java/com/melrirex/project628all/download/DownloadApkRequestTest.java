package com.melrirex.project628all.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.io.File;
import java.util.Random;

/** The app update: AppUpdateUtil queues a DownloadApkRequest and installs what onDownloadEnd names. */
@RunWith(RobolectricTestRunner.class)
public class DownloadApkRequestTest {

    private DownloadInfoBean end;
    private String failure;
    private long lastProgress;

    @Test
    public void writesTheServedBytesAndReportsTheEnd() throws Exception {
        byte[] apk = new byte[100_000];
        new Random(1).nextBytes(apk);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app/project628.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app/project628.apk";
            DownloadThreadPool.getInstance().addTask(new DownloadApkRequest(
                    RuntimeEnvironment.getApplication(), url, new DownloadApkRequest.DownloadApkListener() {
                @Override
                public void onDownloadWait(DownloadInfoBean info) {
                }

                @Override
                public void onDownloadStart(DownloadInfoBean info) {
                }

                @Override
                public void onDownloadProgress(DownloadInfoBean info) {
                    assertEquals(apk.length, info.getEndPos());
                    lastProgress = info.getCurrentPos();
                }

                @Override
                public void onDownloadEnd(DownloadInfoBean info) {
                    end = info;
                }

                @Override
                public void onDownloadFailed(DownloadInfoBean info, String errMsg) {
                    failure = errMsg;
                }
            }));
            long deadline = System.currentTimeMillis() + 10_000;
            while (end == null && failure == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }
        assertNull(failure);
        assertNotNull(end);
        assertEquals(apk.length, lastProgress);
        assertEquals("project628.apk", new File(end.getSavePath()).getName());
        assertArrayEquals(apk, Files.readAllBytes(new File(end.getSavePath()).toPath()));
    }
}
