/*
 * Carries a single device name string, null until set through the setter; toString quotes it.
 */
package com.melrirex.project628all.bean.event;

public class EditDeviceNameEvent {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "EditDeviceNameEvent{" +
                "name='" + name + '\'' +
                '}';
    }
}
