/*
 * Describes one device as a mutable Serializable record of a name, an int id and several text
 * fields, each written and read through a plain setter and getter. An instance is built either
 * empty or from an Android BluetoothDevice, and toString gives a one-line text form of its fields.
 */
package com.melrirex.project628all.bean;

import android.bluetooth.BluetoothDevice;

import java.io.Serializable;

/**
 * Final, so no subclass can change how these fields are read or written.
 */
public final class Device implements Serializable {

    private String read_uuid;
    private String peripheral_uuid;
    private String name;
    /**
     * A plain int, so an id that was never set reads as 0, not as absent.
     */
    private int id;
    private String sn;
    private String android_uuid;
    private String writer_uuid;
    private String image_src;
    private String type_code;
    private String status;

    /**
     * Leaves every field at its default, null for the Strings and 0 for id, for callers that then
     * fill it through the setters.
     */
    public Device() {
    }

    /**
     * Copies only the Bluetooth device's name; id stays 0 and all other Strings stay null until
     * set, and a null bluetoothDevice throws NullPointerException here.
     */
    public Device(BluetoothDevice bluetoothDevice) {
        name = bluetoothDevice.getName();
    }

    public String getRead_uuid() {
        return read_uuid;
    }

    public void setRead_uuid(String read_uuid) {
        this.read_uuid = read_uuid;
    }

    public String getPeripheral_uuid() {
        return peripheral_uuid;
    }

    public void setPeripheral_uuid(String peripheral_uuid) {
        this.peripheral_uuid = peripheral_uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getAndroid_uuid() {
        return android_uuid;
    }

    public void setAndroid_uuid(String android_uuid) {
        this.android_uuid = android_uuid;
    }

    public String getWriter_uuid() {
        return writer_uuid;
    }

    public void setWriter_uuid(String writer_uuid) {
        this.writer_uuid = writer_uuid;
    }

    public String getImage_src() {
        return image_src;
    }

    public void setImage_src(String image_src) {
        this.image_src = image_src;
    }

    public String getType_code() {
        return type_code;
    }

    public void setType_code(String type_code) {
        this.type_code = type_code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Built by string concatenation, so a null field prints as the word null inside the
        // quotes, e.g. name='null'.
        return "Device{" +
                "read_uuid='" + read_uuid + '\'' +
                ", peripheral_uuid='" + peripheral_uuid + '\'' +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", sn='" + sn + '\'' +
                ", writer_uuid='" + writer_uuid + '\'' +
                ", image_src='" + image_src + '\'' +
                ", type_code='" + type_code + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
