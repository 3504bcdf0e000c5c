/*
 * Pairs a primitive float weight, which reads 0.0 when never set, with a boxed Integer impedance,
 * which reads null when never set, and prints both in toString.
 */
package com.melrirex.project.bean.event;

public class BodyFatEvent {

    private float weight;

    private Integer impedance;

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public Integer getImpedance() {
        return impedance;
    }

    public void setImpedance(Integer impedance) {
        this.impedance = impedance;
    }

    @Override
    public String toString() {
        return "BodyFatEvent{" +
                ", weight=" + weight +
                ", impedance=" + impedance +
                '}';
    }
}
