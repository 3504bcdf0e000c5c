/*
 * Holds six body-area values as strings through plain getters and setters with no checks, so any
 * value, null included, is stored and returned exactly as given.
 */
package com.melrirex.project.bean.event;

public class AcheEvent {

    private String back;

    private String neck;

    private String scapula;

    private String shoulderIn;

    private String shoulderOut;

    private String waist;

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public String getNeck() {
        return neck;
    }

    public void setNeck(String neck) {
        this.neck = neck;
    }

    public String getWaist() {
        return waist;
    }

    public void setWaist(String waist) {
        this.waist = waist;
    }

    public String getShoulderOut() {
        return shoulderOut;
    }

    public void setShoulderOut(String shoulderOut) {
        this.shoulderOut = shoulderOut;
    }

    public String getShoulderIn() {
        return shoulderIn;
    }

    public void setShoulderIn(String shoulderIn) {
        this.shoulderIn = shoulderIn;
    }

    public String getScapula() {
        return scapula;
    }

    public void setScapula(String scapula) {
        this.scapula = scapula;
    }

    @Override
    public String toString() {
        // Prints the fields in a different order from their declarations and quotes each value, so
        // an unset field shows as 'null'; every part begins with a comma, so the text opens with
        // "AcheEvent{,".
        return "AcheEvent{" +
                ", back='" + back + '\'' +
                ", neck='" + neck + '\'' +
                ", waist='" + waist + '\'' +
                ", shoulderOut='" + shoulderOut + '\'' +
                ", shoulderIn='" + shoulderIn + '\'' +
                ", scapula='" + scapula + '\'' +
                '}';
    }
}
