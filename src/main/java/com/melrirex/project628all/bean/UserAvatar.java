/*
 * Holds a single fileUrl string for an avatar, with a getter, setter and a toString that quotes
 * it.
 */
package com.melrirex.project628all.bean;

public class UserAvatar {

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    @Override
    public String toString() {
        return "UserAvatar{" +
                "fileUrl='" + fileUrl + '\'' +
                '}';
    }
}
