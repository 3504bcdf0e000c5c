/*
 * Wraps one thermometer reading as an unparsed String with no unit attached. toString shows it
 * quoted, or as 'null' when unset.
 */
package com.melrirex.project.bean.event;

public class ThermometerEvent {

    private String thermometerData;

    public String getThermometerData() {
        return thermometerData;
    }

    public void setThermometerData(String thermometerData) {
        this.thermometerData = thermometerData;
    }

    @Override
    public String toString() {
        return "ThermometerEvent{" +
                "thermometerData='" + thermometerData + '\'' +
                '}';
    }
}
