/*
 * Describes a device: a display name, an image source string, a string sn, and its type as both a
 * string code and an int id. All five fields are mutable, start as null or 0, and are printed by
 * toString.
 */
package com.melrirex.project628all.bean.event;

public class DeviceEvent {

    private String name;
    private String imageSrc;
    private String sn;
    /**
     * typeCode and typeId are stored separately, and nothing here keeps them describing the same
     * type.
     */
    private String typeCode;
    private int typeId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public String toString() {
        return "DeviceEvent{" +
                "name='" + name + '\'' +
                ", imageSrc='" + imageSrc + '\'' +
                ", sn='" + sn + '\'' +
                ", typeCode='" + typeCode + '\'' +
                ", typeId=" + typeId +
                '}';
    }
}
