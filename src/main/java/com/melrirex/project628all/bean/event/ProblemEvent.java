/*
 * Carries a submitted problem: an int type, a type code, text content and up to four image strings
 * in fixed slots. The slots are separate fields rather than a list. A caller with fewer images
 * leaves the remaining slots null, and there is no field for a fifth image.
 */
package com.melrirex.project628all.bean.event;

public class ProblemEvent {

    private int type;
    private String typeCode;
    private String content;
    /**
     * Each slot is independent, so setting image3 does not require image1 or image2. Readers
     * should check every slot rather than stop at the first null.
     */
    private String image1;
    private String image2;
    private String image3;
    private String image4;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage4() {
        return image4;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    @Override
    public String toString() {
        return "ProblemEvent{" +
                "type=" + type +
                ", typeCode='" + typeCode + '\'' +
                ", content='" + content + '\'' +
                ", image1='" + image1 + '\'' +
                ", image2='" + image2 + '\'' +
                ", image3='" + image3 + '\'' +
                ", image4='" + image4 + '\'' +
                '}';
    }
}
