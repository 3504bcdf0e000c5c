/*
 * Holds one row of a single-choice list: its display text, given either as a plain string or as a
 * string resource id, and whether the row is selected. Each constructor sets only one form of the
 * text and leaves the other at its default.
 */
package com.melrirex.project628all.bean;

import androidx.annotation.StringRes;

/**
 * A row of a single-choice list. The text is name, or the string resource nameRes when name
 * is empty.
 */
public class ListBean {

    private String name;
    /**
     * Stays 0 when the String constructor is used, just as name stays null when the resource
     * constructor is used.
     */
    private int nameRes;
    private boolean selected;

    public ListBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public ListBean(@StringRes int nameRes, boolean selected) {
        this.nameRes = nameRes;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNameRes() {
        return nameRes;
    }

    public void setNameRes(int nameRes) {
        this.nameRes = nameRes;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this row's flag; nothing here clears the flag on other rows of the list.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "ListBean{" +
                "name='" + name + '\'' +
                ", nameRes=" + nameRes +
                ", selected=" + selected +
                '}';
    }
}
