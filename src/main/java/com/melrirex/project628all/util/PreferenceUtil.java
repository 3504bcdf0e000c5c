/*
 * Wraps the application's default SharedPreferences in a lazily created singleton with typed
 * getters and setters. All set methods write into one shared editor. The AndApply variants apply
 * it at once and drop it; the plain setters leave changes pending until apply, an AndApply call or
 * remove. When registered, the singleton also listens for preference changes and forwards each one
 * to the listeners added through addListener.
 */
package com.melrirex.project628all.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.melrirex.project628all.app.ProjectApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * description：配置工具类，只能操作基本类型数据（String，可通过json实现）
 */
public class PreferenceUtil implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * volatile lets the double-checked locking in newInstance publish a fully built instance to
     * other threads.
     */
    private volatile static PreferenceUtil instance = null;
    private final SharedPreferences mSharedPreferences;
    /**
     * The editor is shared across calls and created on demand; a null value means no batch is
     * open.
     */
    private SharedPreferences.Editor editor;
    /**
     * English is the value until saveSystemCurrentLocale-style callers set it through
     * setSystemCurrentLocale.
     */
    private Locale systemCurrentLocale = Locale.ENGLISH;
    private boolean hasRegister;
    private List<PreferencesListener> listenerList;

    /**
     * 单例模式
     *
     * @return PreferenceUtil
     */
    public static PreferenceUtil newInstance() {
        if (instance == null) {
            synchronized (PreferenceUtil.class) {
                if (instance == null) {
                    // ProjectApplication.getInstance must already return the application when this
                    // first runs, because the preferences are opened from it.
                    instance = new PreferenceUtil(ProjectApplication.getInstance());
                }
            }
        }
        return instance;
    }

    private PreferenceUtil(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        listenerList = new ArrayList<>();
    }

    public void setSystemCurrentLocale(Locale locale) {
        systemCurrentLocale = locale;
    }

    public SharedPreferences getSharedPreferences() {
        return mSharedPreferences;
    }

    public void contains(String key) {
        mSharedPreferences.contains(key);
    }

    public synchronized void remove(String key) {
        if (editor == null) {
            editor = mSharedPreferences.edit();
        }
        // If puts are pending in the shared editor, this commit writes them together with the
        // removal, synchronously.
        editor.remove(key).commit();
        editor = null;
    }

    public synchronized void apply() {
        if (editor != null) {
            // The editor is kept after apply, so later plain setters keep adding to the same
            // editor object.
            editor.apply();
        }
    }

    public int getIntValue(String key, int defValue) {
        return mSharedPreferences.getInt(key, defValue);
    }

    public synchronized void setIntValue(String key, int value) {
        if (editor == null) {
            editor = mSharedPreferences.edit();
        }
        editor.putInt(key, value);
    }

    public synchronized void setIntValueAndApply(String key, int value) {
        setIntValue(key, value);
        // apply writes this value and any earlier pending puts, then the editor is dropped so the
        // next setter starts a new one.
        editor.apply();
        editor = null;
    }

    public long getLongValue(String key, long defValue) {
        return mSharedPreferences.getLong(key, defValue);
    }

    public synchronized void setLongValue(String key, long value) {
        if (editor == null) {
            editor = mSharedPreferences.edit();
        }
        editor.putLong(key, value);
    }

    public synchronized void setLongValueAndApply(String key, long value) {
        setLongValue(key, value);
        editor.apply();
        editor = null;
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        return mSharedPreferences.getBoolean(key, defValue);
    }

    public synchronized void setBooleanValue(String key, boolean value) {
        if (editor == null) {
            editor = mSharedPreferences.edit();
        }
        editor.putBoolean(key, value);
    }

    public synchronized void setBooleanValueAndApply(String key, boolean value) {
        setBooleanValue(key, value);
        editor.apply();
        editor = null;
    }

    public String getStringValue(String key, String defValue) {
        return mSharedPreferences.getString(key, defValue);
    }

    public synchronized void setStringValue(String key, String value) {
        if (editor == null) {
            editor = mSharedPreferences.edit();
        }
        editor.putString(key, value);
    }

    public synchronized void setStringValueAndApply(String key, String value) {
        setStringValue(key, value);
        editor.apply();
        editor = null;
    }

    /**
     * 键值发生变化时接收到通知
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (!hasRegister || listenerList == null) {
            return;
        }
        // Listeners are called from the most recently added back to the first.
        for (int i = listenerList.size() - 1; i >= 0; i--) {
            listenerList.get(i).afterChange(sharedPreferences, key);
        }
    }

    /**
     * 注册一个改变监听器
     */
    public void registerChangeListener() {
        // hasRegister keeps the instance from being registered twice with SharedPreferences.
        if (!hasRegister) {
            mSharedPreferences.registerOnSharedPreferenceChangeListener(this);
            hasRegister = true;
        }
    }

    /**
     * 注销一个改变监听器
     */
    public void unRegisterChangeListener() {
        if (hasRegister) {
            mSharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
            hasRegister = false;
        }
        if (listenerList != null) {
            // Unregistering also forgets every listener, so they must be added again after the
            // next registerChangeListener.
            listenerList.clear();
        }
    }

    public void addListener(PreferencesListener listener) {
        if (listener != null) {
            listenerList.add(listener);
        }
    }

    public interface PreferencesListener {
        /**
         * 配置文件发生变化
         *
         * @param sharedPreferences 配置文件数据
         * @param key               改变的字段
         */
        void afterChange(SharedPreferences sharedPreferences, String key);

    }
}
