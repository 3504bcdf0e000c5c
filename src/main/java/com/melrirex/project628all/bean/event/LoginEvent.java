package com.melrirex.project628all.bean.event;

/**
 * Login request. loginType as in Constants.LOGIN_TYPE_*: userName carries the phone, the email
 * or (face login) the Base64 image; thirdId is used by the third-party login.
 */
public class LoginEvent {

    private String userName;
    private String password;
    private String thirdId;
    private int loginType;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    @Override
    public String toString() {
        return "LoginEvent{" +
                "userName='" + userName + '\'' +
                ", password='" + password + '\'' +
                ", thirdId='" + thirdId + '\'' +
                ", loginType=" + loginType +
                '}';
    }
}
