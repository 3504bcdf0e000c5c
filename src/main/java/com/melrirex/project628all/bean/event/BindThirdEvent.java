/*
 * Collects a third-party sign-in profile (platform, ids, avatar, names, location, birth date, sex)
 * together with a token, contact details and a code, and packs it into an Android Parcel. CREATOR
 * rebuilds an instance by handing the Parcel to the protected constructor, and newArray gives the
 * framework typed arrays of the requested size.
 */
package com.melrirex.project628all.bean.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Third-party profile plus the account it is bound to. Parcelable, as it travels to
 * ThirdAccountActivity; writeToParcel and the Parcel constructor keep the same order.
 */
public class BindThirdEvent implements Parcelable {

    /**
     * The class has fifteen fields. Adding one means adding a write in writeToParcel and a read in
     * the Parcel constructor at the same position.
     */
    private String platform;
    private String thirdId;
    private String thirdType;
    private String avatar;
    private String birthDate;
    private String nickName;
    private String country;
    private String province;
    private String city;
    private String address;
    private String token;
    /**
     * This is the only int field. It is written with writeInt and read with readInt, so changing
     * its type means changing both calls.
     */
    private int sex;
    private String mobile;
    private String email;
    private String code;

    /**
     * Leaves every String null and sex at 0, so an instance can be built with setters before it is
     * parceled.
     */
    public BindThirdEvent() {
    }

    /**
     * Reads the values back in the order they were written, with sex as the twelfth value. One
     * read out of place shifts every later field, and reading a string where the int was written
     * garbles the rest.
     */
    protected BindThirdEvent(Parcel in) {
        platform = in.readString();
        thirdId = in.readString();
        thirdType = in.readString();
        avatar = in.readString();
        birthDate = in.readString();
        nickName = in.readString();
        country = in.readString();
        province = in.readString();
        city = in.readString();
        address = in.readString();
        token = in.readString();
        sex = in.readInt();
        mobile = in.readString();
        email = in.readString();
        code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns null for it, so unset fields come back
        // as null after the round trip.
        dest.writeString(platform);
        dest.writeString(thirdId);
        dest.writeString(thirdType);
        dest.writeString(avatar);
        dest.writeString(birthDate);
        dest.writeString(nickName);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(address);
        dest.writeString(token);
        dest.writeInt(sex);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(code);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Must be public, static and named CREATOR, as Parcelable requires, so the framework can find
     * it when unparcelling.
     */
    public static final Creator<BindThirdEvent> CREATOR = new Creator<BindThirdEvent>() {
        @Override
        public BindThirdEvent createFromParcel(Parcel in) {
            return new BindThirdEvent(in);
        }

        @Override
        public BindThirdEvent[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the framework then fills.
            return new BindThirdEvent[size];
        }
    };

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public String getThirdType() {
        return thirdType;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "BindThirdEvent{" +
                "platform='" + platform + '\'' +
                ", thirdId='" + thirdId + '\'' +
                ", thirdType='" + thirdType + '\'' +
                ", avatar='" + avatar + '\'' +
                ", birthDate='" + birthDate + '\'' +
                ", nickName='" + nickName + '\'' +
                ", country='" + country + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", address='" + address + '\'' +
                ", token='" + token + '\'' +
                ", sex=" + sex +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
