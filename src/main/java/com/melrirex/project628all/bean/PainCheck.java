/*
 * Holds one pain check record: a creation time and a list of per-item results, each reduced to a
 * single integer painCheckResult. Java serialization writes the list field along with the record,
 * so the List instance stored must itself be Serializable for the write to succeed.
 */
package com.melrirex.project628all.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Travels in a Bundle as a List, so it and its nested class are Serializable.
 */
public class PainCheck implements Serializable {

    private long createTime;
    private List<PainCheckReportDetailsBean> painCheckReportDetails;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<PainCheckReportDetailsBean> getPainCheckReportDetails() {
        return painCheckReportDetails;
    }

    public void setPainCheckReportDetails(List<PainCheckReportDetailsBean> painCheckReportDetails) {
        this.painCheckReportDetails = painCheckReportDetails;
    }

    @Override
    public String toString() {
        return "PainCheck{" +
                "createTime=" + createTime +
                ", painCheckReportDetails=" + painCheckReportDetails +
                '}';
    }

    /**
     * Static, so each detail entry serializes on its own without holding a reference to an outer
     * PainCheck.
     */
    public static class PainCheckReportDetailsBean implements Serializable {

        private int painCheckResult;

        public int getPainCheckResult() {
            return painCheckResult;
        }

        public void setPainCheckResult(int painCheckResult) {
            this.painCheckResult = painCheckResult;
        }

        @Override
        public String toString() {
            return "PainCheckReportDetailsBean{" +
                    "painCheckResult=" + painCheckResult +
                    '}';
        }
    }
}
