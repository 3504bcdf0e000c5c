/*
 * Keeps app-wide state in one lazily created shared instance: the chosen BleDevice with its id and
 * name, a string field sn, and a set of boolean flags, each read and written through a plain
 * getter and setter. Callers reach this state only through getInstance, so a value set through one
 * reference is the value read through any other. The static createFile helper does not touch the
 * instance; it makes the log directory on external storage and returns it.
 */
package com.melrirex.project628all.database;

import android.os.Environment;
import android.util.Log;

import com.clj.fastble.data.BleDevice;

import java.io.File;

/**
 * 全局数据管理
 */
public class DataManager {

    private static final String TAG = DataManager.class.getSimpleName();

    /**
     * Volatile, so that the double-checked lock in getInstance lets other threads see the instance
     * only after it is fully constructed.
     */
    private static volatile DataManager instance = null;

    /**
     * Stays null until setBleDevice is called; the setter stores the caller's reference as is, so
     * getBleDevice returns that same object.
     */
    private BleDevice bleDevice;//选中要连接的设备
    /**
     * Starts at -1 rather than the int default 0, so a stored id of 0 can be told apart from the
     * initial value.
     */
    private int deviceId = -1;
    private String deviceName = "";
    /**
     * The only flag that starts as true; it stays true until setFirstScan changes it.
     */
    private boolean isFirstScan = true;

    private boolean isShowXiaoJia = false;
    private boolean isShowVoiceHelp = false;
    private boolean isShowWantToMassage = false;

    private boolean isGetSerialNumber = false;
    private boolean isGetResult = false;
    private boolean isConnectSuccess = false;
    private boolean isShowGoToWifi = false;
    private boolean isShowWifi = false;
    private boolean isShowError = false;

    /**
     * These two have no initializer and so take the Java default false, the same starting value as
     * the flags set to false explicitly above.
     */
    private boolean isCompleteQuestion;
    private boolean isDetect;
    private boolean isPutPainData = false;
    private boolean isVoice = false;

    /**
     * Starts as the empty string, and setSn never stores null, so getSn never returns null.
     */
    private String sn = "";

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        // Concatenating with "" turns a null argument into the four-character text "null" rather
        // than storing null; any other string is kept unchanged.
        this.sn = "" + sn;
    }

    /**
     * Private, so the only way to obtain an instance is getInstance.
     */
    private DataManager() {
    }

    public static DataManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check, made under the
        // class lock, stops two threads that both saw null from each creating their own instance.
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /**
     * 创建文件夹存放日志
     */
    public static File createFile() {
        // The external storage root plus "/" forms the base path; the folder Log628Phone is placed
        // directly under it.
        String sdCardPath = Environment.getExternalStorageDirectory() + "/";
        Log.i(TAG, "createFile --- sdCardPath = " + sdCardPath);
        File file = new File(sdCardPath + "Log628Phone");
        System.out.println("创建了文件夹" + sdCardPath + "Log628Phone");
        // mkdir creates only the last path level, and its boolean result is not read, so the same
        // File is returned whether the folder was just made or already existed.
        file.mkdir();
        System.out.println("创建了文件夹");
        return file;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public boolean isFirstScan() {
        return isFirstScan;
    }

    public void setFirstScan(boolean firstScan) {
        isFirstScan = firstScan;
    }


    public boolean isShowXiaoJia() {
        return isShowXiaoJia;
    }

    public void setShowXiaoJia(boolean showXiaoJia) {
        isShowXiaoJia = showXiaoJia;
    }

    public boolean isShowVoiceHelp() {
        return isShowVoiceHelp;
    }

    public void setShowVoiceHelp(boolean showVoiceHelp) {
        isShowVoiceHelp = showVoiceHelp;
    }

    public boolean isShowWantToMassage() {
        return isShowWantToMassage;
    }

    public void setShowWantToMassage(boolean showWantToMassage) {
        isShowWantToMassage = showWantToMassage;
    }



    public boolean isGetSerialNumber() {
        return isGetSerialNumber;
    }

    public void setGetSerialNumber(boolean getSerialNumber) {
        isGetSerialNumber = getSerialNumber;
    }

    public boolean isGetResult() {
        return isGetResult;
    }

    public void setGetResult(boolean getResult) {
        isGetResult = getResult;
    }

    public boolean isConnectSuccess() {
        return isConnectSuccess;
    }

    public void setConnectSuccess(boolean connectSuccess) {
        isConnectSuccess = connectSuccess;
    }

    public boolean isShowGoToWifi() {
        return isShowGoToWifi;
    }

    public void setShowGoToWifi(boolean showGoToWifi) {
        isShowGoToWifi = showGoToWifi;
    }

    public boolean isShowWifi() {
        return isShowWifi;
    }

    public void setShowWifi(boolean showWifi) {
        isShowWifi = showWifi;
    }

    public boolean isShowError() {
        return isShowError;
    }

    public void setShowError(boolean showError) {
        isShowError = showError;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isCompleteQuestion() {
        return isCompleteQuestion;
    }

    public void setCompleteQuestion(boolean completeQuestion) {
        isCompleteQuestion = completeQuestion;
    }

    public boolean isDetect() {
        return isDetect;
    }

    public void setDetect(boolean detect) {
        isDetect = detect;
    }

    public boolean isPutPainData() {
        return isPutPainData;
    }

    public void setPutPainData(boolean putPainData) {
        isPutPainData = putPainData;
    }

    public boolean isVoice() {
        return isVoice;
    }

    public void setVoice(boolean voice) {
        isVoice = voice;
    }
}
