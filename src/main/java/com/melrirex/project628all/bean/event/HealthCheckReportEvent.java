/*
 * Carries a whole health check report: a type code, serial number, platform and report name, plus
 * three lists of checked items, oxygen readings and pulse-rate readings. Each list is stored by
 * reference and starts null, so readers must handle a missing list as well as an empty one.
 * HealthAndPainEvent nests one of these beside a pain report.
 */
package com.melrirex.project628all.bean.event;

import java.util.List;

public class HealthCheckReportEvent {

    private String typeCode;
    private String serialNo;
    private String platform;
    private String reportName;
    private List<HealthCheckItemEvent> list;
    /**
     * Oxygen and pulse-rate readings sit in separate lists. No field links an entry in one list to
     * an entry in the other by index.
     */
    private List<HealthBloodOxygenEvent> oxygenList;
    private List<HealthPulseRateEvent> rateList;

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

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public List<HealthCheckItemEvent> getList() {
        return list;
    }

    public void setList(List<HealthCheckItemEvent> list) {
        this.list = list;
    }

    public List<HealthBloodOxygenEvent> getOxygenList() {
        return oxygenList;
    }

    public void setOxygenList(List<HealthBloodOxygenEvent> oxygenList) {
        this.oxygenList = oxygenList;
    }

    public List<HealthPulseRateEvent> getRateList() {
        return rateList;
    }

    public void setRateList(List<HealthPulseRateEvent> rateList) {
        this.rateList = rateList;
    }

    @Override
    public String toString() {
        // Every list prints through its elements' own toString, so a report with many items yields
        // one long single-line string.
        return "HealthCheckReportEvent{" +
                "typeCode='" + typeCode + '\'' +
                ", serialNo='" + serialNo + '\'' +
                ", platform='" + platform + '\'' +
                ", reportName='" + reportName + '\'' +
                ", list=" + list +
                ", oxygenList=" + oxygenList +
                ", rateList=" + rateList +
                '}';
    }
}
