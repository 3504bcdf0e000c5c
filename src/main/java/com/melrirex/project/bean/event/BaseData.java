/*
 * A generic envelope that pairs identity and time fields with a payload of any type T, held in
 * datas. T is unbounded, so any object or null can be stored, and the envelope only hands it back.
 */
package com.melrirex.project.bean.event;

/**
 * Envelope of a health data report, shaped like BaseEvent with the measurement in datas.
 */
public class BaseData<T> {

    private String userId;
    private String sn;
    private String imei;
    private String type;
    /**
     * A primitive long, so an envelope whose time was never set reports 0 rather than null.
     */
    private long createTime;
    private T datas;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public T getDatas() {
        return datas;
    }

    public void setDatas(T datas) {
        this.datas = datas;
    }

    @Override
    public String toString() {
        // Unlike the String fields, createTime and datas print without quotes. datas shows through
        // its own toString, or as null.
        return "BaseData{" +
                "userId='" + userId + '\'' +
                ", sn='" + sn + '\'' +
                ", imei='" + imei + '\'' +
                ", type='" + type + '\'' +
                ", createTime=" + createTime +
                ", datas=" + datas +
                '}';
    }
}
