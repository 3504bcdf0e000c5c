/*
 * Carries a pain check report: a type code, serial number, platform and remark, three int result
 * fields, and a list of per-part details. HealthAndPainEvent holds one of these next to a health
 * report. The int fields start at 0 and the string and list fields at null, so a half-filled
 * report can still be read and printed.
 */
package com.melrirex.project628all.bean.event;

import java.util.List;

public class PainCheckReportEvent {

    private String typeCode;
    private String serialNo;
    private String platform;
    private String remark;
    private int type;
    private int fatigueResult;
    private int painResult;
    /**
     * The list is stored by reference, like the lists in HealthCheckReportEvent. A null list means
     * none was set, while an empty one means one was set with no entries.
     */
    private List<PainCheckDetailEvent> painList;

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFatigueResult() {
        return fatigueResult;
    }

    public void setFatigueResult(int fatigueResult) {
        this.fatigueResult = fatigueResult;
    }

    public int getPainResult() {
        return painResult;
    }

    public void setPainResult(int painResult) {
        this.painResult = painResult;
    }

    public List<PainCheckDetailEvent> getPainList() {
        return painList;
    }

    public void setPainList(List<PainCheckDetailEvent> painList) {
        this.painList = painList;
    }

    @Override
    public String toString() {
        // The details print inside the list brackets through PainCheckDetailEvent.toString, one
        // object per element.
        return "PainCheckReportEvent{" +
                "typeCode='" + typeCode + '\'' +
                ", serialNo='" + serialNo + '\'' +
                ", platform='" + platform + '\'' +
                ", remark='" + remark + '\'' +
                ", type=" + type +
                ", fatigueResult=" + fatigueResult +
                ", painResult=" + painResult +
                ", painList=" + painList +
                '}';
    }
}
