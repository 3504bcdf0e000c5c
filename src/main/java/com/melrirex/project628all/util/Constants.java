/*
 * Holds the app's shared constants: page indices with the tag arrays they index, device model
 * strings, activity request and result codes, language, account and login codes, area codes,
 * database table names and event-bus keys. Other classes read these fields directly, and nothing
 * here holds state. Every int and String literal field is a compile-time constant, so Java copies
 * its value into each class that uses it, and changing a value needs those classes rebuilt too.
 * Only isM is computed at runtime.
 */
package com.melrirex.project628all.util;

import android.os.Build;

public class Constants {
    public static final String CURRENT_PLATFORM = "healthPlatform";
    /**
     * Home, User, Collection and Setting take values 0 to 3, matching their positions in
     * TAG_ARRAY_MAIN, so a page type can be used as an index into it.
     */
    public static final int PAGE_TYPE_HOME = 0;
    public static final int PAGE_TYPE_USER = 1;
    public static final int PAGE_TYPE_COLLECTION = 2;
    public static final int PAGE_TYPE_SETTING = 3;
    /**
     * STRENGTH and MINE also equal 3, so a comparison on the value cannot tell them from SETTING;
     * index 3 reads Strength in TAG_ARRAY_HOME but Setting in TAG_ARRAY_MAIN.
     */
    public static final int PAGE_TYPE_STRENGTH = 3;
    public static final int PAGE_TYPE_MINE = 3;
    /**
     * Sitting, Light and Massage take 0 to 2, matching their order in TAG_ARRAY_HOME; these values
     * overlap the main page types above, so the two sets are told apart only by which array they
     * index.
     */
    public static final int PAGE_TYPE_SITTING = 0;
    public static final int PAGE_TYPE_LIGHT = 1;
    public static final int PAGE_TYPE_MASSAGE = 2;
    /**
     * Model identifiers: the 628D and 628R values are short names, while the 628X variants and the
     * 8602 use full model codes, so any match against them must use the exact string.
     */
    public static final String DEVICE_TYPE_628D = "628D";
    public static final String DEVICE_TYPE_628R = "628R";
    public static final String DEVICE_TYPE_628X_FOREIGN = "EC-628X-04";
    public static final String DEVICE_TYPE_628X_VIETNAM = "EC-628X-OGJ";
    public static final String DEVICE_TYPE_8602 = "EI-8602C-OGA-01";
    /**
     * Values 0 to 3 follow the order of TAG_ARRAY_DATA, so PAGE_PULSE_RATE (2) indexes
     * "PulseRate".
     */
    public static final int PAGE_MASSAGE_PERCEPTION = 0;
    public static final int PAGE_OXYGEN_SATURATION = 1;
    public static final int PAGE_PULSE_RATE = 2;
    public static final int PAGE_FATIGUE_INDEX = 3;
    public static final String[] TAG_ARRAY_MAIN = {"Home", "User", "Collection", "Setting"};
    /**
     * Has only two entries, so only indices 0 and 1 are valid here; indexing it with
     * PAGE_TYPE_SETTING (3) would throw ArrayIndexOutOfBoundsException.
     */
    public static final String[] TAG_ARRAY_MAIN2 = {"Home", "Setting"};
    public static final String[] TAG_ARRAY_HOME = {"Sitting", "Light", "Massage", "Strength"};
    public static final String[] TAG_ARRAY_DATA = {"MassagePerception", "OxygenSaturation", "PulseRate", "FatigueIndex"};
    public static final String[] TAG_ARRAY_ADVANCED = {"BasicSkill", "SpecialSkill", "PressureSkill"};
    /**
     * Request and result codes share a number up to 5; after that the series part ways (request 6
     * is version update, result 6 is device delete, result 7 has no request), so compare a result
     * against its RESULT_ name.
     */
    public static final int REQUEST_CODE_ADD_PROGRAM = 1;
    public static final int RESULT_CODE_ADD_PROGRAM = 1;
    public static final int REQUEST_CODE_EDIT_NICKNAME = 2;
    public static final int RESULT_CODE_EDIT_NICKNAME = 2;
    public static final int REQUEST_CODE_EDIT_DEVICE_NAME = 3;
    public static final int RESULT_CODE_EDIT_DEVICE_NAME = 3;
    public static final int REQUEST_CODE_EDIT_DEVICE_STATUS = 4;
    public static final int RESULT_CODE_EDIT_DEVICE_STATUS = 4;
    public static final int REQUEST_CODE_EDIT_DEVICE_INFO = 5;
    public static final int RESULT_CODE_EDIT_DEVICE_INFO = 5;
    public static final int REQUEST_CODE_VERSION_UPDATE = 6;
    public static final int RESULT_CODE_EDIT_DEVICE_DELETE = 6;
    public static final int RESULT_CODE_VOICE_BROADCAST = 7;
    /**
     * Both start with "?", so they are appended to a path as its query string.
     */
    public static final String LANGUAGE_CHINA = "?key=zh-cn";
    public static final String LANGUAGE_FOREIGN = "?key=en-us";
    /**
     * LANGUAGE_MODE_ values 0 to 4 pair with the LANGUAGE_NAME_ strings below by suffix; each name
     * is written in its own language for display.
     */
    public static final int LANGUAGE_MODE_CN = 0;
    public static final int LANGUAGE_MODE_HK = 1;
    public static final int LANGUAGE_MODE_US = 2;
    public static final int LANGUAGE_MODE_MA = 3;
    public static final int LANGUAGE_MODE_JA = 4;
    public static final String LANGUAGE_NAME_CN = "简体中文";
    public static final String LANGUAGE_NAME_HK = "繁體中文";
    public static final String LANGUAGE_NAME_US = "English";
    public static final String LANGUAGE_NAME_MA = "Malay";
    public static final String LANGUAGE_NAME_JA = "日本語";
    public static final String EVENT_ID_CHANGE = "abchange";

