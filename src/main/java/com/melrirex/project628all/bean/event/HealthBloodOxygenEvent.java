/*
 * Wraps a single oxygen reading stored as a String, so any parsing to a number or range check is
 * left to whoever reads it.
 */
package com.melrirex.project628all.bean.event;

public class HealthBloodOxygenEvent {

    private String oxygenValue;

    public String getOxygenValue() {
        return oxygenValue;
    }

    public void setOxygenValue(String oxygenValue) {
        this.oxygenValue = oxygenValue;
    }

    @Override
    public String toString() {
        return "HealthBloodOxygenEvent{" +
                "oxygenValue='" + oxygenValue + '\'' +
                '}';
    }
}
