/*
 * Holds one country's area code, local and English names, and SMS and mail template codes. It
 * implements Parcelable so it can travel in an Intent or Bundle. CREATOR rebuilds an instance
 * through the protected Parcel constructor. A new field must be written in writeToParcel and read
 * in that constructor at the same position.
 */
package com.melrirex.project628all.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * writeToParcel and the Parcel constructor handle the same fields in the same order.
 */
public class Country implements Parcelable {

    private String areaCode;
    private String name;
    private String english_name;
    private String smsTemplateCode;
    private String mailTemplateCode;

    /**
     * Leaves every field null, for building an instance with the setters.
     */
    public Country() {
    }

    /**
     * Reads strings strictly in sequence; a null written with writeString comes back as null.
     */
    protected Country(Parcel in) {
        areaCode = in.readString();
        name = in.readString();
        english_name = in.readString();
        smsTemplateCode = in.readString();
        mailTemplateCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaCode);
        dest.writeString(name);
        dest.writeString(english_name);
        dest.writeString(smsTemplateCode);
        dest.writeString(mailTemplateCode);
    }

    @Override
    public int describeContents() {
        // 0 because only strings are written and no file descriptors are involved.
        return 0;
    }

    /**
     * Android locates the unparceling factory through this public static final field named
     * CREATOR.
     */
    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            // Returns an array of nulls, which the framework fills when it unparcels arrays.
            return new Country[size];
        }
    };

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public String getSmsTemplateCode() {
        return smsTemplateCode;
    }

    public void setSmsTemplateCode(String smsTemplateCode) {
        this.smsTemplateCode = smsTemplateCode;
    }

    public String getMailTemplateCode() {
        return mailTemplateCode;
    }

    public void setMailTemplateCode(String mailTemplateCode) {
        this.mailTemplateCode = mailTemplateCode;
    }

    @Override
    public String toString() {
        return "Country{" +
                "areaCode='" + areaCode + '\'' +
                ", name='" + name + '\'' +
                ", english_name='" + english_name + '\'' +
                ", smsTemplateCode='" + smsTemplateCode + '\'' +
                ", mailTemplateCode='" + mailTemplateCode + '\'' +
                '}';
    }
}
