/*
 * Describes one device type by numeric id, name, image URL and code, using plain getters and
 * setters.
 */
package com.melrirex.project628all.bean;

public class DeviceType {

    private int id;
    private String name;
    private String imgUrl;
    /**
     * code is a String separate from the int id; until set, code is null and id is 0.
     */
    private String code;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "DeviceType{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
