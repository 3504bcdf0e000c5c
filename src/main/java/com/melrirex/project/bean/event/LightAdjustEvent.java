/*
 * Holds only a command String and a device type String, with none of the uuid or version fields.
 * toString prints both quoted and shows unset ones as 'null'.
 */
package com.melrirex.project.bean.event;

public class LightAdjustEvent {

    private String command;
    private String deviceType;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public String toString() {
        return "LightAdjustEvent{" +
                "command='" + command + '\'' +
                ", deviceType='" + deviceType + '\'' +
                '}';
    }
}
