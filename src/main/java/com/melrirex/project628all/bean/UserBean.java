/*
 * Carries one user's profile as a mutable Serializable record: ids, body measures, hour counts,
 * picture and circle references, contact and name text, a tolerance value and a question-complete
 * flag. Every field is a primitive or a String, so default Java serialization writes the whole
 * object with nothing extra. The accessors store and return values unchanged, and toString gives a
 * one-line text form of every field.
 */
package com.melrirex.project628all.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

    /**
     * id and userId are separate ints; nothing here links them, so each has to be set on its own.
     */
    private int id;
    private int userId;
    /**
     * sex is held as an int; this class neither limits nor names its values.
     */
    private int sex;
    /**
     * birthday and createTime are longs whose unit is not fixed here; the getters return exactly
     * what was set.
     */
    private long birthday;
    /**
     * Height and weight are doubles, so they keep fractions such as 172.5, and toString prints a
     * whole value in Java's double form, e.g. 70.0.
     */
    private double height;
    private double weight;
    private int workHours;
    private int sportsHours;
    /**
     * massageExperience is free text, unlike the int hour counts above it.
     */
    private String massageExperience;
    private String headerPic;
    private int homeCircleId;
    private String homeCircleName;
    private String mobile;
    private long createTime;
    private String userName;
    private String nickName;
    private int tolerance;
    private String face;
    /**
     * Reads false until setQuestionComplete(true) is called.
     */
    private boolean questionComplete;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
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

    public int getWorkHours() {
        return workHours;
    }

    public void setWorkHours(int workHours) {
        this.workHours = workHours;
    }

    public int getSportsHours() {
        return sportsHours;
    }

    public void setSportsHours(int sportsHours) {
        this.sportsHours = sportsHours;
    }

    public String getMassageExperience() {
        return massageExperience;
    }

    public void setMassageExperience(String massageExperience) {
        this.massageExperience = massageExperience;
    }

    public String getHeaderPic() {
        return headerPic;
    }

    public void setHeaderPic(String headerPic) {
        this.headerPic = headerPic;
    }

    public int getHomeCircleId() {
        return homeCircleId;
    }

    public void setHomeCircleId(int homeCircleId) {
        this.homeCircleId = homeCircleId;
    }

    public String getHomeCircleName() {
        return homeCircleName;
    }

    public void setHomeCircleName(String homeCircleName) {
        this.homeCircleName = homeCircleName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getTolerance() {
        return tolerance;
    }

    public void setTolerance(int tolerance) {
        this.tolerance = tolerance;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public boolean isQuestionComplete() {
        return questionComplete;
    }

    public void setQuestionComplete(boolean questionComplete) {
        this.questionComplete = questionComplete;
    }

    @Override
    public String toString() {
        // The ints sex, workHours, homeCircleId and tolerance are printed inside single quotes,
        // e.g. sex 1 shows as sex='1', while id, userId and sportsHours print bare; null Strings
        // show as 'null'.
        return "UserBean{" +
                "id=" + id +
                ", userId=" + userId +
                ", sex='" + sex + '\'' +
                ", birthday=" + birthday +
                ", height=" + height +
                ", weight=" + weight +
                ", workHours='" + workHours + '\'' +
                ", sportsHours=" + sportsHours +
                ", massageExperience='" + massageExperience + '\'' +
                ", headerPic='" + headerPic + '\'' +
                ", homeCircleId='" + homeCircleId + '\'' +
                ", homeCircleName='" + homeCircleName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", createTime=" + createTime +
                ", userName='" + userName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", tolerance='" + tolerance + '\'' +
                ", face='" + face + '\'' +
                ", questionComplete=" + questionComplete +
                '}';
    }
}
