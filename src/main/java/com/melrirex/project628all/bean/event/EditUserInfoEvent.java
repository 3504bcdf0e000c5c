/*
 * Carries a user's editable profile: picture, nickname, sex and birthday as strings, height and
 * weight as doubles, and an int tolerance. The primitive fields default to 0 or 0.0 when unset, so
 * a zero cannot be told apart from a value that was never given.
 */
package com.melrirex.project628all.bean.event;

public class EditUserInfoEvent {

    private String headerPic;
    private String nickName;
    /**
     * sex is a String here while BindThirdEvent stores it as an int, so moving a value between the
     * two needs a conversion.
     */
    private String sex;
    private String birthday;
    /**
     * toString prints the doubles with a decimal point, for example 170.0, even for whole values.
     */
    private double height;
    private double weight;
    private int tolerance;

    public String getHeaderPic() {
        return headerPic;
    }

    public void setHeaderPic(String headerPic) {
        this.headerPic = headerPic;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getTolerance() {
        return tolerance;
    }

    public void setTolerance(int tolerance) {
        this.tolerance = tolerance;
    }

    @Override
    public String toString() {
        return "EditUserInfoEvent{" +
                "headerPic='" + headerPic + '\'' +
                ", nickName='" + nickName + '\'' +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", height=" + height +
                ", weight=" + weight +
                ", tolerance=" + tolerance +
                '}';
    }
}
