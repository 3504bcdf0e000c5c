/*
 * Holds an image's integer id and its URL string as a mutable pair, with getters, setters and a
 * toString that prints both.
 */
package com.melrirex.project628all.bean;

public class Image {

    private int imageId;
    /**
     * Null until setImageUrl runs, and toString then prints imageUrl='null'.
     */
    private String imageUrl;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        return "Image{" +
                "imageId=" + imageId +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
