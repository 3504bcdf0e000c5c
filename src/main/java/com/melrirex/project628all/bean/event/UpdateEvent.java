/*
 * Holds the fields of an update request: app version, language code, mac, phone id and system
 * version as strings, and the system type as an int. The accessor names follow the lowercase field
 * names, such as getAppversion. As a result, JavaBeans introspection sees properties named
 * appversion, languagecode and so on, not camel case.
 */
package com.melrirex.project628all.bean.event;

public class UpdateEvent {

    private String appversion;
    private String languagecode;
    private String mac;
    private String phoneid;
    private String sysversion;
    /**
     * This is a primitive int, so it is 0 when never set, unlike the string fields, which stay
     * null.
     */
    private int systype;

    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public String getLanguagecode() {
        return languagecode;
    }

    public void setLanguagecode(String languagecode) {
        this.languagecode = languagecode;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getPhoneid() {
        return phoneid;
    }

    public void setPhoneid(String phoneid) {
        this.phoneid = phoneid;
    }

    public String getSysversion() {
        return sysversion;
    }

    public void setSysversion(String sysversion) {
        this.sysversion = sysversion;
    }

    public int getSystype() {
        return systype;
    }

    public void setSystype(int systype) {
        this.systype = systype;
    }

    @Override
    public String toString() {
        return "UpdateEvent{" +
                "appversion='" + appversion + '\'' +
                ", languagecode='" + languagecode + '\'' +
                ", mac='" + mac + '\'' +
                ", phoneid='" + phoneid + '\'' +
                ", sysversion='" + sysversion + '\'' +
                ", systype=" + systype +
                '}';
    }
}
