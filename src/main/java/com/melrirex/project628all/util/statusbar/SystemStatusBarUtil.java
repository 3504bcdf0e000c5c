/*
 * Makes an activity draw under a transparent status bar and picks the status-bar icon colour, with
 * separate paths for Flyme and MIUI. The public setStatusBar is the only entry point: it enables a
 * transparent tint, sets layout flags and bar colour by API level, and then sets the icon colour.
 * Both later steps call setSystemUiVisibility, which replaces the whole flag set, so on stock
 * Android the last call wins. There, setStatusTextColor(false) leaves LAYOUT_FULLSCREEN with
 * LAYOUT_STABLE and clears the light-bar flag set just before.
 */
package com.melrirex.project628all.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.melrirex.project628all.util.LogUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SystemStatusBarUtil {
    private static final String TAG = SystemStatusBarUtil.class.getSimpleName();

    /**
     * These are system property keys; isMIUI treats the device as MIUI when any one of them has a
     * value.
     */
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";

    /**
     * 让应用主题内容占据系统状态栏的空间
     *
     * @param activity
     */
    public static void setStatusBar(AppCompatActivity activity) {
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(android.R.color.transparent);//通知栏所需颜色

        // Order matters: this call sets layout flags and bar colour, and the text-colour call
        // after it overwrites the system UI flags on devices that are neither Flyme nor MIUI.
        setStatusBar(activity, false, false);
        setStatusTextColor(false, activity);
    }

    /**
     * 改变状态栏的颜色
     *
     * @param activity
     * @param isWhite                 状态栏白色还是透明
     * @param hideStatusBarBackground 为true时不切换为浅色状态栏模式
     */
    private static void setStatusBar(Activity activity, boolean isWhite, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //这个bit位就是不占用statusBar原来的空间，防止statusBar的隐藏或显示对activity造成影响
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            // White uses the framework white colour; otherwise the bar is fully transparent, so
            // content drawn under it shows through.
            int statusBarBgColor = isWhite ? activity.getResources().getColor(android.R.color.white) : Color.TRANSPARENT;
            window.setStatusBarColor(statusBarBgColor);

            LogUtil.i(TAG, "setStatusBar --- 1");
            LogUtil.i(TAG, "setStatusBar --- window.getStatusBarColor() = " + window.getStatusBarColor());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4到5.0
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // Below Lollipop there is no setStatusBarColor, so the translucent-status flag is ORed
            // into the window's layout params instead.
            params.flags |= bits;

            LogUtil.i(TAG, "setStatusBar --- 2");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hideStatusBarBackground) {
            // With hideStatusBarBackground false on Marshmallow and later, this replaces the flags
            // set above. It drops LAYOUT_STABLE and requests dark icons on a light bar.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            LogUtil.i(TAG, "setStatusBar --- 3");
        } else {
            LogUtil.i(TAG, "setStatusBar --- 4");
        }
    }

    /**
     * 设置状态栏字体颜色
     *
     * @param darkMode 是否把状态栏字体及图标颜色设置为深色
     * @param activity
     */
    private static void setStatusTextColor(boolean darkMode, Activity activity) {
        // Flyme is checked before MIUI, so a device that matches both only takes the Flyme path.
        if (isFlyme()) {
            processFlyMe(darkMode, activity);
        } else if (isMIUI()) {
            processMIUI(darkMode, activity);
        } else {
            View decorView = activity.getWindow().getDecorView();
            if (darkMode) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                    LogUtil.i(TAG, "setStatusTextColor --- 1");
                } else {
                    LogUtil.i(TAG, "setStatusTextColor --- 2");
                }
            } else {
                // This runs on every API level and also clears any LIGHT_STATUS_BAR flag, which
                // leaves light icons.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

                LogUtil.i(TAG, "setStatusTextColor --- 3");
            }
        }
    }

    /**
     * check whether is FlyMe
     *
     * @return is FlyMe
     */
    private static boolean isFlyme() {
        try {
            // getMethod throws when Build has no hasSmartBar method, and that exception is what
            // makes this return false on other systems.
            Method method = Build.class.getMethod("hasSmartBar");
            return method != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * check whether is system of MIUI
     *
     * @return is system of MIUI
     */
    private static boolean isMIUI() {
        try {
            BuildProperties prop = BuildProperties.newInstance();
            // The null default makes a missing key read as null, so any one key that is present is
            // enough.
            return (prop.getProperty(KEY_MIUI_VERSION_CODE, null) != null
                    || prop.getProperty(KEY_MIUI_VERSION_NAME, null) != null
                    || prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) != null);
        } catch (final IOException e) {
            return false;
        }
    }

    /**
     * set FlyMe'status bar
     */
    private static void processFlyMe(boolean darkMode, Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        try {
            Class<?> instance = Class.forName("android.view.WindowManager$LayoutParams");
            // The vendor constant is read by reflection and then set or cleared in the meizuFlags
            // field. Any missing field lands in the catch and leaves the flags unchanged.
            int value = instance.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON").getInt(params);
            Field field = instance.getDeclaredField("meizuFlags");
            field.setAccessible(true);
            int origin = field.getInt(params);
            if (darkMode) {
                field.set(params, origin | value);
            } else {
                field.set(params, (~value) & origin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * set MIUI's status bar
     */
    private static void processMIUI(boolean darkmode, Activity activity) {
        Class<? extends Window> window = activity.getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = window.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. Passing the flag as the mask, with either
            // the flag or 0 as the value, sets or clears only that bit.
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);//状态栏字体颜色
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
