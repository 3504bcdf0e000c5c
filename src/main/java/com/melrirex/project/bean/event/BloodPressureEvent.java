/*
 * Holds one blood-pressure reading as four boxed Integer fields with plain getters and setters;
 * because they are Integer rather than int, each field stays null until it is set.
 */
package com.melrirex.project.bean.event;

public class BloodPressureEvent {

    private Integer diastolic;

    private Integer heartRateValue;

    private Integer systolic;

    private Integer arrhythmia;

    public Integer getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(Integer diastolic) {
        this.diastolic = diastolic;
    }

    public Integer getHeartRateValue() {
        return heartRateValue;
    }

    public void setHeartRateValue(Integer heartRateValue) {
        this.heartRateValue = heartRateValue;
    }

    public Integer getSystolic() {
        return systolic;
    }

    public void setSystolic(Integer systolic) {
        this.systolic = systolic;
    }

    public Integer getArrhythmia() {
        return arrhythmia;
    }

    public void setArrhythmia(Integer arrhythmia) {
        this.arrhythmia = arrhythmia;
    }

    @Override
    public String toString() {
        // Unlike AcheEvent, the values are printed without quotes, so an unset field appears as
        // null; the text still opens with a comma after the brace.
        return "BloodPressureEvent{" +
                ", diastolic=" + diastolic +
                ", heartRateValue=" + heartRateValue +
                ", systolic=" + systolic +
                ", arrhythmia=" + arrhythmia +
                '}';
    }
}
