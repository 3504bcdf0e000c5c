/*
 * Carries one evaluation: a typeCode string, a pain report, and a health report of type
 * HealthCheckReportEvent. The pain report nests a list of per-part entries, each with a part id
 * and name and two int values. Both report fields default to null, and toString prints the whole
 * tree through each nested object's own toString.
 */
package com.melrirex.project628all.bean.event;

import java.util.List;

public class EvaluationEvent {

    private String typeCode;
    /**
     * Both report fields can be set on one event and nothing here makes them exclusive, so a
     * reader has to check which one is non-null.
     */
    private PainReportBean painReport;
    private HealthCheckReportEvent healthReport;

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public PainReportBean getPainReport() {
        return painReport;
    }

    public void setPainReport(PainReportBean painReport) {
        this.painReport = painReport;
    }

    public HealthCheckReportEvent getHealthReport() {
        return healthReport;
    }

    public void setHealthReport(HealthCheckReportEvent healthReport) {
        this.healthReport = healthReport;
    }

    @Override
    public String toString() {
        return "EvaluationEvent{" +
                "typeCode='" + typeCode + '\'' +
                ", painReport=" + painReport +
                ", healthReport=" + healthReport +
                '}';
    }

    /**
     * Static, so a report can be created and used without an EvaluationEvent instance.
     */
    public static class PainReportBean {

        /**
         * fatigueResult, painResult and type are separate ints, each 0 until set.
         */
        private int fatigueResult;
        private int painResult;
        private int type;
        /**
         * Null until set; toString then prints painList=null rather than an empty list.
         */
        private List<PainListBean> painList;
        private String serialNo;
        private String remark;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<PainListBean> getPainList() {
            return painList;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list show up in this report.
         */
        public void setPainList(List<PainListBean> painList) {
            this.painList = painList;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        @Override
        public String toString() {
            return "PainReportBean{" +
                    "fatigueResult=" + fatigueResult +
                    ", painResult=" + painResult +
                    ", type=" + type +
                    ", painList=" + painList +
                    ", serialNo='" + serialNo + '\'' +
                    ", remark='" + remark + '\'' +
                    '}';
        }

        /**
         * One body part's entry: partId and partName identify the part, and painIndex and
         * painCheckResult hold two int values for it. It is static, so entries can exist apart
         * from any report.
         */
        public static class PainListBean {

            private int partId;
            /**
             * painIndex and painCheckResult are independent ints, and nothing derives one from the
             * other.
             */
            private int painIndex;
            private int painCheckResult;
            private String partName;

            public int getPartId() {
                return partId;
            }

            public void setPartId(int partId) {
                this.partId = partId;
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

            public String getPartName() {
                return partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }

            @Override
            public String toString() {
                return "PainListBean{" +
                        "partId=" + partId +
                        ", painIndex=" + painIndex +
                        ", painCheckResult=" + painCheckResult +
                        ", partName='" + partName + '\'' +
                        '}';
            }
        }
    }
}
