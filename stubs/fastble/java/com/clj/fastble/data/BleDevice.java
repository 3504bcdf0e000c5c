// Stand-in for the app's fork of FastBle's com.clj.fastble.data.BleDevice (no registry serves
// FastBle). Besides the scanned BluetoothDevice and its advertised name, the fork carries the
// server's device record (id, sn, name, status, type_code, image_src, the uuids) and the list
// flags selected/connected.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public class BleDevice implements Parcelable {

    /**
     * Only these fields are kept and parcelled. FastBle's BleDevice also carries the RSSI, the raw
     * scan record and a timestamp, and none of them exist here.
     */
    private BluetoothDevice mDevice;
    private String mDeviceName;
    private int id;
    private String sn;
    private String name;
    private String status;
    private String type_code;
    private String image_src;
    private String android_uuid;
    private String peripheral_uuid;
    private String read_uuid;
    private String writer_uuid;
    private boolean selected;
    private boolean connected;

    public BleDevice() {
    }

    /**
     * A device found by a scan: its BluetoothDevice and the name it advertises.
     */
    public BleDevice(BluetoothDevice device, String deviceName) {
        mDevice = device;
        mDeviceName = deviceName;
    }

    protected BleDevice(Parcel in) {
        mDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        mDeviceName = in.readString();
        id = in.readInt();
        sn = in.readString();
        name = in.readString();
        status = in.readString();
        type_code = in.readString();
        image_src = in.readString();
        android_uuid = in.readString();
        peripheral_uuid = in.readString();
        read_uuid = in.readString();
        writer_uuid = in.readString();
        selected = in.readByte() != 0;
        connected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mDevice, flags);
        dest.writeString(mDeviceName);
        dest.writeInt(id);
        dest.writeString(sn);
        dest.writeString(name);
        dest.writeString(status);
        dest.writeString(type_code);
        dest.writeString(image_src);
        dest.writeString(android_uuid);
        dest.writeString(peripheral_uuid);
        dest.writeString(read_uuid);
        dest.writeString(writer_uuid);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (connected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public String getMac() {
        return mDevice == null ? null : mDevice.getAddress();
    }

    /**
     * Tells scanned devices apart: advertised name plus MAC.
     */
    public String getKey() {
        // The key is built from the name passed to the constructor, where FastBle's getKey uses
        // BluetoothDevice.getName(). The same MAC given two different names therefore yields two
        // keys.
        return mDevice == null ? "" : mDeviceName + mDevice.getAddress();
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType_code() {
        return type_code;
    }

    public void setType_code(String type_code) {
        this.type_code = type_code;
    }

    public String getImage_src() {
        return image_src;
    }

    public void setImage_src(String image_src) {
        this.image_src = image_src;
    }

    public String getAndroid_uuid() {
        return android_uuid;
    }

    public void setAndroid_uuid(String android_uuid) {
        this.android_uuid = android_uuid;
    }

    public void setPeripheral_uuid(String peripheral_uuid) {
        this.peripheral_uuid = peripheral_uuid;
    }

    public void setRead_uuid(String read_uuid) {
        this.read_uuid = read_uuid;
    }

    public void setWriter_uuid(String writer_uuid) {
        this.writer_uuid = writer_uuid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    @Override
    public String toString() {
        return "BleDevice{" + "mac=" + getMac() + ", deviceName=" + mDeviceName + ", id=" + id + ", sn=" + sn
                + ", name=" + name + ", status=" + status + ", type_code=" + type_code
                + ", android_uuid=" + android_uuid + ", selected=" + selected + ", connected=" + connected + '}';
    }
}
