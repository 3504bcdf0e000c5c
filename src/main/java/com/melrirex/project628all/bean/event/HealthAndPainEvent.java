/*
 * Holds one message that pairs a health check report with a pain check report under a type code.
 * Either report may stay null, because nothing here requires both to be set.
 */
package com.melrirex.project628all.bean.event;

public class HealthAndPainEvent {

    private String typeCode;
    private HealthCheckReportEvent healthReport;
    private PainCheckReportEvent painReport;

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public HealthCheckReportEvent getHealthReport() {
        return healthReport;
    }

    public void setHealthReport(HealthCheckReportEvent healthReport) {
        this.healthReport = healthReport;
    }

    public PainCheckReportEvent getPainReport() {
        return painReport;
    }

    public void setPainReport(PainCheckReportEvent painReport) {
        this.painReport = painReport;
    }

    @Override
    public String toString() {
        // Each nested report prints through its own toString, so the output shows the full report
        // contents. A report that was never set prints as null.
        return "HealthAndPainEvent{" +
                "typeCode='" + typeCode + '\'' +
                ", healthReport=" + healthReport +
                ", painReport=" + painReport +
                '}';
    }
}
