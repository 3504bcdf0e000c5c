/*
 * Carries four UUID strings for a Bluetooth binding, named for the peripheral, the writer, the
 * reader and the Android side. They are plain strings, so nothing checks their format, and each
 * stays null until its setter runs.
 */
package com.melrirex.project628all.bean.event;

public class BindBluetoothEvent {

    private String peripheralUuid;
    /**
     * writerUuid and readUuid are separate fields, so a device that uses one id for both needs the
     * same string set in each.
     */
    private String writerUuid;
    private String readUuid;
    private String androidUuid;

    public String getPeripheralUuid() {
        return peripheralUuid;
    }

    public void setPeripheralUuid(String peripheralUuid) {
        this.peripheralUuid = peripheralUuid;
    }

    public String getWriterUuid() {
        return writerUuid;
    }

    public void setWriterUuid(String writerUuid) {
        this.writerUuid = writerUuid;
    }

    public String getReadUuid() {
        return readUuid;
    }

    public void setReadUuid(String readUuid) {
        this.readUuid = readUuid;
    }

    public String getAndroidUuid() {
        return androidUuid;
    }

    public void setAndroidUuid(String androidUuid) {
        this.androidUuid = androidUuid;
    }

    @Override
    public String toString() {
        return "BindBluetoothEvent{" +
                "peripheralUuid='" + peripheralUuid + '\'' +
                ", writerUuid='" + writerUuid + '\'' +
                ", readUuid='" + readUuid + '\'' +
                ", androidUuid='" + androidUuid + '\'' +
                '}';
    }
}
