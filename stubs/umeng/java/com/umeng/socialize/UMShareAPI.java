// Stands in for Umeng share's UMShareAPI (com.umeng.socialize), a sign-in service. getPlatformInfo
// answers as the platform does once the person approves: onStart, then onComplete with the
// person's profile. The uid is one this stand-in keeps per platform on this device.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.Tencent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The person's answer is read from the system property "umeng.auth": "complete" (the default,
 * approve), "cancel" (the person declines: onCancel) or "error" (the platform fails: onError).
 * QQ also fails with onError until Tencent.setIsPermissionGranted(true) was called.
 */
public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static final long EXPIRES_IN_SECONDS = 90L * 24 * 3600;
    private static UMShareAPI sInstance;

    private final SharedPreferences mAccounts;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig mConfig = new UMShareConfig();

    private UMShareAPI(Context context) {
        mAccounts = context.getSharedPreferences("umeng_socialize_accounts", Context.MODE_PRIVATE);
    }

    public static UMShareAPI get(Context context) {
        ContextUtil.setContext(context);
        if (sInstance == null) {
            sInstance = new UMShareAPI(ContextUtil.getContext());
        }
        return sInstance;
    }

    public void setShareConfig(UMShareConfig config) {
        mConfig = config == null ? new UMShareConfig() : config;
    }

    /** Signs in with platform and answers listener on the main thread once the platform replies. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String answer = System.getProperty("umeng.auth", "complete");
        mHandler.post(() -> {
            if (platform == SHARE_MEDIA.QQ && !Tencent.isPermissionGranted()) {
                listener.onError(platform, ACTION_GET_PROFILE,
                        new IllegalStateException("QQ SDK used before Tencent.setIsPermissionGranted(true)"));
            } else if ("cancel".equals(answer)) {
                listener.onCancel(platform, ACTION_GET_PROFILE);
            } else if ("error".equals(answer)) {
                listener.onError(platform, ACTION_GET_PROFILE, new RuntimeException(platform + " authorization failed"));
            } else {
                listener.onComplete(platform, ACTION_GET_PROFILE, profile(platform));
            }
        });
    }

    /** The person's profile on platform: the kept uid, a token (new when the config asks), names. */
    private Map<String, String> profile(SHARE_MEDIA platform) {
        String uid = mAccounts.getString("uid_" + platform, null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        }
        String token = mAccounts.getString("token_" + platform, null);
        long expiration = mAccounts.getLong("expiration_" + platform, 0L);
        if (token == null || mConfig.isNeedAuthOnGetUserInfo() || expiration < System.currentTimeMillis()) {
            token = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            expiration = System.currentTimeMillis() + EXPIRES_IN_SECONDS * 1000L;
        }
        mAccounts.edit().putString("uid_" + platform, uid).putString("token_" + platform, token)
                .putLong("expiration_" + platform, expiration).apply();

        String name = platform + "_" + uid.substring(uid.length() - 6);
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        if (platform == SHARE_MEDIA.WEIXIN) {
            data.put("openid", uid);
            data.put("unionid", uid);
            data.put("country", "");
        }
        data.put("access_token", token);
        data.put("accesstoken", token);
        data.put("expires_in", String.valueOf((expiration - System.currentTimeMillis()) / 1000L));
        data.put("expiration", String.valueOf(expiration));
        data.put("name", name);
        data.put("screen_name", name);
        data.put("gender", "");
        data.put("iconurl", "");
        data.put("profile_image_url", "");
        data.put("province", "");
        data.put("city", "");
        return data;
    }

    /** The platform's own screen would answer through here; this stand-in answers without one. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** A sign-in in progress would be saved here; this stand-in's answers need no saved state. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** Drops answers still pending, so none reaches a screen being destroyed. */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
