/*
 * Wraps one float value, mmo, which reads 0.0 until setMmo is called and takes any value without a
 * range check.
 */
package com.melrirex.project.bean.event;

public class BloodSugarEvent {

    private float mmo;

    public float getMmo() {
        return mmo;
    }

    public void setMmo(float mmo) {
        this.mmo = mmo;
    }


    @Override
    public String toString() {
        return "BloodSugarEvent{" +
                ", mmo=" + mmo +
                '}';
    }

}
