/*
 * Holds three strings for a device update check: an app version, an sn value and a system type.
 * The system type is text here, whereas UpdateEvent keeps its systype as an int, so the two fields
 * are not interchangeable.
 */
package com.melrirex.project628all.bean.event;

public class UpdateDeviceCheckEvent {

    private String appVersion;
    private String sn;
    private String sysType;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSysType() {
        return sysType;
    }

    public void setSysType(String sysType) {
        this.sysType = sysType;
    }

    @Override
    public String toString() {
        return "UpdateDeviceCheckEvent{" +
                "appVersion='" + appVersion + '\'' +
                ", sn='" + sn + '\'' +
                ", sysType='" + sysType + '\'' +
                '}';
    }
}
