/*
 * Sets up app-wide services once, at process start, and tracks whether any activity is visible.
 * onCreate stores the static instance, optionally saves logcat, applies the language, then
 * initialises BLE and Fresco with the application context. It also registers lifecycle callbacks
 * that keep startedActivityCount and post 1 or 2 on the BUS_BACK_FRONT channel when that count
 * leaves or reaches zero. onConfigurationChanged hands each configuration change on to
 * LanguageUtil.
 */
package com.melrirex.project628all.app;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.clj.fastble.BleManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melrirex.project628all.util.Constants;
import com.melrirex.project628all.util.LanguageUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.LogcatUtil;

/**
 * 应用入口：初始化蓝牙、图片库和语言，并通知前后台切换
 */
public class ProjectApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null if it is called before the Application has been
     * created.
     */
    private static ProjectApplication instance;

    /**
     * 已启动（可见）的 Activity 数量：0 与 1 之间的变化即前后台切换
     */
    private int startedActivityCount = 0;

    public static ProjectApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 调试时保存 logcat 日志
        if (LogUtil.IS_DEBUG) {
            LogcatUtil.saveLog(this);
        }
        // The system language is saved before the app's own choice replaces the defaults.
        LanguageUtil.saveSystemCurrentLanguage();
        LanguageUtil.setApplicationLanguage(this);

        BleManager.getInstance().init(this);
        Fresco.initialize(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Post-increment compares the old value, so only the 0→1 step posts 1. When A
                // opens B, B starts before A stops, so the count goes 1→2→1 and nothing is posted.
                if (startedActivityCount++ == 0) {
                    LiveEventBus.get().with(Constants.BUS_BACK_FRONT, Integer.class).post(1);
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // Pre-decrement compares the new value, so only the 1→0 step (the last visible
                // activity stopped) posts 2.
                if (--startedActivityCount == 0) {
                    LiveEventBus.get().with(Constants.BUS_BACK_FRONT, Integer.class).post(2);
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs after super has applied newConfig, so LanguageUtil sees the updated configuration.
        LanguageUtil.onConfigurationChanged(this);
    }
}
