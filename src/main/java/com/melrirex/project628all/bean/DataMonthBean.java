/*
 * Carries a year string and a page index, both fixed in the constructor and read through getters;
 * there are no setters.
 */
package com.melrirex.project628all.bean;

/**
 * LiveEventBus payload: the month page mPosition of the year mYear.
 */
public class DataMonthBean {

    /**
     * The year is kept as text and neither value is range-checked.
     */
    private String mYear;
    private int mPosition;

    public DataMonthBean(String year, int pos) {
        this.mYear = year;
        this.mPosition = pos;
    }

    public String getmYear() {
        return mYear;
    }

    public int getmPosition() {
        return mPosition;
    }

    @Override
    public String toString() {
        return "DataMonthBean{" +
                "mYear='" + mYear + '\'' +
                ", mPosition=" + mPosition +
                '}';
    }
}
