package com.melrirex.project628all.bean.event;

/**
 * image is the face picture as Base64 text.
 */
public class FaceEvent {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
