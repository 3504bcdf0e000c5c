/*
 * Holds a user type, name and mobile number as Strings, all null until set. toString prints each
 * value in full and quoted, so the mobile number appears in full in any text it is written to.
 */
package com.melrirex.project.bean.event;

public class LoginEvent {

    private String userType;
    private String name;
    private String mobile;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public String toString() {
        return "LoginEvent{" +
                "userType='" + userType + '\'' +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }
}
