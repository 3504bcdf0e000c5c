/*
 * Gathers static helpers used across the app for view tweaks, system settings, package and device
 * info, navigation between screens, form value conversion and stored user/device state. Most state
 * lives in preferences read and written through PreferenceUtil: the device type code, token, user
 * id, serial number, firmware version, language and tolerance. login stores the token and user id
 * and then picks the main screen from the stored type code. getTableName, doCenterVersion and the
 * detail-screen launchers read the same stored values, so setTypeCode and setUserToken must run
 * before them. A static click timestamp and a static permission dialog are shared by every caller.
 */
package com.melrirex.project628all.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melrirex.project628all.R;
import com.melrirex.project628all.app.AppManager;
import com.melrirex.project628all.bean.Image;
import com.melrirex.project628all.bean.MessageEvent;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.bean.User;
import com.melrirex.project628all.constant.PermissionConstantsKt;
import com.melrirex.project628all.database.DataManager;
import com.melrirex.project628all.project_8602.Main8602Activity;
import com.melrirex.project628all.project_8602.home.advanced.AdvanceActivity8602;
import com.melrirex.project628all.project_8602.home.detail.HomeDetailActivity8602;
import com.melrirex.project628all.ui.account.face.FaceActivity;
import com.melrirex.project628all.ui.account.login.LoginActivity;
import com.melrirex.project628all.ui.account.third.ThirdAccountActivity;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.home.detail.HomeDetailActivity;
import com.melrirex.project628all.ui.main.MainDActivity;
import com.melrirex.project628all.ui.main.MainXRActivity;
import com.melrirex.project628all.ui.setting.WebViewActivity;
import com.melrirex.project628all.ui.setting.device.add.AddDeviceActivity;
import com.melrirex.project628all.ui.setting.instruction.IntroduceActivity;
import com.melrirex.project628all.util.uikit.CollectDataUtil;
import com.melrirex.project628all.widget.CustomDialogFragment;
import com.melrirex.project628all.widget.CustomViewDialogFragment;
import com.melrirex.project628all.widget.SettingItemView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.ContextUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * AppUtil（项目常用工具类）
 */
public class AppUtil {
    /**
     * Log tag, also reused as the fragment tag when dialogs are shown.
     */
    private static final String TAG = AppUtil.class.getSimpleName();
    /**
     * Held statically so the button lambdas built in permissionFailure can cancel the dialog they
     * belong to; each call replaces it.
     */
    private static AlertDialog mPermissionDialog = null;

    // 默认 Mac 地址
    private static final String DEFAULT_MAC = "02:00:00:00:00:02";

