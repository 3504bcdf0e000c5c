/*
 * Wraps a single pulse-rate reading stored as a String. HealthCheckReportEvent collects these in
 * its rate list.
 */
package com.melrirex.project628all.bean.event;

public class HealthPulseRateEvent {

    private String rateValue;

    public String getRateValue() {
        return rateValue;
    }

    public void setRateValue(String rateValue) {
        this.rateValue = rateValue;
    }

    @Override
    public String toString() {
        return "HealthPulseRateEvent{" +
                "rateValue='" + rateValue + '\'' +
                '}';
    }
}
