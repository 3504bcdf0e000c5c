package com.melrirex.project628all.app;

import static org.junit.Assert.assertTrue;

import com.melrirex.project628all.util.LogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/**
 * Job 79: with the debug switch on, the app's start saves logcat's output (src/test/bin/logcat
 * stands in for the device's command) to a file in its external files folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LogCaptureJobTest.DebugApplication.class)
public class LogCaptureJobTest {

    /** The app as a debug build starts it. */
    public static class DebugApplication extends ProjectApplication {
        @Override
        public void onCreate() {
            LogUtil.IS_DEBUG = true;
            super.onCreate();
        }
    }

    @Test
    public void debugStartSavesTheLog() throws Exception {
        File folder = ProjectApplication.getInstance().getExternalFilesDir(null);
        String saved = "";
        for (long deadline = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < deadline && saved.isEmpty(); ) {
            Thread.sleep(50);
            File[] logs = folder.listFiles((dir, name) -> name.startsWith("project628all_") && name.endsWith(".txt"));
            if (logs != null && logs.length == 1) {
                saved = new String(Files.readAllBytes(logs[0].toPath()));
            }
        }
        assertTrue(saved, saved.startsWith("I/ProjectApplication: log captured at "));
    }
}