    /**
     * Shared by every caller of isNormalClick, so a tap on one button also throttles a tap on any
     * other button within the delay.
     */
    private static long lastClickTime;
    /**
     * Minimum gap in milliseconds between two accepted clicks.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * 按钮连点
     */
    public static boolean isNormalClick() {
        // A click is accepted only if at least MIN_CLICK_DELAY_TIME ms passed since the previous
        // click, accepted or not. With taps at 0, 600 and 1200 ms, the first is accepted only if
        // the earlier timestamp is old enough, and the second and third are rejected because each
        // gap is 600 ms.
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // The timestamp is updated even for rejected clicks, so steady tapping faster than once a
        // second keeps every click rejected.
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * 设置左侧 Drawable
     *
     * @param resource resource
     * @param tv       View
     * @param id       Int
     */
    public static void setTextDrawableLeft(Resources resource, TextView tv, int id) {
        // An id of -1 clears the left drawable instead of loading a resource; the other three
        // sides are always cleared.
        Drawable drawable = null;
        if (-1 != id) {
            drawable = resource.getDrawable(id);
        }
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * 设置右侧 Drawable
     *
     * @param resource resource
     * @param tv       View
     * @param id       Int
     */
    public static void setTextDrawableRight(Resources resource, TextView tv, int id) {
        // Same rule as the left variant: -1 removes the drawable and only the right slot can be
        // set.
        Drawable drawable = null;
        if (-1 != id) {
            drawable = resource.getDrawable(id);
        }
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * 设置顶部 Drawable
     *
     * @param resource resource
     * @param tv       View
     * @param id       Int
     */
    public static void setTextDrawableTop(Resources resource, TextView tv, int id) {
        // -1 clears the top drawable; the intrinsic bounds of the drawable are used as its size.
        Drawable drawable = null;
        if (-1 != id) {
            drawable = resource.getDrawable(id);
        }
        tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    /**
     * 设置上面的图片
     *
     * @param resource
     * @param btn
     * @param id
     */
    public static void setTextDrawableTop(Resources resource, Button btn, int id) {
        // Button overload of the top variant; the rule is the same, with -1 meaning no drawable.
        Drawable drawable = null;
        if (-1 != id) {
            drawable = resource.getDrawable(id);
        }
        btn.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    /**
     * 设置底部 Drawable
     *
     * @param resource resource
     * @param tv       View
     * @param id       Int
     */
    public static void setTextDrawableBottom(Resources resource, TextView tv, int id) {
        // -1 clears the bottom drawable and all other sides are reset to none.
        Drawable drawable = null;
        if (-1 != id) {
            drawable = resource.getDrawable(id);
        }
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
    }

    /**
     * 切换密码状态
     *
     * @param isOpen  Boolean
     * @param ivState ImageView
     * @param etCode  EditText
     */
    public static void switchPasswordState(boolean isOpen, ImageView ivState, EditText etCode) {
        // 设置图标
        ivState.setImageResource(isOpen ? R.drawable.ic_account_browse_open : R.drawable.ic_account_browse_close);
        // 设置明文或密文
        etCode.setTransformationMethod(isOpen ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // 光标位置移至文字尾部
        etCode.setSelection(etCode.getText().length());
    }

    /**
     * 询问用户是否开启〈修改系统设置〉权限
     *
     * @param context Context
     * @return 授权成功返回 true，否则返回 false
     */
    public static boolean askWriteSettingPermission(Context context) {
        // Returns true at once below API 23 (when isM is false) or when the app can already write
        // system settings. Otherwise it opens the system page for this package and returns false
        // without waiting for the user's choice, so callers must check again later, for example on
        // resume.
        boolean flag = true;
        // 自动调出系统设置权限页
        if (PermissionConstantsKt.isM && !Settings.System.canWrite(context)) {
            flag = false;
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + ContextUtil.getPackageName()));
            context.startActivity(intent);
        }
        return flag;
    }

    /**
     * 打开/关闭系统声音
     *
     * @param context Context
     * @param isOpen  Boolean
     */
    public static void openSystemVoice(Context context, boolean isOpen) {
        // Toggles both the loaded sound effects and the global SOUND_EFFECTS_ENABLED setting,
        // which needs the write-settings permission checked by askWriteSettingPermission. When
        // there is no audio service, nothing is changed.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            if (isOpen) {
                // 打开
                audioManager.loadSoundEffects();
                Settings.System.putInt(context.getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, 1);
            } else {
                // 关闭
                audioManager.unloadSoundEffects();
                Settings.System.putInt(context.getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, 0);
            }
        }
    }

    /**
     * 判断系统声音是否打开
     *
     * @param context Context
     * @return 打开则为 1，否则为 0
     */
    public static int getSystemVoice(Context context) {
        // Reads the raw SOUND_EFFECTS_ENABLED value. A missing setting is reported as 0, the same
        // as sound off.
        try {
            return Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SOUND_EFFECTS_ENABLED);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取所有 Image 集合
     *
     * @param context Context
     * @return Image 集合
     */
    public static ArrayList<Image> getImageList(Context context) {
        // Reads the path and id of every image in external media storage, ordered by bucket
        // (album) name.
        ArrayList<Image> imageList = new ArrayList<>();

        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        // Returns null, not an empty list, when the query yields no cursor. An empty image store
        // gives an empty list instead.
        if (cursor == null) {
            return null;
        }

        while (cursor.moveToNext()) {
            Image image = new Image();
            // Image_ID
            image.setImageId(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
            // Image_Url
            image.setImageUrl(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));

            imageList.add(image);
        }
        // The cursor is closed only after the loop finishes; an exception inside the loop would
        // skip this.
        cursor.close();
        return imageList;
    }

    // 是否为空
    public static boolean isEmpty(String t) {
        // True for null or the empty string; a string of spaces counts as non-empty.
        return (null == t || "".equals(t));
    }

    /**
     * 获取版本名称
     *
     * @param context Context
     * @return 版本名称
     */
    public static String getVersionName(Context context) {
        // Stays empty when the package lookup fails, so callers receive "" rather than null.
        String versionName = "";
        try {
            // 获取packageManager的实例
            PackageManager packageManager = context.getPackageManager();
            // getPackageName()是你当前类的包名，0代表是获取版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // versionName itself can be null when the manifest does not set one.
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取版本号
     *
     * @param context Context
     * @return 版本号
     */
    public static int getVersionCode(Context context) {
        // Falls back to 0 when the package cannot be found.
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取软件包信息
     *
     * @param context Context
     * @return 包信息
     */
    private static PackageInfo getPackageInfo(Context context) {
        // Requests configuration info (GET_CONFIGURATIONS) for this app; returns null on lookup
        // failure.
        try {
            // 获取packageManager的实例
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取安卓ID
     *
     * @param context Context
     * @return ID
     */
    public static String getAndroidID(Context context) {
        // Logs a fixed marker before reading the secure ANDROID_ID setting.
        Log.e("获取安卓ID", "AppUtil362");
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取Mac地址
     *
     * @return MAC地址
     */
    public static String getMacAddress() {
        // Tries interface eth1 first, then wlan0, and falls back to DEFAULT_MAC when neither
        // exists, the interface has no hardware address or a SocketException occurs.
        try {
            // 默认EthernetInterface
            NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
            // 若以上为null，则选择wlan0
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("wlan0");
            }
            // 若以上都为null，则返回默认mac地址
            if (networkInterface == null) {
                return DEFAULT_MAC;
            }
            byte[] mac = networkInterface.getHardwareAddress();
            if (mac == null) {
                return DEFAULT_MAC;
            }
            // Each byte becomes two upper-case hex digits followed by a colon. For a byte, %02X
            // adds 256 to negative values, so a six-byte address gives "XX:XX:XX:XX:XX:XX:" before
            // the trim below.
            StringBuilder buf = new StringBuilder();
            for (byte aMac : mac) {
                buf.append(String.format("%02X:", aMac));
            }
            // Drops the trailing colon; the length check keeps an empty address from failing.
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
            return buf.toString();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return DEFAULT_MAC;
    }

    /**
     * 根据 Sdcard 判断文件所在路径
     *
     * @param context Context
     * @param fileName String
     * @return filePath
     */
    public static String getApkPath(Context context, String fileName) {
        // 获取文件路径
        String path;
        // Chooses a base directory: external storage when mounted, otherwise the app's private
        // files directory. From API 17 the fixed "/sdcard" path is used instead of asking
        // Environment.
        if (AppUtil.hasSdcard()) {
            // SDCard / Project628All
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                path = Environment.getExternalStorageDirectory().getAbsolutePath();
            } else {
                path = "/sdcard";
            }
        } else {
            // 内存路径 cache 或者 file 文件下
            path = context.getFilesDir().getAbsolutePath();
        }

        // Guarantees exactly one separator. For example, "/sdcard" becomes "/sdcard/", so fileName
        // "a.apk" yields "/sdcard/Project628All/a.apk".
        if (!path.endsWith("/")) {
            path = path + "/";
        }
        // 获取项目下文件路径
        File fileDir = new File(path + "Project628All");
        // 文件夹不存在，创建
        if (!fileDir.exists()) {
            // The folder is created when missing, but the result is only logged; the path is
            // returned even if mkdirs failed.
            boolean isMkdirs = fileDir.mkdirs();
            LogUtil.i(TAG, "getApkPath --- mkdirs = " + isMkdirs);
        }
        String filePath = path + "Project628All/" + fileName;
        LogUtil.i(TAG, "getApkPath --- filePath = " + filePath);
        return filePath;
    }

    /**
     * 安装应用程序
     *
     * @param context  Context
     * @param filePath File
     */
    public static void installApk(Context context, String filePath) {
        // Opens the package installer for the given APK path and then ends the process. Any
        // exception is caught and only logged, and in that case the process keeps running.
        LogUtil.i(TAG, "installApk --- path = " + filePath);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 判断系统版本
            Uri fileUri;
            if (PermissionConstantsKt.isN) {
                LogUtil.i(TAG, "installApk --- Constants.isN --- 1");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fileUri = FileProvider.getUriForFile(context.getApplicationContext(), "com.melrirex.project628all.fileprovider", new File(filePath));
            } else {
                LogUtil.i(TAG, "installApk --- Constants.isN --- 2");
                fileUri = Uri.fromFile(new File(filePath));
            }
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");

            // Grants read and write access on the Uri to every package that can handle the install
            // intent, so whichever installer is chosen can open the file.
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                LogUtil.i(TAG, "installApk --- resolveInfo = " + resolveInfo);
                String packageName = resolveInfo.activityInfo.packageName;
                LogUtil.i(TAG, "installApk --- packageName = " + packageName);
                context.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            context.startActivity(intent);
            // Ends the whole process right after starting the installer; nothing after this point
            // in the caller runs.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, "installApk --- e = " + e.toString());
        }
    }

    /**
     * 获取注册类型
     *
     * @param param Key
     * @return "mobile" or "email"
     */
    public static String getRegisterType(String param) {
        // Any '@' in the account makes it an email, otherwise a mobile number; a null param
        // throws.
        return param.contains("@") ? "email" : "mobile";
    }

    /**
     * 获取验证码类型
     *
     * @param param data
     * @return 1 or 2
     */
    public static int getCodeType(String param) {
        // Same '@' test as getRegisterType, mapped to 2 for email and 1 for mobile.
        return param.contains("@") ? 2 : 1;
    }

    /**
     * 获取登录类型
     *
     * @param param data
     * @return 2 or 3
     */
    public static int getLoginType(String param) {
        // Same '@' test, mapped to 3 for email and 2 for mobile.
        return param.contains("@") ? 3 : 2;
    }

    /**
     * 判断手机是否有SD卡
     *
     * @return true，有 SDCard
     */
    public static boolean hasSdcard() {
        // Only the MEDIA_MOUNTED state counts; read-only or other states return false.
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 隐藏键盘
     *
     * @param context Context
     * @param token   IBinder
     */
    public static void hideKeyboard(Context context, IBinder token) {
        // The token should be the window token of a view in the window that owns the keyboard;
        // flag 0 hides it unconditionally.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(token, 0);
    }

    /**
     * 跳转至指定 Activity
     *
     * @param activity Activity
     * @param cls      Class
     */
    public static void toActivity(AppCompatActivity activity, Class cls) {
        // Plain explicit start with no flags or extras.
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * 跳转至主界面
     *
     * @param activity Activity
     */
    public static void toMainXRActivity(AppCompatActivity activity) {
        // 是否打开了蓝牙
        boolean isBleOpen = BluetoothAdapter.getDefaultAdapter().isEnabled();
        // The Bluetooth state is read from the default adapter at the moment of navigation.
        LogUtil.i(TAG, "isBleOpen", isBleOpen, "蓝牙是否打开");
        // 蓝牙连接是否曾成功过
        boolean isBleSuccess = PreferenceUtil.newInstance().getBooleanValue("link_ble_success", false);
        // The preference "link_ble_success" records whether a chair connection ever succeeded and
        // defaults to false.
        LogUtil.i(TAG, "isBleSuccess", isBleSuccess, "是否连接成功一次椅子");

        Intent intent = new Intent(activity, MainXRActivity.class);
        // The main screen is asked to open add-device when Bluetooth is off or no connection has
        // ever succeeded. For example, Bluetooth on with no past connection gives true.
        intent.putExtra("startAddDevice", !isBleOpen || !isBleSuccess);
        activity.startActivity(intent);
    }

    /**
     * 打开自定义模式
     *
     * @param activity Activity
     */
    public static void startAdvanceActivity(Activity activity) {
        // Uses FLAG_ACTIVITY_NEW_TASK, so the custom-mode screen may start in a separate task
        // depending on its manifest settings.
        Intent intent = new Intent(activity, AdvanceActivity8602.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LogUtil.i(TAG, "activity", activity.getClass().getSimpleName(), "跳转前的 Activity");
        activity.startActivity(intent);
    }

    /**
     * 跳转至对应首页详情 Activity
     *
     * @param context Context
     * @param bean    ProgramListBean
     */
    public static void toHomeActivity(Context context, ProgramListBean bean) {
        // Does nothing when no token is stored, when the current top activity is already the
        // detail screen or when bean is null. The null check on bean comes last, but all three run
        // before bean is used.
        String topActivity = getTopActivity(context);
        LogUtil.i(TAG, "topActivity", topActivity, "栈顶 Activity");
        // 若没有登录或者栈顶是详情界面不跳转
        if (TextUtils.isEmpty(getUserToken()) || topActivity.equals("com.melrirex.project628all.ui.home.detail.HomeDetailActivity") || bean == null) {
            return;
        }

        int type = bean.getType();
        // Builds the analytics map for the "abchange" event from the stored user id and type code
        // and the bean's fields. Empty or null name and command are sent as "".
        Map<String, String> params = new HashMap<>();
        // UserID
        params.put("userID", String.valueOf(getUserId()));
        // Device_Type
        params.put("DeviceType", getTypeCode());
        // ProgramName
        params.put("programName", isEmpty(bean.getName()) ? "" : bean.getName());
        // Type
        params.put("Type", String.valueOf(type));
        // Command
        params.put("Command", !isEmpty(bean.getCommand()) ? bean.getCommand() : "");
        // 统计点击事件
        MobclickAgent.onEvent(context, "abchange", params);

        Intent intent = new Intent(context, HomeDetailActivity.class);
        // 是否点击了「自定义」
        intent.putExtra("clickAdvanced", type == 4);
        // The detail screen receives clickAdvanced=true only when the program type is 4.
        context.startActivity(intent);
    }


    /**
     * 跳转至对应首页详情 Activity
     *
     * @param context Activity
     * @param bean    ProgramListBean
     */
    public static void toHomeActivity8602(Activity context, ProgramListBean bean) {
        // 8602 variant: it also returns early when the custom-mode screen is on top, so opening
        // either screen twice in a row is prevented.
        String topActivity = getTopActivity(context);
        LogUtil.i(TAG, "toHomeActivity8602 --- topActivity = " + topActivity);
        // 若没有登录或者栈顶是详情界面不跳转
        if (TextUtils.isEmpty(getUserToken()) || topActivity.equals("com.melrirex.project628all.project_8602.home.detail.HomeDetailActivity8602")
        || topActivity.equals("com.melrirex.project628all.project_8602.home.advanced.AdvanceActivity8602")
                || bean == null) {
            return;
        }

        int type = bean.getType();
        // Sends the same analytics payload and event name as toHomeActivity.
        Map<String, String> params = new HashMap<>();
        // UserID
        params.put("userID", String.valueOf(getUserId()));
        // Device_Type
        params.put("DeviceType", getTypeCode());
        // ProgramName
        params.put("programName", isEmpty(bean.getName()) ? "" : bean.getName());
        // Type
        params.put("Type", String.valueOf(type));
        // Command
        params.put("Command", !isEmpty(bean.getCommand()) ? bean.getCommand() : "");
        // 统计点击事件
        MobclickAgent.onEvent(context, "abchange", params);

        // Type 4 routes to the custom-mode screen through startAdvanceActivity; any other type
        // opens the detail screen.
        Intent intent = new Intent(context, HomeDetailActivity8602.class);
        // 是否点击了「自定义」
        if(type == 4) {
            // 进入自定义页
            startAdvanceActivity(context);
        } else {
            // 进入手法模式详情页
            context.startActivity(intent);
        }
    }

    /**
     * 跳转至产品说明页
     *
     * @param context Context
     * @param isMain  是否是主界面进入
     */
    public static void toIntroduceActivity(Context context, boolean isMain) {
        // An empty name means no task info was available; in that case the introduction screen is
        // not opened.
        String topActivity = getTopActivity(context);
        if (topActivity.equals("")) {
            return;
        }

        Intent intent = new Intent(context, IntroduceActivity.class);
        // isMain is passed under the extra key "isVoice".
        intent.putExtra("isVoice", isMain);
        context.startActivity(intent);
    }

    /**
     * 获取栈顶 Activity
     *
     * @param context Context
     * @return 栈顶的 Class 名称
     */
    public static String getTopActivity(Context context) {
        // Reads only the first running task. Since API 21 the platform limits this list to the
        // caller's own tasks. Returns "" when the service or task list is unavailable.
        String topClassName = "";
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (null != activityManager) {
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
            if (null != runningTaskInfos && runningTaskInfos.size() > 0) {
                topClassName = runningTaskInfos.get(0).topActivity.getClassName();
            }
        }
        return topClassName;
    }

    /**
     * 打开 WebView 页面
     *
     * @param activity BaseActivity
     * @param title    标题
     * @param url      网页类型
     */
    public static void toWebViewActivity(BaseActivity activity, int title, int url) {
        // title and url are int values, stored under "title" and "type"; WebViewActivity reads
        // them from there.
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        //intent要传递的参数 -> bundle
        bundle.putInt("title", title);
        bundle.putInt("type", url);
        //把bundle设置到Intent中
        intent.putExtras(bundle);

        activity.startActivity(intent);
    }

    /**
     * 打开 WebView 页面
     *
     * @param context Context
     * @param title   标题
     * @param url     网页类型
     */
    public static void toWebViewActivity(Context context, int title, int url) {
        // Context overload with the same extras; with a non-activity context the start may need a
        // new-task flag.
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        //intent要传递的参数 -> bundle
        bundle.putInt("title", title);
        bundle.putInt("type", url);
        //把bundle设置到Intent中
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    /**
     * 根据〈设备类型码〉和〈首页还是更多还是自定义〉获取对应表名
     * 首页：   1
     * 更多：   2
     * 自定义： 3
     * 全部：   4
     *
     * @param type 表类型
     */
    public static String getTableName(int type) {
        // Builds the table name from the stored type code and the type argument. For example,
        // "628R" with type 2 gives "more_628r", and "OG-8598" with type 4 gives "all_628x_8598".
        String tableName;
        // 设备类型码
        String typeCode = getTypeCode();
        LogUtil.i(TAG, "getTableName ---设备类型码--- typeCode = " + typeCode);
        LogUtil.i(TAG, "getTableName --- type = " + type);
        // The stored code defaults to "", so the switch never sees null. Any code not listed falls
        // to default and returns "".
        switch (typeCode) {
            // 628X 设备
            case "628X":
                if (type == 1) {
                    tableName = "home_628x_7598c";
                } else if (type == 2) {
                    tableName = "more_628x_7598c";
                } else if (type == 3) {
                    tableName = "add_628x_7598c";
                } else if (type == 4) {
                    tableName = "all_628x_7598c";
                } else {
                    // Type values outside 1 to 4 give an empty table name for every device family.
                    tableName = "";
                }
                break;

            // 8598 设备
            case "OG-8598":
                if (type == 1) {
                    tableName = "home_628x_8598";
                } else if (type == 2) {
                    tableName = "more_628x_8598";
                } else if (type == 3) {
                    tableName = "add_628x_8598";
                } else if (type == 4) {
                    tableName = "all_628x_8598";
                } else {
                    tableName = "";
                }
                break;

            // 628X-04 设备
            case "EC-628X-04":
                if (type == 1) {
                    tableName = "home_628x_foreign";
                } else if (type == 2) {
                    tableName = "more_628x_foreign";
                } else if (type == 3) {
                    tableName = "add_628x_foreign";
                } else if (type == 4) {
                    tableName = "all_628x_foreign";
                } else {
                    tableName = "";
                }
                break;

            // 628X-OGJ 设备
            case "EC-628X-OGJ":
                if (type == 1) {
                    tableName = "home_628x_vietnam";
                } else if (type == 2) {
                    tableName = "more_628x_vietnam";
                } else if (type == 3) {
                    tableName = "add_628x_vietnam";
                } else if (type == 4) {
                    tableName = "all_628x_vietnam";
                } else {
                    tableName = "";
                }
                break;

            // 628R 设备
            case "628R":
                if (type == 1) {
                    tableName = "home_628r";
                } else if (type == 2) {
                    tableName = "more_628r";
                } else if (type == 3) {
                    tableName = "add_628r";
                } else if (type == 4) {
                    tableName = "all_628r";
                } else {
                    tableName = "";
                }
                break;

            // 628D 设备
            case "628D":
                if (type == 1) {
                    tableName = "home_628d";
                } else if (type == 2) {
                    tableName = "more_628d";
                } else if (type == 3) {
                    tableName = "add_628d";
                } else if (type == 4) {
                    tableName = "all_628d";
                } else {
                    tableName = "";
                }
                break;

            // Unknown or unset device codes, including the 8602 code, map to no table.
            default:
                tableName = "";
                break;
        }
        // Callers receive "" in all no-match cases and must handle it.
        LogUtil.i(TAG, "getTableName --- tableName = " + tableName);
        return tableName;
    }

    /**
     * 提示〈前往绑定设备〉框
     *
     * @param activity AppCompatActivity
     */
    public static void prompt(AppCompatActivity activity) {
        // 提示
        CustomDialogFragment customDialogFragment = CustomDialogFragment.newInstance(R.string.home_prompt, new CustomDialogFragment.DialogClickListener() {
            // Confirming goes to the add-device screen; the activity is captured from the
            // enclosing call.
            @Override
            public void onSureClick() {
                AppUtil.toActivity(activity, AddDeviceActivity.class);
            }

            // Cancel only dismisses the dialog.
            @Override
            public void onCancelClick() {

            }
        });
        // 不可点击外部取消
        customDialogFragment.setCancelable(false);
        // TAG 仅代表 Debug
        customDialogFragment.show(activity.getSupportFragmentManager(), TAG);
    }

    /**
     * 判断 GPS 是否打开
     *
     * @param context Context
     * @return GPS 打开时返回 true，否则返回 false
     */
    public static boolean checkGPSIsOpen(Context context) {
        // Reports whether the GPS provider itself is enabled; other location providers are not
        // checked.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        } else {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
    }

    /**
     * 根据 疲劳度 type 获取 疲劳度 Str
     *
     * @param type 疲劳度 type
     * @return 疲劳度 Str
     */
    public static String getFatigueValue(Context context, int type) {
        // 0 is normal, 1 mild, 2 moderate and 3 or more severe. Negative values return "". Strings
        // come from resources, so the result follows the current language.
        String str = "";
        // 多语言切换时用到
        Resources res = context.getResources();
        if (type == 0) {
            str = res.getString(R.string.normal);
        } else if (type == 1) {
            str = res.getString(R.string.degree_mild);
        } else if (type == 2) {
            str = res.getString(R.string.degree_moderate);
        } else if (type >= 3) {
            str = res.getString(R.string.degree_severe);
        }
        return str;
    }

    /**
     * 根据 性别Str 获取 性别Code
     *
     * @param context Context
     * @param sexStr  性别Str
     * @return 性别Code
     */
    public static String getSex(Context context, String sexStr) {
        // Returns "0" only when the text equals the localized woman string; every other text,
        // including the empty one, gives "1".
        return sexStr.equals(context.getResources().getString(R.string.woman)) ? "0" : "1";
    }

    /**
     * 根据 性别Code 获取 性别Str
     *
     * @param context Context
     * @param type    性别type
     * @return 性别Str
     */
    public static String getSex(Context context, int type) {
        // 0 maps to the woman string; 1 and any other value map to man.
        Resources res = context.getResources();
        switch (type) {
            // 女
            case 0:
                return res.getString(R.string.woman);

            // 男
            case 1:
            default:
                return res.getString(R.string.man);
        }
    }

    /**
     * 去除生日 String 中的中文
     *
     * @param birthday Birthday String
     * @return 以「-」拼接的 String
     */
    public static String getBirthday(String birthday) {
        // Replaces the year and month characters with '-' and drops the day character, without
        // zero padding: "1990年5月3日" becomes "1990-5-3".
        return birthday.replace("年", "-")
                .replace("月", "-")
                .replace("日", "");
    }

    /**
     * 获取出生日期
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @return 拼接后的日期
     */
    public static String getBirthday(int year, int month, int day) {
        // Pads month and day to two digits but takes the month as given: (1990, 5, 3) gives
        // "1990-05-03".
        String birthday = "";
        birthday += year + "-";
        birthday += month < 10 ? "0" + month : month + "";
        birthday += "-";
        birthday += day < 10 ? "0" + day : day + "";
        return birthday;
    }

    /**
     * 获取生日
     *
     * @param context  Context
     * @param birthday 生日毫秒值
     * @return 生日
     */
    public static String getBirthday(Context context, long birthday) {
        // yyyy-mm-dd
        return new TimeUtil(context).getTimeByTimeMillis(birthday, "yyyy-MM-dd");
    }

    /**
     * 去处真实身高
     *
     * @param height
     * @return
     */
    public static double getHeight(String height) {
        // Drops the last two characters (the unit) before parsing: "170cm" gives 170.0. Shorter
        // strings or non-numeric text throw.
        return Double.parseDouble(height.substring(0, height.length() - 2));
    }

    /**
     * 获取身高文字
     *
     * @param height 最小值是 Height
     * @return double-length cm
     */
    public static String getHeight(double height) {
        // The fraction is truncated, not rounded: 170.9 gives "170cm".
        return (int) height + "cm";
    }

    /**
     * 去除体重真实值
     *
     * @param weight
     * @return
     */
    public static double getWeight(String weight) {
        // Same two-character unit strip as getHeight: "65kg" gives 65.0.
        return Double.parseDouble(weight.substring(0, weight.length() - 2));
    }

    /**
     * 获取体重文字
     *
     * @param weight 最小值是 Weight
     * @return double-length kg
     */
    public static String getWeight(double weight) {
        // Truncates toward zero before adding the unit: 65.7 gives "65kg".
        return (int) weight + "kg";
    }

    /**
     * 根据耐受程度 String 获取 耐受程度 State
     *
     * @param context  Context
     * @param toleance 耐受程度 String
     * @return 耐受程度 State
     */
    public static int getTolerance(Context context, String toleance) {
        // Compares with the localized degree strings: mild 1, moderate 2, severe 3, and anything
        // else 0.
        Resources res = context.getResources();
        int state;
        if (toleance.equals(res.getString(R.string.degree_mild))) {
            state = 1;
        } else if (toleance.equals(res.getString(R.string.degree_moderate))) {
            state = 2;
        } else if (toleance.equals(res.getString(R.string.degree_severe))) {
            state = 3;
        } else {
            state = 0;
        }
        return state;
    }

    /**
     * 根据耐受程度 State 获取 耐受程度 String
     *
     * @param context Context
     * @param state   耐受程度 State
     * @return 耐受程度 String
     */
    public static String getTolerance(Context context, int state) {
        // Both state 0 and state 1 return the mild string; values outside 0 to 3 return "".
        Resources res = context.getResources();
        switch (state) {
            case 0:
            case 1:
                return res.getString(R.string.degree_mild);

            case 2:
                return res.getString(R.string.degree_moderate);

            case 3:
                return res.getString(R.string.degree_severe);

            default:
                return "";
        }
    }

    /**
     * 登录
     *
     * @param activity BaseActivity
     * @param user     User 实体类
     * @param account  账号
     */
    public static void login(BaseActivity activity, User user, String account) {
        // Login sequence: store the token and user id, record the analytics login, open the main
        // screen for the stored device type, then close the login-related screens.
        LogUtil.i(TAG, "user", user, "用户实体类");
        // Token and id are saved before navigation, so screens opened below already see a
        // logged-in user through getUserToken and getUserId.
        setUserToken(user.getToken());
        setUserId(user.getUser().getId());

        // 添加友盟登录事件
        CollectDataUtil.getInstance(activity).loginEvent(user, account);

        // The target screen depends on the device type stored earlier, not on anything in the User
        // response.
        String typeCode = AppUtil.getTypeCode();
        LogUtil.i(TAG, "typeCode", typeCode, "设备类型码");
        switch (typeCode) {
            // 628X 设备
            case "628X":
            // All five 628X-family codes share the XR main screen.
            case "628R":
            case "EC-628X-04":
            case "OG-8598":
            case "EC-628X-OGJ":
                AppUtil.toMainXRActivity(activity);
                break;

            // 628D 设备
            case "628D":
                AppUtil.toActivity(activity, MainDActivity.class);
                break;

            // The 8602 code has its own main screen.
            case "EI-8602C-OGA-01":
                AppUtil.toActivity(activity, Main8602Activity.class);
                break;

            // 默认 628X 设备
            default:
                // An unset or unknown code is replaced by "628X" and saved, so getTableName and
                // doCenterVersion later take the 628X branches.
                AppUtil.setTypeCode("628X");
                AppUtil.toMainXRActivity(activity);
                break;
        }

        // 销毁〈登录〉〈三方登录〉〈人脸识别〉
        AppManager appManager = AppManager.getInstance();
        // These finishes run after the new screen is started, so the app is never left without an
        // activity.
        appManager.finishActivity(LoginActivity.class);
        appManager.finishActivity(ThirdAccountActivity.class);
        appManager.finishActivity(FaceActivity.class);
    }

    /**
     * 获取选中的性别 type
     *
     * @param context         Context
     * @param itemPersonalSex 性别 Item
     * @return -1：无数据   1：女   0：男
     */
    public static int getSelectSex(Context context, SettingItemView itemPersonalSex) {
        // An empty value gives -1. The localized woman string gives 1, and man or any other text
        // gives 0.
        String currentSexStr = itemPersonalSex.getValue();
        if (TextUtils.isEmpty(currentSexStr)) {
            return -1;
        }

        Resources res = context.getResources();
        int sex;
        if (currentSexStr.equals(res.getString(R.string.woman))) {
            sex = 1;
        } else if (currentSexStr.equals(res.getString(R.string.man))) {
            sex = 0;
        } else {
            sex = 0;
        }
        return sex;
    }

    /**
     * 获取数据选择器 默认的生日
     *
     * @param context      Context
     * @param itemBirthday 生日 Item
     * @return 生日数组
     */
    public static int[] getSelectBirthday(Context context, SettingItemView itemBirthday) {
        // Converts the displayed birthday into picker indexes: years counted from 1920, with
        // months and days zero-based.
        Resources res = context.getResources();
        String strYear = res.getString(R.string.birthday_unit_year);
        String strMonth = res.getString(R.string.birthday_unit_month);
        String strDay = res.getString(R.string.birthday_unit_day);
        String currentBirthdayStr = itemBirthday.getValue();

        // result[0] 年份 - 1920
        // result[1] 月份 - 1
        // result[2] 日 - 1
        int[] result;
        // When the value is still the hint text, the default is index 50, meaning 1970 with offset
        // 1920, on January 1st.
        if (currentBirthdayStr.equals(res.getString(R.string.hint_birthday))) {
            result = new int[3];
            // 年
            result[0] = 50;
            // 月
            result[1] = 0;
            // 日
            result[2] = 0;
            LogUtil.i(TAG, "getSelectBirthday ---111--- result[0] = " + result[0]);
            LogUtil.i(TAG, "getSelectBirthday ---111--- result[1] = " + result[1]);
            LogUtil.i(TAG, "getSelectBirthday ---111--- result[2] = " + result[2]);
        } else {
            // An empty value gives null instead of an array.
            if (TextUtils.isEmpty(currentBirthdayStr)) {
                return null;
            } else {
                // Each localized unit becomes '-'. With units 年, 月 and 日, "1990年05月03日" becomes
                // "1990-05-03-", and split drops the trailing empty part, giving {70, 4, 2}.
                currentBirthdayStr = currentBirthdayStr.replace(strYear, "-")
                        .replace(strMonth, "-")
                        .replace(strDay, "-");
                String[] array = currentBirthdayStr.split("-");
                result = new int[3];
                // Text that does not split into three numeric parts throws here.
                result[0] = Integer.parseInt(array[0]) - 1920;
                result[1] = Integer.parseInt(array[1]) - 1;
                result[2] = Integer.parseInt(array[2]) - 1;
                LogUtil.i(TAG, "getSelectBirthday ---222--- result[0] = " + result[0]);
                LogUtil.i(TAG, "getSelectBirthday ---222--- result[1] = " + result[1]);
                LogUtil.i(TAG, "getSelectBirthday ---222--- result[2] = " + result[2]);
            }
        }
        return result;
    }

    /**
     * 获取数据选择器 默认的身高
     *
     * @param context    Context
     * @param itemHeight 身高 Item
     * @return 身高选择器下标
     */
    public static int getSelectHeight(Context context, SettingItemView itemHeight) {
        // 当前文字
        String currentHeightStr = itemHeight.getValue();
        // Returns a picker index with 120 cm at index 0.
        LogUtil.i(TAG, "getSelectHeight --- currentHeight = " + currentHeightStr);

        int height;
        // The hint text maps to index 35, which is 155 cm at offset 120.
        if (currentHeightStr.equals(context.getResources().getString(R.string.hint_height))) {
            height = 35;
        } else {
            if (TextUtils.isEmpty(currentHeightStr)) {
                // An empty value gives -1; the literal "0cm" gives index 0.
                return -1;
            } else {
                // 0cm
                if ("0cm".equals(currentHeightStr)) {
                    return 0;
                }

                // Strips the two-letter unit: "170cm" gives 170 - 120 = 50. Heights under 120 give
                // negative indexes.
                currentHeightStr = currentHeightStr.substring(0, currentHeightStr.length() - 2);
                height = Integer.parseInt(currentHeightStr) - 120;
            }
        }
        return height;
    }

    /**
     * 获取数据选择器 默认的体重
     *
     * @param context    Context
     * @param itemWeight 体重 Item
     * @return 体重选择器下标
     */
    public static int getSelectWeight(Context context, SettingItemView itemWeight) {
        // 当前文字
        String currentWeightStr = itemWeight.getValue();

        // Index is weight minus 30 kg. The hint text gives 30, which is 60 kg.
        int weight;
        if (currentWeightStr.equals(context.getResources().getString(R.string.hint_weight))) {
            weight = 30;
        } else {
            if (TextUtils.isEmpty(currentWeightStr)) {
                // An empty value gives -1 and the literal "0kg" gives 0.
                return -1;
            } else {
                // 0kg
                if ("0kg".equals(currentWeightStr)) {
                    return 0;
                }

                // Strips the unit: "65kg" gives 65 - 30 = 35.
                currentWeightStr = currentWeightStr.substring(0, currentWeightStr.length() - 2);
                weight = Integer.parseInt(currentWeightStr) - 30;
            }
        }
        return weight;
    }

    /**
     * 根据〈耐受程度〉获取选中的下标
     *
     * @param context        Context
     * @param itemTolerance  耐受程度 Item
     * @return -1：无数据
     */
    public static int getSelectTolerance(Context context, SettingItemView itemTolerance) {
        // 当前文字
        String currentStr = itemTolerance.getValue();

        // Returns a zero-based picker position (mild 0, moderate 1, severe 2), one lower than the
        // state numbers from getTolerance.
        int position;
        // 未选中
        if (currentStr.equals(context.getString(R.string.hint_tolerance))) {
            // The unselected hint and unmatched text both fall back to position 0; only an empty
            // value gives -1.
            position = 0;
        } else {
            if (TextUtils.isEmpty(currentStr)) {
                return -1;
            } else {
                Resources res = context.getResources();
                if (currentStr.equals(res.getString(R.string.degree_mild))) {
                    position = 0;
                } else if (currentStr.equals(res.getString(R.string.degree_moderate))) {
                    position = 1;
                } else if (currentStr.equals(res.getString(R.string.degree_severe))) {
                    position = 2;
                } else {
                    // 默认
                    position = 0;
                }
            }
        }
        return position;
    }

    /**
     * 获取当前时间的 String 右侧双数字显示
     * eg：  1 --> 01
     * 10 --> 10
     * 30 --> 30
     *
     * @param hour   时
     * @param minute 分
     * @return 双数字显示的时间
     */
    public static String getCurrentTime(int hour, int minute) {
        // Adds a leading zero below 10: (9, 5) gives "09:05". Negative values get no padding.
        String hourStr = String.valueOf(hour);
        String minuteStr = String.valueOf(minute);
        hourStr = hour < 10 ? "0" + hourStr : hourStr;
        minuteStr = minute < 10 ? "0" + minuteStr : minuteStr;
        return hourStr + ":" + minuteStr;
    }

    /**
     * 获取最新血氧状态
     *
     * @param context Context
     * @param oxygen  最新血氧值
     * @return 〈正常〉〈偏低〉〈偏高〉之一
     */
    public static String getLastOxygenState(Context context, int oxygen) {
        // 1 to 93 is low, 94 to 100 normal and above 100 high. Zero or negative means no reading
        // and returns "".
        String state;
        Resources res = context.getResources();
        if (oxygen > 0 && oxygen < 94) {
            state = res.getString(R.string.partial_small);
        } else if (oxygen >= 94 && oxygen <= 100) {
            state = res.getString(R.string.normal);
        } else if (oxygen > 100) {
            state = res.getString(R.string.partial_big);
        } else {
            state = "";
        }
        return state;
    }

    /**
     * 获取最新脉率状态
     *
     * @param context   Context
     * @param pulseRate 最新脉率值
     * @return 〈正常〉〈偏低〉〈偏高〉之一
     */
    public static String getLastPulseRateStat(Context context, int pulseRate) {
        // 1 to 49 is low, 50 to 100 normal and above 100 high; 0 or less returns "".
        String state;
        Resources res = context.getResources();
        if (pulseRate > 0 && pulseRate < 50) {
            state = res.getString(R.string.partial_small);
        } else if (pulseRate >= 50 && pulseRate <= 100) {
            state = res.getString(R.string.normal);
        } else if (pulseRate > 100) {
            state = res.getString(R.string.partial_big);
        } else {
            state = "";
        }
        return state;
    }

    /**
     * 重启 App
     *
     * @param context
     * @param clazz
     */
    public static void restartApp(Context context, Class clazz) {
        // CLEAR_TASK together with NEW_TASK clears the existing task so clazz starts as its new
        // root; the process itself is not restarted.
        final Intent intent = new Intent(context, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 判断 App 是否安装
     *
     * @param context
     * @param pkgName
     * @return
     */
    public static boolean checkApkExist(Context context, String pkgName) {
        // Null or empty names are rejected before any lookup.
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }

        ApplicationInfo applicationInfo = null;
        try {
            // GET_UNINSTALLED_PACKAGES also finds apps removed with their data kept; a
            // NameNotFoundException leaves applicationInfo null, which gives false.
            applicationInfo = context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
            LogUtil.i(TAG, "checkApkExist --- applicationInfo = " + applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {

        }
        return applicationInfo != null;
    }

    /**
     * 图片 ——> base64 字符串
     *
     * @param imgPath
     * @return Base64 字符串
     */
    public static String imageToBase64(String imgPath) {
        // Returns null for an empty path and also when reading fails.
        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }
        // 将图片文件转化为字节数组字符串，并对其进行 Base64 编码处理
        InputStream is = null;
        // The buffer is sized from available() and filled with a single read call, so the encoded
        // bytes are whatever that call delivers.
        byte[] data = null;
        // NO_WRAP keeps the Base64 output on one line with no line breaks.
        String result = null;
        try {
            is = new FileInputStream(imgPath);

            // 创建一个字符流大小的数组。
            data = new byte[is.available()];
            // 读取文件内容
            is.read(data);
            // 对字节数组 Base64 编码
            result = Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on both the success and failure paths; an error while closing
            // is only logged.
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    // 提示手动开启权限，可跳转至应用设置界面
    public static void permissionFailure(final BaseActivity activity) {
        // The positive button cancels the dialog and opens this app's system details page, using
        // request code 6 for onActivityResult. Both buttons reach the dialog through the static
        // field.
        mPermissionDialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.manual_setting)
                .setPositiveButton(R.string.title_setting, (dialog, which) -> {
                            mPermissionDialog.cancel();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:" + activity.getPackageName()));
                            activity.startActivityForResult(intent, 6);
                        }
                ).setNegativeButton(R.string.dialog_cancel, (dialog, which) -> mPermissionDialog.cancel())
                .create();
        // Buttons exist only after show(), so the styling below must follow it; touches outside
        // the dialog do not dismiss it.
        mPermissionDialog.show();
        mPermissionDialog.setCanceledOnTouchOutside(false);
        Resources res = activity.getResources();
        // 设置按钮提示文字样式
        Button btnSetting = mPermissionDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Both buttons use 13sp text; the colors are read with the deprecated getColor without a
        // theme.
        btnSetting.setTextColor(res.getColor(R.color.color_c9c9));
        btnSetting.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        Button btnCancel = mPermissionDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btnCancel.setTextColor(res.getColor(R.color.color_2121));
        btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
    }

    /**
     * 显示〈Wi-Fi设置〉弹框
     *
     * @param activity BaseActivity
     */
    public static void showWifiDialog(BaseActivity activity) {
        // 记录 Wi-Fi 弹框已显示
        PreferenceUtil.newInstance().setBooleanValueAndApply("show_wifi_dialog", true);
        // The flag is stored before the dialog is built, so it records that the dialog was
        // requested even if showing fails. Back press and outside touch cannot dismiss it.
        CustomViewDialogFragment dialog = CustomViewDialogFragment.newInstance(9);
        dialog.setCancelable(false);
        // TAG 仅代表 Debug
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    /**
     * 显示〈工程模式〉弹框
     *
     * @param activity BaseActivity
     */
    public static void showEngineeringModeDialog(BaseActivity activity) {
        // Same non-cancelable setup as the Wi-Fi dialog, with its own content selector value.
        CustomViewDialogFragment dialog = CustomViewDialogFragment.newInstance(12);
        dialog.setCancelable(false);
        // TAG 仅代表 Debug
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    /**
     * Maps the stored language mode to a locale tag: 0 to "zh-cn", 1 "zh-tw", 2 "en-us", 3
     * "ms-my", 4 "ja-jp", anything else "".
     */
    public static String getLanguageCode() {
        int languageType = getLanguageMode();
        LogUtil.i(TAG, "getLanguageCode --- languageMode = " + languageType);
        String lang;
        switch (languageType) {
            case 0:
                lang = "zh-cn";
                break;
            case 1:
                lang = "zh-tw";
                break;
            case 2:
                lang = "en-us";
                break;
            case 3:
                lang = "ms-my";
                break;
            case 4:
                lang = "ja-jp";
                break;
            default:
                lang = "";
                break;
        }
        return lang;
    }

    // 语言模式
    // 0：简体中文      1：繁體中文      2：English      3：Malay        4：日本語
    public static int getLanguageMode(String language) {
        // Matches the exact display names; any other name, and null through the switch, is not
        // mapped, with unknown names falling back to 0 (simplified Chinese).
        int languageType;
        switch (language) {
            case "简体中文":
                languageType = 0;
                break;
            case "繁體中文":
                languageType = 1;
                break;
            case "English":
                languageType = 2;
                break;
            case "Malay":
                languageType = 3;
                break;
            case "日本語":
                languageType = 4;
                break;
            default:
                languageType = 0;
                break;
        }
        return languageType;
    }

    /**
     * 获取序列号
     *
     * @param sn
     * @return
     */
    public static String getSerialNumber(String sn) {
        // Serials of 16 characters or fewer are returned unchanged. Longer ones lose the single
        // character four places from the end: a 17-character serial keeps characters 0 to 12 and
        // the last three, giving 16.
        int length = sn.length();
        if (length <= 16) {
            return sn;
        } else {
            return sn.substring(0, length - 4) + sn.substring(length - 3, length);
        }
    }

    /**
     * 「连接成功」，保存序列号并通知主界面刷新
     *
     * @param serialNumber
     */
    public static void doCenterVersion(String serialNumber) {
        // Marks the connection as successful in DataManager and saves the serial before the
        // delayed refresh, so the screens reading them on refresh see the new values.
        LogUtil.i(TAG, "doCenterVersion --- serialNumber = " + serialNumber);
        DataManager.getInstance().setConnectSuccess(true);
        setSerialNo(serialNumber);

        // 延时 1 秒通知主界面刷新数据
        new Handler().postDelayed(() -> {
            // The type code is read when the delay expires, one second later, not when
            // doCenterVersion is called.
            String code = AppUtil.getTypeCode();
            LogUtil.i(TAG, "doCenterVersion --- typeCode = " + code);
            switch (code) {
                case "628X":
                case "OG-8598":
                case "EC-628X-04":
                case "EC-628X-OGJ":
                case "628R":
                    // The five 628X-family codes share the XR refresh channel; 628D and 8602 have
                    // their own. Unknown codes post nothing.
                    LiveEventBus.get()
                            .with("bus_refresh_data_mainxr", Boolean.class)
                            .post(true);
                    break;
                case "628D":
                    LiveEventBus.get()
                            .with("bus_refresh_data_maind", Boolean.class)
                            .post(true);
                    break;

                case "EI-8602C-OGA-01":
                    LiveEventBus.get()
                            .with("bus_refresh_data_main8602", Boolean.class)
                            .post(true);
                    break;
                default:

                    break;
            }
        }, 1000);
    }

    /**
     * 是否是新指令
     * 0：老命令（无固件版本）
     * 1：新命令（有固件版本）
     */
    public static int getIsNewCommand() {
        // A stored firmware version means the device uses the new command set (1); an empty one
        // means old commands (0).
        return isEmpty(getCentralVersion()) ? 0 : 1;
    }

    // 设备类型码
    public static String getTypeCode() {
        // Defaults to "" when no device type has been stored.
        return PreferenceUtil.newInstance().getStringValue("device_type_code", "");
    }

    /**
     * Saved with apply(), so the write to disk is asynchronous.
     */
    public static void setTypeCode(String typeCode) {
        PreferenceUtil.newInstance().setStringValueAndApply("device_type_code", typeCode);
    }

    // 序列号
    public static String getSerialNo() {
        // Defaults to "" before any device has connected.
        return PreferenceUtil.newInstance().getStringValue("device_serial_no", "");
    }

    public static void setSerialNo(String serialNo) {
        // Written by doCenterVersion on each successful connection.
        PreferenceUtil.newInstance().setStringValueAndApply("device_serial_no", serialNo);
    }

    // 固件版本
    public static String getCentralVersion() {
        // getIsNewCommand treats an empty value as old firmware.
        return PreferenceUtil.newInstance().getStringValue("central_version", "");
    }

    public static void setCentralVersion(String centralVersion) {
        // Saved with apply().
        PreferenceUtil.newInstance().setStringValueAndApply("central_version", centralVersion);
    }

    // 用户 id
    public static int getUserId() {
        // 0 means no user is stored.
        return PreferenceUtil.newInstance().getIntValue("user_id", 0);
    }

    public static void setUserId(int userId) {
        // Set during login, together with the token.
        PreferenceUtil.newInstance().setIntValueAndApply("user_id", userId);
    }

    // 用户 token
    public static String getUserToken() {
        // An empty token is treated as logged out by the detail-screen launchers.
        return PreferenceUtil.newInstance().getStringValue("user_token", "");
    }

    public static void setUserToken(String token) {
        // Set first in login, before any navigation.
        PreferenceUtil.newInstance().setStringValueAndApply("user_token", token);
    }

    // 语言模式
    // 0：简体中文      1：繁體中文      2：English      3：Malay        4：日本語
    public static int getLanguageMode() {
        // Defaults to 0, which is simplified Chinese in the mapping used by getLanguageCode.
        return PreferenceUtil.newInstance().getIntValue("language_mode", 0);
    }

    public static void setLanguageMode(int languageMode) {
        // Values outside 0 to 4 make getLanguageCode return "".
        PreferenceUtil.newInstance().setIntValueAndApply("language_mode", languageMode);
    }

    // Country 区号
    public static String getCountryAreaCode() {
        // Defaults to "" when no country area code has been chosen.
        return PreferenceUtil.newInstance().getStringValue("country_areaCode", "");
    }

    public static void setCountryAreaCode(String areaCode) {
        // Saved with apply().
        PreferenceUtil.newInstance().setStringValueAndApply("country_areaCode", areaCode);
    }

    // 按摩耐受程度，默认 -1
    public static int getMassageTolerance() {
        // -1 means the tolerance has never been set.
        return PreferenceUtil.newInstance().getIntValue("massage_tolerance", -1);
    }

    public static void setMassageTolerance(int tolerance) {
        // Saved with apply().
        PreferenceUtil.newInstance().setIntValueAndApply("massage_tolerance", tolerance);
    }

    /**
     * 重设 Point 宽高
     *
     * @param context
     * @param isSelect
     * @param ivPoint
     */
    public static void setPointWidthHeight(Context context, boolean isSelect, ImageView ivPoint) {
        // Requires the view to sit in a ConstraintLayout; other parent layouts make this cast
        // fail.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivPoint.getLayoutParams();
        // A selected point is 30dp square and an unselected one 15dp, converted to pixels for the
        // current density.
        int width = isSelect ? 30 : 15;
        int height = isSelect ? 30 : 15;
        params.width = DensityUtil.dip2px(context, width);
        params.height = DensityUtil.dip2px(context, height);
        ivPoint.setLayoutParams(params);
    }

    /**
     * 获取设备唯一标识码（IMEI），获取不到时取 Android ID
     * 需要 READ_PHONE_STATE 权限，无权限时返回空字符串
     *
     * @param context
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String getImeiNumber(Context context) {
        // Returns "" when READ_PHONE_STATE is not granted. When it is granted, the telephony
        // device id is used, or ANDROID_ID if that id is null. Any exception also returns "".
        String imei = "";
        try {
            Log.e("获取安卓ID--IMEM", "AppUtil1783");
            TelephonyManager phoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                // getDeviceId() is called twice, once for the null check and once for the value.
                if (phoneManager.getDeviceId() != null) {
                    imei = phoneManager.getDeviceId();
                } else {
                    Log.e("获取安卓ID", "AppUtil1789");
                    imei = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            }
            return imei;

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 发送手法命令事件
     *
     * @param context Context
     * @param command 命令名称
     * @param name    手法名称
     */
    public static void postCommandMessageEvent(Context context, String command, String name) {
        LogUtil.i(TAG, "postCommandMessageEvent ---手法命令--- command = " + command);
        LogUtil.i(TAG, "postCommandMessageEvent ---操作名称--- operationName = " + name);

        // Type 1 marks the event as a command-mode message for EventBus subscribers; the command
        // string goes to the constructor.
        MessageEvent messageEvent = new MessageEvent(command);
        messageEvent.setType(1);
        // The event is posted before the analytics count, so subscribers react even if the
        // analytics call fails.
        EventBus.getDefault().post(messageEvent);

        // 记录高级模块各个手法「被打开」的次数
        CollectDataUtil.getInstance(context).advancedOperationEvent(command, name);
    }

    /**
     * 获取疼痛点图标
     *
     * @return 图标
     */
    public static int[][] getPainPoints() {
        // 每行顺序：无 | 轻 | 重
        int[][] iconId = new int[7][3];
        // Neck
        iconId[0][0] = R.mipmap.ic_body_neck_no;
        // Each row holds one body area; columns are ordered none, mild and severe, matching the
        // indexes 0 to 2.
        iconId[0][1] = R.mipmap.ic_body_neck_mild;
        iconId[0][2] = R.mipmap.ic_body_neck_severe;

        // Shoulder In
        iconId[1][0] = R.mipmap.ic_body_shoulder_in_no;
        iconId[1][1] = R.mipmap.ic_body_shoulder_in_mild;
        iconId[1][2] = R.mipmap.ic_body_shoulder_in_severe;

        // Shoulder Out
        iconId[2][0] = R.mipmap.ic_body_shoulder_out_no;
        iconId[2][1] = R.mipmap.ic_body_shoulder_out_mild;
        iconId[2][2] = R.mipmap.ic_body_shoulder_out_severe;

        // Shoulder All
        iconId[3][0] = R.mipmap.ic_body_shoulder_no;
        iconId[3][1] = R.mipmap.ic_body_shoulder_mild;
        iconId[3][2] = R.mipmap.ic_body_shoulder_severe;

        // Back
        iconId[4][0] = R.mipmap.ic_body_back_no;
        iconId[4][1] = R.mipmap.ic_body_back_mild;
        iconId[4][2] = R.mipmap.ic_body_back_severe;

        // Waist
        iconId[5][0] = R.mipmap.ic_body_waist_no;
        iconId[5][1] = R.mipmap.ic_body_waist_mild;
        iconId[5][2] = R.mipmap.ic_body_waist_severe;
        // Six rows are filled with icon ids and returned together with the seventh.
        return iconId;
    }


    /**
     * 把 疲劳度 数据库值转为字符串
     *
     * @param value
     * @return
     */
    public static String getFatigueState(int value) {
        // Uses the same thresholds as getFatigueValue (3 or more is severe, negative is ""), but
        // returns fixed Chinese text that does not follow the app language.
        String txt = "";
        if (value == 0) {
            txt = "正常";
        } else if (value == 1) {
            txt = "轻度";
        } else if (value == 2) {
            txt = "中度";
        } else if (value >= 3) {
            txt = "重度";
        }
        return txt;
    }
}
