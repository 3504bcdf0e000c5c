/*
 * Holds one recommended item: an integer id, name, status and remarks text, a command string, and
 * three integer fields named bluetooth, intensity and type. Each field changes only through its
 * own setter. toString quotes the four text fields and prints the integers bare.
 */
package com.melrirex.project628all.bean;

public class Recommend {

    private int id;
    private String name;
    /**
     * status is a String, not a number, so comparisons on it need equals rather than ==.
     */
    private String status;
    private String remarks;
    /**
     * Kept as an opaque string; nothing here checks or parses it, so any value, null included, is
     * stored as given.
     */
    private String command;
    private int bluetooth;
    private int intensity;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public int getBluetooth() {
        return bluetooth;
    }

    public void setBluetooth(int bluetooth) {
        this.bluetooth = bluetooth;
    }

    public int getIntensity() {
        return intensity;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Recommend{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", status='" + status + '\'' +
                ", remarks='" + remarks + '\'' +
                ", command='" + command + '\'' +
                ", bluetooth=" + bluetooth +
                ", intensity=" + intensity +
                ", type=" + type +
                '}';
    }
}
