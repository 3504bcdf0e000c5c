/*
 * Holds one selectable entry as an int icon value, an int name value and a selected flag, built
 * either all at once or empty and then changed through the setters.
 */
package com.melrirex.project628all.bean;

public class Light {

    private int lightIcon;
    /**
     * The name is held as an int, not as text, so whatever it refers to is resolved outside this
     * class.
     */
    private int lightName;
    private boolean isSelect;

    public Light() {

    }

    public Light(int lightIcon, int lightName, boolean isSelect) {
        this.lightIcon = lightIcon;
        this.lightName = lightName;
        this.isSelect = isSelect;
    }

    public int getLightIcon() {
        return lightIcon;
    }

    public void setLightIcon(int lightIcon) {
        this.lightIcon = lightIcon;
    }

    public int getLightName() {
        return lightName;
    }

    public void setLightName(int lightName) {
        this.lightName = lightName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Follows the isX and setX pair for a boolean, so setSelect writes the isSelect field and
     * isSelect() reads it back.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        return "Light{" +
                "lightIcon=" + lightIcon +
                ", lightName=" + lightName +
                ", isSelect=" + isSelect +
                '}';
    }


}
