/*
 * Same shape as BaseData, but the payload of type T sits in eventValues. Neither class extends the
 * other, so code handling both must treat them separately.
 */
package com.melrirex.project.bean.event;

/**
 * Envelope of an analytics event: who, which device, when, the event code in type, and the
 * event's own values.
 */
public class BaseEvent<T> {

    private String userId;
    private String sn;
    private String imei;
    private String type;
    /**
     * Zero when never set, because a primitive long cannot be null.
     */
    private long createTime;
    private T eventValues;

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

    public T getEventValues() {
        return eventValues;
    }

    public void setEventValues(T eventValues) {
        this.eventValues = eventValues;
    }

    @Override
    public String toString() {
        // eventValues prints through T's own toString, so a payload with its own toString appears
        // nested, as in BaseEvent{..., eventValues=EcgEvent{ecgData='...'}}.
        return "BaseEvent{" +
                "userId='" + userId + '\'' +
                ", sn='" + sn + '\'' +
                ", imei='" + imei + '\'' +
                ", type='" + type + '\'' +
                ", createTime=" + createTime +
                ", eventValues=" + eventValues +
                '}';
    }
}