    /**
     * Account screens are selected by 1 to 3; 0 is not assigned.
     */
    public static final int ACCOUNT_TYPE_LOGIN = 1;  //账号管理：登录
    public static final int ACCOUNT_TYPE_REGISTER = 2;  //账号管理：注册
    public static final int ACCOUNT_TYPE_FORGET = 3;  //账号管理：忘记密码
    public static final String REGISTER_TYPE_EMAIL = "email";
    public static final String REGISTER_TYPE_MOBILE = "mobile";
    /**
     * The first two carry a leading "00" international prefix while the rest are bare country
     * codes, so the strings are not in one uniform format.
     */
    public static final String AREA_CODE_CN = "0086";
    public static final String AREA_CODE_TW = "00886";
    public static final String AREA_CODE_HK = "852";
    public static final String AREA_CODE_MYS = "60";
    public static final String AREA_CODE_VNM = "84";
    public static final String AREA_CODE_SGP = "65";
    public static final String AREA_CODE_PHL = "63";
    /**
     * Values 1 and 2 choose the credential on account management, and 3 to 5 choose the login page
     * mode.
     */
    public static final int LOGIN_TYPE_CODE = 1;  //账号管理：验证码
    public static final int LOGIN_TYPE_PASSWORD = 2;  //账号管理：密码
    public static final int LOGIN_TYPE_EMAIL = 3;  //登录页面：邮箱登录
    public static final int LOGIN_TYPE_THIRD = 4;  //登录页面：第三方登录
    public static final int LOGIN_TYPE_FACE = 5;  //登录页面：刷脸登录
    /**
     * The key's value is the same as its name.
     */
    public static final String LIGHT_SWITCH = "LIGHT_SWITCH";
    public static final int CODE_TYPE_MOBILE = 1;  //验证码：手机
    public static final int CODE_TYPE_EMAIL = 2;  //验证码：邮箱
    public static final String PLATFORM_WECHAT = "wechat";
    public static final String PLATFORM_QQ = "qq";
    /**
     * App package names, in the same order as the PLATFORM_ values above.
     */
    public static final String PACKAGE_NAME_WECHAT = "com.tencent.mm";
    public static final String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
    /**
     * Steps 0 to 5 of a check run in consecutive order, so the next step can be found by adding 1.
     */
    public static final int CHECK_MASSAGE = 0;
    public static final int CHECK_BODY = 1;
    public static final int CHECK_SHOULDER = 2;
    public static final int CHECK_PREPARE = 3;
    public static final int CHECK_POINT = 4;
    public static final int CHECK_RESULT = 5;
    public static final String UNIT_HEIGHT = "cm";
    public static final String UNIT_WEIGHT = "kg";
    public static final int COUNTRY_AREA_TYPE_CHN = 1;
    public static final int COUNTRY_AREA_TYPE_OTHER = 2;
    /**
     * Values skip 3 and 4, so they cannot index a dense array; compare them by value only.
     */
    public static final int PAIN_CHECK_NECK = 1;
    public static final int PAIN_CHECK_SHOULDER = 2;
    public static final int PAIN_CHECK_BACK = 5;
    public static final int PAIN_CHECK_WAIST = 6;
    public static final int PAIN_CHECK_OXYGEN = 7;//氧气饱和度测量
    public static final int PAIN_CHECK_PULSE = 8;//心率测量
    /**
     * Body-part labels in Chinese, followed by four severity levels ordered from normal to severe.
     */
    public static final String NECK = "颈部";
    public static final String SHOULDER = "肩部";
    public static final String BACK = "背部";
    public static final String WAIST = "腰部";
    public static final String INDEX_NORMAL = "正常";
    public static final String INDEX_MILD = "轻度";
    public static final String INDEX_MODERATE = "中度";
    public static final String INDEX_SEVERE = "重度";

