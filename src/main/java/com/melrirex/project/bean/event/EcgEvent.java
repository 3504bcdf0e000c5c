/*
 * Wraps a single ECG data String without parsing it. toString quotes the value, so an unset value
 * shows as 'null'.
 */
package com.melrirex.project.bean.event;

public class EcgEvent {

    private String ecgData;

    public String getEcgData() {
        return ecgData;
    }

    public void setEcgData(String ecgData) {
        this.ecgData = ecgData;
    }

    @Override
    public String toString() {
        return "EcgEvent{" +
                "ecgData='" + ecgData + '\'' +
                '}';
    }
}
