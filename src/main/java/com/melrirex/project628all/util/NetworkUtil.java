package com.melrirex.project628all.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * 获取当前网络状态
     *
     * @return -1 when no network is connected and available (the same test as
     * WifiUtil.isNetworkConnected), otherwise the ConnectivityManager type of the active network
     * (TYPE_WIFI, TYPE_MOBILE, ...)
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED && networkInfo.isAvailable()) {
            return networkInfo.getType();
        }
        return -1;
    }
}
