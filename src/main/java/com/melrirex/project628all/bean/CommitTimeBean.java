/*
 * Groups a user id, app id, sn and type code with one nested SubProgram. SubProgram holds a
 * command, a name, start and end times and a duration. Only getters, setters and toString are
 * defined. Nothing is checked or derived, so nothing keeps the times and the duration consistent.
 */
package com.melrirex.project628all.bean;

public class CommitTimeBean {

    private int userId;
    private String appId;
    private String sn;
    private String typeCode;
    /**
     * Null until setProgram is called; toString then prints program=null.
     */
    private SubProgram program;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public SubProgram getProgram() {
        return program;
    }

    public void setProgram(SubProgram program) {
        this.program = program;
    }

    @Override
    public String toString() {
        return "CommitTimeBean{" +
                "userId=" + userId +
                ", appId='" + appId + '\'' +
                ", sn='" + sn + '\'' +
                ", typeCode='" + typeCode + '\'' +
                ", program=" + program +
                '}';
    }

    /**
     * Static, so a SubProgram can be built on its own and then passed to setProgram.
     */
    public static class SubProgram {

        private String command;
        private String programName;
        /**
         * Start and end times are plain strings; this class enforces no format.
         */
        private String startTime;
        private String endTime;
        /**
         * Stored apart from startTime and endTime; nothing here computes it from them.
         */
        private int duration;

        public String getCommand() {
            return command;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public String getProgramName() {
            return programName;
        }

        public void setProgramName(String programName) {
            this.programName = programName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        @Override
        public String toString() {
            return "SubProgram{" +
                    "command='" + command + '\'' +
                    ", programName='" + programName + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", duration=" + duration +
                    '}';
        }
    }
}
