/*
 * Applies the language chosen in the app to Android resources, and builds the per-device language
 * list and selected index for a picker. AppUtil stores a numeric language mode, and
 * getSelectLanguageLocale maps it to a Locale; every method that applies a language reads it
 * through that mapping. toggleLanguage stores a new mode, applies it, and restarts into the main
 * activity that matches the device type code from AppUtil. getLanguageList and getCurrentPosition
 * switch on the same type codes, so the index one returns must point into the list the other
 * builds.
 */
package com.melrirex.project628all.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.melrirex.project628all.bean.ListBean;
import com.melrirex.project628all.constant.PermissionConstantsKt;
import com.melrirex.project628all.project_8602.Main8602Activity;
import com.melrirex.project628all.ui.main.MainDActivity;
import com.melrirex.project628all.ui.main.MainXRActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 设置语言
 */
public class LanguageUtil {

    private static final String TAG = LanguageUtil.class.getSimpleName();

    /**
     * 保存系统的当前语言
     */
    public static void saveSystemCurrentLanguage() {
        // The system locale is read from the first entry of the default LocaleList when
        // PermissionConstantsKt.isN is true, otherwise from Locale.getDefault.
        Locale locale;
        if (PermissionConstantsKt.isN) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        LogUtil.i(TAG, "saveSystemCurrentLanguage --- 当前系统语言：" + locale.getLanguage());
        // The locale is kept only in a field of the PreferenceUtil singleton and is not written to
        // SharedPreferences, so it does not survive a process restart.
        PreferenceUtil.newInstance().setSystemCurrentLocale(locale);
    }