    public static final int MAX_SELECT_PIC_NUM = 4;
    /**
     * The MAIND, MAINXR and MAIN8602 suffixes of these keys match the MAIN_D, MAIN_XR and
     * MAIN_8602 activity constants.
     */
    public static final String BUS_REFRESH_DATA_MAIND = "bus_refresh_data_maind";
    public static final String BUS_REFRESH_DATA_MAINXR = "bus_refresh_data_mainxr";
    public static final String BUS_REFRESH_DATA_MAIN8602 = "bus_refresh_data_main8602";
    public static final String BUS_BACK_FRONT = "BUS_BACK_FRONT";
    /**
     * Fully qualified class names stored as strings, so they can be compared with a running
     * component's class name without importing the class.
     */
    public static final String MAIN_D = "com.melrirex.project628all.ui.main.MainDActivity";
    public static final String HOME_DETAIL = "com.melrirex.project628all.ui.home.detail.HomeDetailActivity";
    public static final String ADVANCE_8602 = "com.melrirex.project628all.project_8602.home.advanced.AdvanceActivity8602";
    public static final String HOME_DETAIL_8602 = "com.melrirex.project628all.project_8602.home.detail.HomeDetailActivity8602";
    public static final String MASSAGE_8602 = "com.melrirex.project628all.project_8602.home.detail.HomeDetailActivity8602";
    public static final String BUS_SERIAL_NUMBER_MAIND = "bus_serial_number_maind";
    public static final String BUS_SERIAL_NUMBER_MAINXR = "bus_serial_number_mainxr";
    public static final String BUS_SERIAL_NUMBER_MAIN8602 = "bus_serial_number_main8602";
    public static final String BUS_DATA_CHECK_FINISH = "BUS_DATA_CHECK_FINISH";
    public static final String BUS_FIRST_DATA_TIME = "BUS_FIRST_DATA_TIME";
    public static final String BUS_DATA_MONTH = "BUS_DATA_MONTH";
    public static final String BUS_SERIAL_NUMBER_ADD_DEVICE = "bus_serial_number_add_device";

