/*
 * Carries a mobile number and password pair as two mutable strings. Each is null until its setter
 * runs, and toString prints both as quoted text.
 */
package com.melrirex.project628all.bean.event;

public class CheckAccountEvent {

    private String mobile;
    private String password;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return "CheckAccountEvent{" +
                "mobile='" + mobile + '\'' +
                ", password='" + password + '\'' +
                '}';
    }
}
