package com.melrirex.project628all.download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs downloads one after another on a background thread; a task added while another runs waits.
 */
public class DownloadThreadPool {

    private static volatile DownloadThreadPool instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private DownloadThreadPool() {
    }

    public static DownloadThreadPool getInstance() {
        if (instance == null) {
            synchronized (DownloadThreadPool.class) {
                if (instance == null) {
                    instance = new DownloadThreadPool();
                }
            }
        }
        return instance;
    }

    /**
     * The request reports onDownloadWait at once, then runs when the thread is free.
     */
    public void addTask(DownloadApkRequest request) {
        request.onWait();
        executor.execute(request);
    }
}
