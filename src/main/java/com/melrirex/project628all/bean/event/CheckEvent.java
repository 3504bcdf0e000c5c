/*
 * Carries a mobile number and a code, plus two type fields: type as a string and codeType as an
 * int. Nothing here ties codeType to type, so a caller has to set each one it relies on.
 */
package com.melrirex.project628all.bean.event;

public class CheckEvent {

    private String mobile;
    private String code;
    private String type;
    /**
     * Defaults to 0 when unset.
     */
    private int codeType;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    @Override
    public String toString() {
        return "CheckEvent{" +
                "mobile='" + mobile + '\'' +
                ", code='" + code + '\'' +
                ", type='" + type + '\'' +
                ", codeType=" + codeType +
                '}';
    }
}