    /**
     * 设置项目语言
     *
     * @param context 上下文
     */
    public static void setApplicationLanguage(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = getSelectLanguageLocale();
        LogUtil.i(TAG, "setApplicationLanguage --- locale.getLanguage() = " + locale.getLanguage());
        // The legacy locale field is set on every version; the block below also replaces the
        // default LocaleList, the configuration's locale list and the JVM default Locale.
        configuration.locale = locale;
        if (PermissionConstantsKt.isN) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            // createConfigurationContext returns a new Context; the resources of the passed
            // context are changed by the updateConfiguration call below.
            context.getApplicationContext().createConfigurationContext(configuration);
            Locale.setDefault(locale);
        }
        // The Resources of the given context are changed in place, so strings loaded from it
        // afterwards come from the selected language.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());//updatelanguage
    }

    /**
     * 语言转换
     *
     * @param context 上下文
     */
    public static Context setLocale(Context context) {
        // Below API 24 the context is returned unchanged, so on those versions the language comes
        // only from setApplicationLanguage.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? updateResources(context) : context;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context) {
        // The configuration gets both the single locale and a one-entry LocaleList, so resources
        // are resolved against the selected language only.
        Locale localLocale = getSelectLanguageLocale();
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(localLocale);
        configuration.setLocales(new LocaleList(localLocale));
        return context.createConfigurationContext(configuration);
    }

    /**
     * 语言改变时刷新数据
     *
     * @param context 上下文
     */
    public static void onConfigurationChanged(Context context) {
        // Order matters: the system locale is saved before setApplicationLanguage replaces the
        // default LocaleList and Locale; saving afterwards would record the app's own language
        // instead of the system's.
        saveSystemCurrentLanguage();
        setLocale(context);
        setApplicationLanguage(context);
    }

    /**
     * 获取选择的语言
     *
     * @return Locale
     */
    public static Locale getSelectLanguageLocale() {
        // Mode to locale: 1 is Traditional Chinese (Taiwan), 2 English, 3 Malay (Malaysia), 4
        // Japanese. Mode 0 and any other value fall to Simplified Chinese (China); for example,
        // mode 7 gives zh_CN.
        int language = AppUtil.getLanguageMode();
        LogUtil.i(TAG, "getSelectLanguageLocale --- language = " + language);
        Locale locale;
        switch (language) {
            case 1:
                locale = Locale.TAIWAN;
                break;
            case 2:
                locale = Locale.ENGLISH;
                break;
            case 3:
                locale = new Locale("ms", "MY");
                break;
            case 4:
                locale = Locale.JAPANESE;
                break;
            default:
                locale = Locale.CHINA;
                break;
        }
        return locale;
    }

    /**
     * 全局切换语言
     */
    public static void toggleLanguage(Context context, int languageMode) {
        LogUtil.i(TAG, "toggleLanguage --- languageMode = " + languageMode);
        // The mode is stored first because setApplicationLanguage reads it back through
        // getSelectLanguageLocale.
        AppUtil.setLanguageMode(languageMode);

        setApplicationLanguage(context);

        String typeCode = AppUtil.getTypeCode();
        LogUtil.i(TAG, "toggleLanguage --- typeCode = " + typeCode);
        // The type code must not be null, because a switch on a null String throws
        // NullPointerException. A code not listed here still gets the new language applied but no
        // restart.
        switch (typeCode) {
            case "EC-628X-04":
            case "OG-8598":
            case "628X":
            case "EC-628X-OGJ":
                //restart
                AppUtil.restartApp(context, MainXRActivity.class);
                break;
            case "628D":
                AppUtil.restartApp(context, MainDActivity.class);
                break;
            case "628R":
                AppUtil.restartApp(context, MainXRActivity.class);
                break;
            case "EI-8602C-OGA-01":
                AppUtil.restartApp(context, Main8602Activity.class);
                break;
        }
    }

    /**
     * Each type code gets a fixed list whose order has to match the positions getCurrentPosition
     * returns; an unlisted type code gives an empty list. The boolean flags are fixed per entry
     * and do not depend on the current mode.
     */
    public static List<ListBean> getLanguageList() {
        List<ListBean> mList = new ArrayList<>();
        mList.clear();
        String typeCode = AppUtil.getTypeCode();
        switch (typeCode) {
            case "628X":
            case "OG-8598":
                mList.add(new ListBean("简体中文", true));
                mList.add(new ListBean("English", false));
                break;
            case "628D":
                mList.add(new ListBean("简体中文", false));
                mList.add(new ListBean("繁體中文", false));
                mList.add(new ListBean("English", true));
                break;
            case "628R":
                mList.add(new ListBean("简体中文", false));
                mList.add(new ListBean("繁體中文", false));
                mList.add(new ListBean("English", true));
                mList.add(new ListBean("Malay", false));
                break;
            case "EI-8602C-OGA-01":
                mList.add(new ListBean("简体中文", false));
                mList.add(new ListBean("English", true));
                mList.add(new ListBean("日本語", false));
                break;
            case "EC-628X-04":
            case "EC-628X-OGJ":
                mList.add(new ListBean("简体中文", false));
                mList.add(new ListBean("繁體中文", false));
                mList.add(new ListBean("English", true));
                mList.add(new ListBean("Malay", false));
                mList.add(new ListBean("日本語", false));
                break;
        }
        return mList;
    }

    /**
     * 当前语言在语言列表中的位置
     */
    public static int getCurrentPosition() {
        // Zero is returned for an unlisted type code and for any mode the matching inner switch
        // does not handle.
        int position = 0;
        int languageMode = AppUtil.getLanguageMode();
        String typeCode = AppUtil.getTypeCode();
        // For example, type code EI-8602C-OGA-01 with mode 4 gives position 2, the third entry of
        // that device's list, 日本語.
        switch (typeCode) {
            case "628X":
            case "OG-8598":
                switch (languageMode) {
                    case 0:
                        position = 0;
                        break;
                    case 2:
                        position = 1;
                        break;
                    case 1:
                        position = 0;
                        break;
                }
                break;
            case "628R":
                switch (languageMode) {
                    case 0:
                        position = 0;
                        break;
                    case 2:
                        position = 2;
                        break;
                    case 3:
                        position = 3;
                        break;
                    case 1:
                        position = 1;
                        break;
                }
                break;
            case "628D":
                switch (languageMode) {
                    case 0:
                        position = 0;
                        break;
                    case 2:
                        position = 2;
                        break;
                    case 1:
                        position = 1;
                        break;
                }
                break;
            case "EI-8602C-OGA-01":
                switch (languageMode) {
                    case 0:
                        position = 0;
                        break;
                    case 2:
                        position = 1;
                        break;
                    case 4:
                        position = 2;
                        break;
                }
                break;
            case "EC-628X-04":
            case "EC-628X-OGJ":
                switch (languageMode) {
                    case 0:
                        position = 0;
                        break;
                    case 2:
                        position = 2;
                        break;
                    case 1:
                        position = 1;
                        break;
                    case 3:
                        position = 3;
                        break;
                    case 4:
                        position = 4;
                        break;
                }
                break;
        }
        return position;
    }
}
