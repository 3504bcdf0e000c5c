/*
 * Four String fields with getters and setters. Nothing here parses, checks or defaults any of
 * them.
 */
package com.melrirex.project628all.bean;

/**
 * oxygen, rate and result are numbers sent as text; the caller parses them.
 */
public class HealthAndPain {

    /**
     * Null when never set, so a caller that parses these must handle null as well as non-numeric
     * text.
     */
    private String oxygen;
    private String rate;
    private String result;
    /**
     * resultName is text that goes alongside result.
     */
    private String resultName;

    public String getOxygen() {
        return oxygen;
    }

    public void setOxygen(String oxygen) {
        this.oxygen = oxygen;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultName() {
        return resultName;
    }

    public void setResultName(String resultName) {
        this.resultName = resultName;
    }

    @Override
    public String toString() {
        return "HealthAndPain{" +
                "oxygen='" + oxygen + '\'' +
                ", rate='" + rate + '\'' +
                ", result='" + result + '\'' +
                ", resultName='" + resultName + '\'' +
                '}';
    }
}
