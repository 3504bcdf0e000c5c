/*
 * Performs one HTTP download as a Runnable. DownloadThreadPool.addTask calls onWait on the
 * submitting thread before queuing the request, and run later does the whole transfer on the
 * executor thread. Every listener event goes through one Handler bound to the main Looper, so
 * listener code runs on the main thread in posting order and sees a new DownloadInfoBean snapshot
 * each time. run gets its target from getSaveFile, checks the status, streams the body to disk and
 * compares the byte count. Any IOException or RuntimeException on the way becomes a single failed
 * event.
 */
package com.melrirex.project628all.download;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melrirex.project628all.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the file at url (the app update APK) into the folder Project628All of the app's
 * external files directory, or of its internal files directory when there is no external storage.
 * The file is named after the last segment of the URL path. The listener is called on the main
 * thread: wait (queued), start, progress (each time the whole percentage grows), then end, or
 * failed with a message, in which case the partial file is deleted.
 */
public class DownloadApkRequest implements Runnable {

    private static final String TAG = DownloadApkRequest.class.getSimpleName();
    /**
     * Used for both the connect timeout and each read, so a stalled server fails after 15 seconds
     * of silence, not after the whole download takes 15 seconds.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    private final Context context;
    private final String url;
    private final DownloadApkListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadApkRequest(Context context, String url, DownloadApkListener listener) {
        // Keeping only the application context means a queued request holds no reference to an
        // Activity passed in.
        this.context = context.getApplicationContext();
        this.url = url;
        this.listener = listener;
    }

    void onWait() {
        // The path is null and endPos is -1 because neither is known before run starts.
        DownloadInfoBean info = new DownloadInfoBean(url, null, 0, -1);
        mainHandler.post(() -> listener.onDownloadWait(info));
    }

    @Override
    public void run() {
        File file = null;
        // Declared outside the try so the catch block can report how far the download got.
        long currentPos = 0;
        long endPos = -1;
        HttpURLConnection connection = null;
        try {
            file = getSaveFile();
            final String savePath = file.getAbsolutePath();
            DownloadInfoBean startInfo = new DownloadInfoBean(url, savePath, 0, -1);
            mainHandler.post(() -> listener.onDownloadStart(startInfo));

            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int responseCode = connection.getResponseCode();
            // Integer division lets only 2xx codes through: 206 / 100 = 2 passes, while 304 / 100
            // = 3 throws.
            if (responseCode / 100 != 2) {
                throw new IOException("HTTP " + responseCode);
            }
            // This is -1 when the server sends no Content-Length. Then no progress events are
            // posted and the length check after the loop is skipped.
            endPos = connection.getContentLengthLong();
            int lastPercent = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    currentPos += len;
                    if (endPos > 0) {
                        // Long arithmetic, multiplying before dividing: 5,000 of 20,000 bytes
                        // gives 500,000 / 20,000 = 25.
                        int percent = (int) (currentPos * 100 / endPos);
                        // Posts at most one event per whole percent, however many 8 KiB reads
                        // there are. A read that jumps several percent posts only once.
                        if (percent > lastPercent) {
                            lastPercent = percent;
                            DownloadInfoBean progressInfo = new DownloadInfoBean(url, savePath, currentPos, endPos);
                            mainHandler.post(() -> listener.onDownloadProgress(progressInfo));
                        }
                    }
                }
            }
            // A body shorter or longer than announced can still end with a normal -1 from read, so
            // the totals are compared here.
            if (endPos > 0 && currentPos != endPos) {
                throw new IOException("received " + currentPos + " of " + endPos + " bytes");
            }
            // Both positions are set to the bytes received, so a download of unknown size still
            // ends with currentPos equal to endPos.
            DownloadInfoBean endInfo = new DownloadInfoBean(url, savePath, currentPos, currentPos);
            mainHandler.post(() -> listener.onDownloadEnd(endInfo));
        } catch (IOException | RuntimeException e) {
            LogUtil.e(TAG, "run --- download failed: " + url, e);
            String savePath = null;
            if (file != null) {
                savePath = file.getAbsolutePath();
                // Removes the partial file before reporting, but savePath is still passed so the
                // listener knows which file it was.
                file.delete();
            }
            // endPos is still -1 if the failure happened before the server answered.
            DownloadInfoBean failedInfo = new DownloadInfoBean(url, savePath, currentPos, endPos);
            String errMsg = e.toString();
            mainHandler.post(() -> listener.onDownloadFailed(failedInfo, errMsg));
        } finally {
            if (connection != null) {
                // Runs on success and failure alike, after try-with-resources has already closed
                // both streams.
                connection.disconnect();
            }
        }
    }

    private File getSaveFile() throws IOException {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, "Project628All");
        // Throws only when the folder is missing and cannot be made; an existing folder is reused.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Query strings are not part of the path segment, so a URL ending in app.apk?x=1 gives
        // app.apk. FileOutputStream overwrites an existing file with that name.
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "update.apk";
        }
        return new File(dir, name);
    }

    /**
     * onDownloadWait comes first, from onWait, and a run ends with onDownloadEnd or
     * onDownloadFailed. If getSaveFile throws, onDownloadFailed arrives without onDownloadStart
     * and with a null path.
     */
    public interface DownloadApkListener {
        void onDownloadWait(DownloadInfoBean downloadInfoBean);

        void onDownloadStart(DownloadInfoBean downloadInfoBean);

        void onDownloadProgress(DownloadInfoBean downloadInfoBean);

        void onDownloadEnd(DownloadInfoBean downloadInfoBean);

        void onDownloadFailed(DownloadInfoBean downloadInfoBean, String errMsg);
    }
}
