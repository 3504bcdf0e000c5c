/*
 * Holds eight Strings: device type, version, uuid, status, type, program name, program and source.
 * Unlike the adjust events, deviceType comes first and type follows status. toString keeps this
 * declaration order, so its output does not line up field for field with theirs.
 */
package com.melrirex.project.bean.event;

public class StartProgramEvent {

    private String deviceType;
    private String version;
    private String uuid;
    /**
     * status and source are free text, and no set of allowed values is enforced here.
     */
    private String status;
    private String type;
    private String programName;
    private String program;
    private String source;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        // Output starts with deviceType, as in StartProgramEvent{deviceType='...', version='...',
        // ...}, and ends with source.
        return "StartProgramEvent{" +
                "deviceType='" + deviceType + '\'' +
                ", version='" + version + '\'' +
                ", uuid='" + uuid + '\'' +
                ", status='" + status + '\'' +
                ", type='" + type + '\'' +
                ", programName='" + programName + '\'' +
                ", program='" + program + '\'' +
                ", source='" + source + '\'' +
                '}';
    }
}
