/*
 * Groups three update-check results, each its own static nested class with the same six fields: a
 * firmware type, an isForce value, update content, an isNeedUpgrade value, and latest and current
 * version text. The outer object only holds one reference to each result and hands them out
 * through getters and setters, and any of the three is null until set. Nothing here compares
 * versions or decides on an upgrade; the int values and version strings are stored exactly as
 * given.
 */
package com.melrirex.project628all.bean;

public class UpdateDeviceCheckBean {

    /**
     * Each result has its own class, so one cannot be stored in another's field or handled through
     * a shared type without converting it.
     */
    private CenterResultBean centerResult;
    private WifiResultBean wifiResult;
    private VoiceResultBean voiceResult;

    public CenterResultBean getCenterResult() {
        return centerResult;
    }

    public void setCenterResult(CenterResultBean centerResult) {
        this.centerResult = centerResult;
    }

    public WifiResultBean getWifiResult() {
        return wifiResult;
    }

    public void setWifiResult(WifiResultBean wifiResult) {
        this.wifiResult = wifiResult;
    }

    public VoiceResultBean getVoiceResult() {
        return voiceResult;
    }

    public void setVoiceResult(VoiceResultBean voiceResult) {
        this.voiceResult = voiceResult;
    }

    /**
     * Static nested, so it can be instantiated on its own through its implicit no-argument
     * constructor, without an outer UpdateDeviceCheckBean.
     */
    public static class CenterResultBean {

        private int firmwareType;
        /**
         * isForce and isNeedUpgrade are ints, not booleans, so any int can be stored; this class
         * gives none of their values a meaning.
         */
        private int isForce;
        /**
         * Typed Object, so it holds any value, and a reader has to check its type before casting,
         * since a wrong cast throws ClassCastException.
         */
        private Object updateContent;
        private int isNeedUpgrade;
        /**
         * Versions are kept as text; a plain String comparison orders them character by character,
         * so "1.10" sorts before "1.9".
         */
        private String latestVersion;
        private String currentVersion;

        public int getFirmwareType() {
            return firmwareType;
        }

        public void setFirmwareType(int firmwareType) {
            this.firmwareType = firmwareType;
        }

        public int getIsForce() {
            return isForce;
        }

        public void setIsForce(int isForce) {
            this.isForce = isForce;
        }

        public Object getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(Object updateContent) {
            this.updateContent = updateContent;
        }

        public int getIsNeedUpgrade() {
            return isNeedUpgrade;
        }

        public void setIsNeedUpgrade(int isNeedUpgrade) {
            this.isNeedUpgrade = isNeedUpgrade;
        }

        public String getLatestVersion() {
            return latestVersion;
        }

        public void setLatestVersion(String latestVersion) {
            this.latestVersion = latestVersion;
        }

        public String getCurrentVersion() {
            return currentVersion;
        }

        public void setCurrentVersion(String currentVersion) {
            this.currentVersion = currentVersion;
        }
    }

    /**
     * Same six fields and accessors as CenterResultBean but a separate type, so a change made to
     * one of the three classes does not reach the other two.
     */
    public static class WifiResultBean {

        private int firmwareType;
        private int isForce;
        private Object updateContent;
        private int isNeedUpgrade;
        private String latestVersion;
        private String currentVersion;

        public int getFirmwareType() {
            return firmwareType;
        }

        public void setFirmwareType(int firmwareType) {
            this.firmwareType = firmwareType;
        }

        public int getIsForce() {
            return isForce;
        }

        public void setIsForce(int isForce) {
            this.isForce = isForce;
        }

        public Object getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(Object updateContent) {
            this.updateContent = updateContent;
        }

        public int getIsNeedUpgrade() {
            return isNeedUpgrade;
        }

        public void setIsNeedUpgrade(int isNeedUpgrade) {
            this.isNeedUpgrade = isNeedUpgrade;
        }

        public String getLatestVersion() {
            return latestVersion;
        }

        public void setLatestVersion(String latestVersion) {
            this.latestVersion = latestVersion;
        }

        public String getCurrentVersion() {
            return currentVersion;
        }

        public void setCurrentVersion(String currentVersion) {
            this.currentVersion = currentVersion;
        }
    }

    /**
     * Third copy of the same field layout; a field added here is missing from the other two result
     * classes unless it is added there as well.
     */
    public static class VoiceResultBean {

        private int firmwareType;
        private int isForce;
        private Object updateContent;
        private int isNeedUpgrade;
        private String latestVersion;
        private String currentVersion;

        public int getFirmwareType() {
            return firmwareType;
        }

        public void setFirmwareType(int firmwareType) {
            this.firmwareType = firmwareType;
        }

        public int getIsForce() {
            return isForce;
        }

        public void setIsForce(int isForce) {
            this.isForce = isForce;
        }

        public Object getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(Object updateContent) {
            this.updateContent = updateContent;
        }

        public int getIsNeedUpgrade() {
            return isNeedUpgrade;
        }

        public void setIsNeedUpgrade(int isNeedUpgrade) {
            this.isNeedUpgrade = isNeedUpgrade;
        }

        public String getLatestVersion() {
            return latestVersion;
        }

        public void setLatestVersion(String latestVersion) {
            this.latestVersion = latestVersion;
        }

        public String getCurrentVersion() {
            return currentVersion;
        }

        public void setCurrentVersion(String currentVersion) {
            this.currentVersion = currentVersion;
        }
    }
}
