/*
 * Holds three independent int task values with plain getters and setters and no checks; a value
 * never set reads as 0.
 */
package com.melrirex.project628all.bean;

public class UpdateDeviceStateBean {

    /**
     * No range is enforced, so any int is accepted and returned unchanged.
     */
    private int cenTask;
    private int wifiTask;
    private int voiceTask;

    public int getCenTask() {
        return cenTask;
    }

    public void setCenTask(int cenTask) {
        this.cenTask = cenTask;
    }

    public int getWifiTask() {
        return wifiTask;
    }

    public void setWifiTask(int wifiTask) {
        this.wifiTask = wifiTask;
    }

    public int getVoiceTask() {
        return voiceTask;
    }

    public void setVoiceTask(int voiceTask) {
        this.voiceTask = voiceTask;
    }
}
