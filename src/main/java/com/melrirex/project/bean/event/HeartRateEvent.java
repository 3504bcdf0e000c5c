/*
 * Carries heart-rate data as one unparsed String; the getter returns it as stored, and toString
 * quotes it, so an unset value prints as 'null'.
 */
package com.melrirex.project.bean.event;

public class HeartRateEvent {

    private String heartRateData;

    public String getHeartRateData() {
        return heartRateData;
    }

    public void setHeartRateData(String heartRateData) {
        this.heartRateData = heartRateData;
    }

    @Override
    public String toString() {
        return "HeartRateEvent{" +
                ", heartRateData='" + heartRateData + '\'' +
                '}';
    }
}
