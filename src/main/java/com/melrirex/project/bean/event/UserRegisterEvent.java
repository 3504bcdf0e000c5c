/*
 * Holds a user registration: identity and contact Strings, a creation time, and a nested ExtData
 * with country, nick name, height and weight. It is not built on BaseEvent, so userId, imei and
 * createTime are its own fields. Nothing requires extData to be set, so readers must expect it to
 * be null.
 */
package com.melrirex.project.bean.event;

public class UserRegisterEvent {

    private String userId;
    private String imei;
    private String userType;
    private String mobile;
    private String sex;
    private String name;
    /**
     * A primitive long, so an unset time reads 0.
     */
    private long createTime;
    /**
     * The setter stores the given ExtData reference as is, so later changes to that object show
     * through this event.
     */
    private ExtData extData;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public ExtData getExtData() {
        return extData;
    }

    public void setExtData(ExtData extData) {
        this.extData = extData;
    }

    @Override
    public String toString() {
        // Nests ExtData's own toString without quotes, as in extData=ExtData{country='...', ...},
        // or prints extData=null when unset.
        return "UserRegisterEvent{" +
                "userId='" + userId + '\'' +
                ", imei='" + imei + '\'' +
                ", userType='" + userType + '\'' +
                ", mobile='" + mobile + '\'' +
                ", sex='" + sex + '\'' +
                ", name='" + name + '\'' +
                ", createTime=" + createTime +
                ", extData=" + extData +
                '}';
    }

    /**
     * A static nested class, so it can be created without an enclosing event, as new
     * UserRegisterEvent.ExtData().
     */
    public static class ExtData {

        private String country;
        private String nickName;
        /**
         * Height and weight are free text with no unit, so "170" and "170cm" are both kept exactly
         * as given.
         */
        private String height;
        private String weight;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        @Override
        public String toString() {
            return "ExtData{" +
                    "country='" + country + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", height='" + height + '\'' +
                    ", weight='" + weight + '\'' +
                    '}';
        }
    }
}
