/*
 * Holds only a model String and a device type String, with no uuid, version or program fields
 * unlike the larger adjust events. toString quotes both and prints an unset field as 'null'.
 */
package com.melrirex.project.bean.event;

public class SittingAdjustEvent {

    private String model;
    private String deviceType;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public String toString() {
        return "SittingAdjustEvent{" +
                "model='" + model + '\'' +
                ", deviceType='" + deviceType + '\'' +
                '}';
    }
}
