/*
 * Holds a list of health records plus one latest record. The two nested types have the same eight
 * fields but are separate classes, so converting between them means copying each field. Neither
 * the list nor lastHealthInfo is filled by default; both stay null until set.
 */
package com.melrirex.project628all.bean;

import java.util.List;

/**
 * Health records of the current device type. neck, shoulder, back and waist are pain levels
 * (0 none, 1 mild, 2 severe), used as indexes into AppUtil.getPainPoints.
 */
public class DataBean {

    /**
     * No order or size is imposed here; it may be empty or null.
     */
    private List<HealthInfoListBean> healthInfoList;
    /**
     * Kept apart from the list; nothing here checks that it matches any list element.
     */
    private LastHealthInfoBean lastHealthInfo;

    public List<HealthInfoListBean> getHealthInfoList() {
        return healthInfoList;
    }

    public void setHealthInfoList(List<HealthInfoListBean> healthInfoList) {
        this.healthInfoList = healthInfoList;
    }

    public LastHealthInfoBean getLastHealthInfo() {
        return lastHealthInfo;
    }

    public void setLastHealthInfo(LastHealthInfoBean lastHealthInfo) {
        this.lastHealthInfo = lastHealthInfo;
    }

    @Override
    public String toString() {
        return "DataBean{" +
                "healthInfoList=" + healthInfoList +
                ", lastHealthInfo=" + lastHealthInfo +
                '}';
    }

    /**
     * Field for field the same as LastHealthInfoBean, so a field added to one usually has to be
     * added to the other too.
     */
    public static class HealthInfoListBean {

        /**
         * Primitive ints default to 0, so a pain value that is never set reads as 0 (none).
         */
        private int neck;
        private int shoulder;
        private int back;
        private int waist;
        /**
         * A reading that is never set also stays 0, which looks the same as a real 0 reading.
         */
        private int bloodOxygen;
        private int pulseRate;
        /**
         * An int, not a boolean; the class gives no meaning to its values.
         */
        private int fatigued;
        /**
         * A long, so values beyond the int range fit; it stays 0 when never set.
         */
        private long createTime;

        public int getNeck() {
            return neck;
        }

        public void setNeck(int neck) {
            this.neck = neck;
        }

        public int getShoulder() {
            return shoulder;
        }

        public void setShoulder(int shoulder) {
            this.shoulder = shoulder;
        }

        public int getBack() {
            return back;
        }

        public void setBack(int back) {
            this.back = back;
        }

        public int getWaist() {
            return waist;
        }

        public void setWaist(int waist) {
            this.waist = waist;
        }

        public int getBloodOxygen() {
            return bloodOxygen;
        }

        public void setBloodOxygen(int bloodOxygen) {
            this.bloodOxygen = bloodOxygen;
        }

        public int getPulseRate() {
            return pulseRate;
        }

        public void setPulseRate(int pulseRate) {
            this.pulseRate = pulseRate;
        }

        public int getFatigued() {
            return fatigued;
        }

        public void setFatigued(int fatigued) {
            this.fatigued = fatigued;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        @Override
        public String toString() {
            return "HealthInfoListBean{" +
                    "neck=" + neck +
                    ", shoulder=" + shoulder +
                    ", back=" + back +
                    ", waist=" + waist +
                    ", bloodOxygen=" + bloodOxygen +
                    ", pulseRate=" + pulseRate +
                    ", fatigued=" + fatigued +
                    ", createTime=" + createTime +
                    '}';
        }
    }

    /**
     * Same fields as HealthInfoListBean. Its toString uses a different prefix, so the two show
     * apart in printed output.
     */
    public static class LastHealthInfoBean {

        /**
         * As in the list records, an unset pain level stays 0 (none).
         */
        private int neck;
        private int shoulder;
        private int back;
        private int waist;
        private int bloodOxygen;
        private int pulseRate;
        private int fatigued;
        /**
         * Not compared with the list records' createTime anywhere in this class.
         */
        private long createTime;

        public int getNeck() {
            return neck;
        }

        public void setNeck(int neck) {
            this.neck = neck;
        }

        public int getShoulder() {
            return shoulder;
        }

        public void setShoulder(int shoulder) {
            this.shoulder = shoulder;
        }

        public int getBack() {
            return back;
        }

        public void setBack(int back) {
            this.back = back;
        }

        public int getWaist() {
            return waist;
        }

        public void setWaist(int waist) {
            this.waist = waist;
        }

        public int getBloodOxygen() {
            return bloodOxygen;
        }

        public void setBloodOxygen(int bloodOxygen) {
            this.bloodOxygen = bloodOxygen;
        }

        public int getPulseRate() {
            return pulseRate;
        }

        public void setPulseRate(int pulseRate) {
            this.pulseRate = pulseRate;
        }

        public int getFatigued() {
            return fatigued;
        }

        public void setFatigued(int fatigued) {
            this.fatigued = fatigued;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        @Override
        public String toString() {
            return "LastHealthInfoBean{" +
                    "neck=" + neck +
                    ", shoulder=" + shoulder +
                    ", back=" + back +
                    ", waist=" + waist +
                    ", bloodOxygen=" + bloodOxygen +
                    ", pulseRate=" + pulseRate +
                    ", fatigued=" + fatigued +
                    ", createTime=" + createTime +
                    '}';
        }
    }
}
