/*
 * Records one body part's entry in a pain check: its int id and name, an int pain index and an int
 * result. PainCheckReportEvent keeps a list of these.
 */
package com.melrirex.project628all.bean.event;

public class PainCheckDetailEvent {

    private int partId;
    private String partName;
    /**
     * All three int fields default to 0 when not set, so a zero index or result reads the same as
     * one never filled in.
     */
    private int painIndex;
    private int painCheckResult;

    public int getPartId() {
        return partId;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public int getPainIndex() {
        return painIndex;
    }

    public void setPainIndex(int painIndex) {
        this.painIndex = painIndex;
    }

    public int getPainCheckResult() {
        return painCheckResult;
    }

    public void setPainCheckResult(int painCheckResult) {
        this.painCheckResult = painCheckResult;
    }

    @Override
    public String toString() {
        return "PainCheckDetailEvent{" +
                "partId=" + partId +
                ", partName='" + partName + '\'' +
                ", painIndex=" + painIndex +
                ", painCheckResult=" + painCheckResult +
                '}';
    }
}
