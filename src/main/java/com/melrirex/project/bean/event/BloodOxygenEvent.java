/*
 * Holds one blood oxygen reading as a single unparsed String and prints it in quotes. An unset
 * reading prints as 'null'.
 */
package com.melrirex.project.bean.event;

public class BloodOxygenEvent {

    private String bloodOxygenData;

    public String getBloodOxygenData() {
        return bloodOxygenData;
    }

    public void setBloodOxygenData(String bloodOxygenData) {
        this.bloodOxygenData = bloodOxygenData;
    }

    @Override
    public String toString() {
        return "BloodOxygenEvent{" +
                "bloodOxygenData='" + bloodOxygenData + '\'' +
                '}';
    }
}
