/*
 * Carries the result of an app update check: two integer flags, the offered version string, a
 * notice text and a URL. The flags are plain ints, so no value other than 0 or 1 is rejected, and
 * each field is null or 0 until set.
 */
package com.melrirex.project628all.bean;

import java.io.Serializable;

/**
 * isupgrade and isforce are 1 for yes and 0 for no.
 */
public class UpdateInfo implements Serializable {

    /**
     * Defaults to 0, meaning no upgrade, when it is never set.
     */
    private int isupgrade;
    private int isforce;
    private String appversion;
    private String notice;
    private String url;

    public int getIsupgrade() {
        return isupgrade;
    }

    public void setIsupgrade(int isupgrade) {
        this.isupgrade = isupgrade;
    }

    public int getIsforce() {
        return isforce;
    }

    public void setIsforce(int isforce) {
        this.isforce = isforce;
    }

    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "UpdateInfo{" +
                "isupgrade=" + isupgrade +
                ", isforce=" + isforce +
                ", appversion='" + appversion + '\'' +
                ", notice='" + notice + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