    public static final String MAIN_XR = "com.melrirex.project628all.ui.main.MainXRActivity";
    public static final String MAIN_8602 = "com.melrirex.project628all.project_8602.Main8602Activity";
    public static final String ADD_DEVICE = "com.melrirex.project628all.ui.setting.device.add.AddDeviceActivity";
    /**
     * These two model strings are placed after the others but have their own table sets below,
     * keyed by the 7598C and 8598 suffixes.
     */
    public static final String DEVICE_TYPE_628X_7598C = "628X";
    public static final String DEVICE_TYPE_628X_8598 = "OG-8598";
    /**
     * Six device variants each get a home, all and more table here and an add table further down;
     * the suffix of each name matches a DEVICE_TYPE_ constant, and the 8602 has none.
     */
    public static final String TABLE_NAME_HOME_628D = "home_628d";
    public static final String TABLE_NAME_ALL_628D = "all_628d";
    public static final String TABLE_NAME_MORE_628D = "more_628d";
    public static final String TABLE_NAME_HOME_628R = "home_628r";
    public static final String TABLE_NAME_ALL_628R = "all_628r";
    public static final String TABLE_NAME_MORE_628R = "more_628r";
    public static final String TABLE_NAME_HOME_628X_FOREIGN = "home_628x_foreign";
    public static final String TABLE_NAME_ALL_628X_FOREIGN = "all_628x_foreign";
    public static final String TABLE_NAME_MORE_628X_FOREIGN = "more_628x_foreign";
    public static final String TABLE_NAME_HOME_628X_VIETNAM = "home_628x_vietnam";
    public static final String TABLE_NAME_ALL_628X_VIETNAM = "all_628x_vietnam";
    public static final String TABLE_NAME_MORE_628X_VIETNAM = "more_628x_vietnam";
    public static final String TABLE_NAME_HOME_628X_7598C = "home_628x_7598c";
    public static final String TABLE_NAME_ALL_628X_7598C = "all_628x_7598c";
    public static final String TABLE_NAME_MORE_628X_7598C = "more_628x_7598c";
    public static final String TABLE_NAME_HOME_628X_8598 = "home_628x_8598";
    public static final String TABLE_NAME_ALL_628X_8598 = "all_628x_8598";
    public static final String TABLE_NAME_MORE_628X_8598 = "more_628x_8598";

    public static final String ENGINEERING_MODE_PASSWORD = "1234";

    /**
     * Chinese unit characters for day, month and year.
     */
    public static final String UNIT_DAY = "日";
    public static final String UNIT_MONTH = "月";
    public static final String UNIT_YEAR = "年";

    public static final String TABLE_NAME_ADD_628D = "add_628d";
    public static final String TABLE_NAME_ADD_628R = "add_628r";
    public static final String TABLE_NAME_ADD_628X_FOREIGN = "add_628x_foreign";
    public static final String TABLE_NAME_ADD_628X_VIETNAM = "add_628x_vietnam";
    public static final String TABLE_NAME_ADD_628X_7598C = "add_628x_7598c";
    public static final String TABLE_NAME_ADD_628X_8598 = "add_628x_8598";


    /**
     * Not a compile-time constant: it is evaluated once when the class loads and is true on API
     * level 23 (Marshmallow) or higher.
     */
    public static final boolean isM = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    /**
     * The same 8602 help page path on three hosts, chosen by the TEST, Dev or unsuffixed name.
     */
    public static final String WEB_INTRODUCE_TEST8602 = "http://203.0.113.10:8020/pages/8602/cellphone/index.html";
    public static final String WEB_INTRODUCE_Dev8602 = "https://techdev.vendor.example/pages/8602/cellphone/index.html";
    public static final String WEB_INTRODUCE8602 = "http://tech.vendor.example/help_web/8602/cellphone/index.html";
}
