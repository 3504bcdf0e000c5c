/*
 * Checks whether a network is connected, reads the current WiFi network name, and turns a WiFi
 * name and password into hex command packets for network setup. getWifiCommand is the main path:
 * it measures each string in UTF-8 bytes with getWifiLength and hex-encodes both through HexUtil.
 * It then slices the joined hex into one to five packets, with getPackage1 building the
 * first-packet header shared by three branches. The methods are static and keep no state; the only
 * field is the log tag.
 */
package com.melrirex.project628all.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiUtil {
    private static final String TAG = WifiUtil.class.getSimpleName();

    /**
     * 判断当前网络是否已连接且可用
     */
    public static boolean isNetworkConnected(Context context) {
        // False results when there is no ConnectivityManager, no active network, or a state other
        // than CONNECTED; a connected network must also report itself available.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //获取网络状态信息
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            return networkInfo.isAvailable();
        }
        return false;
    }

    /**
     * 获取当前连接的WiFi名
     */
    public static String getWifiName(Context context) {
        Context applicationContext = context.getApplicationContext();
        WifiManager wifiManager = (WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String wifiName = wifiInfo.getSSID();
        // The platform reports this placeholder when the SSID cannot be read, so it is returned as
        // an empty name instead of being trimmed.
        if ("<unknown ssid>".equals(wifiName)) {
            return "";
        }

        LogUtil.i(TAG, "getWifiName --- wifiName = " + wifiName);

        // 去掉SSID两端的引号
        return wifiName.substring(1, wifiName.length() - 1);
    }

    /**
     * 根据WiFi名及密码生成配网命令，按长度拆分成多个数据包
     *
     * @param wifiName WiFi名
     * @param password WiFi密码
     * @return 命令数据包，WiFi名和密码都为空时返回空数组
     */
    public static String[] getWifiCommand(String wifiName, String password) {
        // Lengths are UTF-8 byte counts, not char counts: a four-letter ASCII name gives 4, while
        // a two-character CJK name gives 6.
        int wifiNameLength = getWifiLength(wifiName);
        int passwordLength = getWifiLength(password);
        String wifiNameLengthHex = HexUtil.intToHex(wifiNameLength);
        String passwordLengthHex = HexUtil.intToHex(passwordLength);
        // This sums the byte lengths above, and it is what selects the packet count.
        int dataLength = wifiNameLength + passwordLength;
        String dataHexTemp = HexUtil.strHexStr(wifiName) + HexUtil.strHexStr(password);
        int dataHexTempLength = dataHexTemp.length();
        //需要放进WiFi名及密码的长度
        LogUtil.i(TAG, "getWifiCommand --- wifiNameLength = " + wifiNameLength);
        LogUtil.i(TAG, "getWifiCommand --- wifiPasswordLength = " + passwordLength);
        LogUtil.i(TAG, "getWifiCommand --- wifiNameLengthHex = " + wifiNameLengthHex);
        LogUtil.i(TAG, "getWifiCommand --- wifiPasswordLengthHex = " + passwordLengthHex);
        LogUtil.i(TAG, "getWifiCommand --- dataLength = " + dataLength);
        LogUtil.i(TAG, "getWifiCommand --- dataHexLength = " + dataHexTempLength);
        // 第一个包可放12字节数据，之后每个包可放15字节数据
        final int dataLength1 = 24;
        final int dataLength2 = 54;
        final int dataLength3 = 84;
        final int dataLength4 = 114;
        LogUtil.i(TAG, "getWifiCommand --- dataLength1 = " + dataLength1);
        LogUtil.i(TAG, "getWifiCommand --- dataLength2 = " + dataLength2);
        LogUtil.i(TAG, "getWifiCommand --- dataLength3 = " + dataLength3);
        LogUtil.i(TAG, "getWifiCommand --- dataLength4 = " + dataLength4);

        String[] commands = new String[0];
        String package1;
        String package2;
        String package3;
        String package4;
        String package5;
        // The thresholds 12, 27, 42 and 57 are 12 plus multiples of 15, so the branch taken fixes
        // the packet count. Only the last packet takes whatever data remains, and it starts with
        // its own length byte.
        if (dataLength > 57) {
            package1 = "1001" + wifiNameLengthHex + passwordLengthHex + "00" + dataHexTemp.substring(0, dataLength1);
            package2 = "1002" + dataHexTemp.substring(dataLength1, dataLength2);
            package3 = "1003" + dataHexTemp.substring(dataLength2, dataLength3);
            package4 = "1004" + dataHexTemp.substring(dataLength3, dataLength4);
            // The length byte is the remaining data bytes plus one for the f5 marker. For 80 data
            // bytes, 160 hex chars leave 46 after offset 114, so the length is 46/2+1 = 24.
            package5 = HexUtil.intToHex((dataHexTempLength - dataLength4) / 2 + 1) + "f5" + dataHexTemp.substring(dataLength4, dataHexTempLength);

            commands = new String[]{package1, package2, package3, package4, package5};
        } else if (dataLength > 42) {
            package1 = getPackage1(wifiNameLengthHex, passwordLengthHex, dataHexTemp, dataLength1);
            package2 = "1002" + dataHexTemp.substring(dataLength1, dataLength2);
            package3 = "1003" + dataHexTemp.substring(dataLength2, dataLength3);
            package4 = HexUtil.intToHex((dataHexTempLength - dataLength3) / 2 + 1) + "f4" + dataHexTemp.substring(dataLength3, dataHexTempLength);

            commands = new String[]{package1, package2, package3, package4};
        } else if (dataLength > 27) {
            package1 = getPackage1(wifiNameLengthHex, passwordLengthHex, dataHexTemp, dataLength1);
            package2 = "1002" + dataHexTemp.substring(dataLength1, dataLength2);
            package3 = HexUtil.intToHex((dataHexTempLength - dataLength2) / 2 + 1) + "f3" + dataHexTemp.substring(dataLength2, dataHexTempLength);

            commands = new String[]{package1, package2, package3};
        } else if (dataLength > 12) {
            package1 = getPackage1(wifiNameLengthHex, passwordLengthHex, dataHexTemp, dataLength1);
            // Example: an 8-byte name and a 12-byte password give 20 bytes, or 40 hex chars.
            // Packet one holds 12 bytes, and this packet is intToHex(16/2+1) = 9, then f2 and the
            // last 8 bytes.
            package2 = HexUtil.intToHex((dataHexTempLength - dataLength1) / 2 + 1) + "f2" + dataHexTemp.substring(dataLength1, dataHexTempLength);

            commands = new String[]{package1, package2};
        } else if (dataLength > 0) {
            // A single packet also carries the f1 marker, both length bytes and the 00 byte, hence
            // the +4. With 4 + 8 data bytes, 24 hex chars give intToHex(24/2+4) = 16.
            package1 = HexUtil.intToHex((dataHexTempLength) / 2 + 4) + "f1" + wifiNameLengthHex + passwordLengthHex + "00" + dataHexTemp;

            commands = new String[]{package1};
        }

        // When both lengths are 0, no branch runs and the empty array created above is returned.
        return commands;
    }

    /**
     * 获取字符串的长度
     *
     * @param sourceString 源字符串
     * @return 字节长度
     */
    private static int getWifiLength(String sourceString) {
        LogUtil.i(TAG, "getWifiLength --- wifiStr.length() = " + sourceString.length());

        int strLength = sourceString.length();
        char[] sourceCharArray = new char[strLength];
        int desLength = 0;
        for (int i = 0; i < sourceString.length(); i++) {
            sourceCharArray[i] = sourceString.charAt(i);
        }

        // 按UTF-8字节数累加：ASCII字符加1，0x80-0x7FF加2，代理对每个char加2，其他字符加3。
        for (char ch : sourceCharArray) {
            // Each char is counted on its own, so the two halves of a surrogate pair add 2 each,
            // giving the 4 bytes UTF-8 uses for such a character.
            if (ch <= 127) {
                desLength += 1;
            } else if (ch <= 0x7FF) {
                desLength += 2;
            } else if (Character.isSurrogate(ch)) {
                desLength += 2;
            } else {
                desLength += 3;
            }
        }

        LogUtil.i(TAG, "getWifiLength --- length = " + desLength);

        return desLength;
    }

    /**
     * Builds the first packet of a multi-packet command: marker 1001, both length bytes, a 00
     * byte, then the first dataLength1 hex characters. The five-packet branch builds the same
     * string inline.
     */
    private static String getPackage1(String wifiNameLengthHex, String passwordLengthHex, String dataHexTemp, int dataLength1) {
        String package1;
        package1 = "1001" + wifiNameLengthHex + passwordLengthHex + "00" + dataHexTemp.substring(0, dataLength1);
        return package1;
    }
}
