/*
 * Collects the inputs of one registration: a register type, a mobile number and an email, each
 * with a code field, a password and its confirmation, an avatar, a nickname and a platform. All
 * ten fields are Strings that start null. No setter validates or compares them, so checks such as
 * password against confirmPwd must happen wherever the object is read.
 */
package com.melrirex.project628all.bean.event;

public class RegisterEvent {

    private String registerType;
    private String mobile;
    private String email;
    /**
     * smsCode sits beside mobile and mailCode beside email. Both pairs may be filled at once,
     * because nothing here makes them exclusive.
     */
    private String smsCode;
    private String mailCode;
    private String password;
    private String confirmPwd;
    private String avatar;
    private String nickname;
    private String platform;

    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getMailCode() {
        return mailCode;
    }

    public void setMailCode(String mailCode) {
        this.mailCode = mailCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPwd() {
        return confirmPwd;
    }

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    @Override
    public String toString() {
        // Builds the string from all ten fields in declaration order, with each value wrapped in
        // single quotes. A null value prints as 'null' inside the quotes.
        return "RegisterEvent{" +
                "registerType='" + registerType + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", smsCode='" + smsCode + '\'' +
                ", mailCode='" + mailCode + '\'' +
                ", password='" + password + '\'' +
                ", confirmPwd='" + confirmPwd + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", platform='" + platform + '\'' +
                '}';
    }
}
