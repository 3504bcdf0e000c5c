/*
 * Holds the six identifying Strings common to the adjust events plus one more value, stored in the
 * field speed. All seven are Strings with null defaults and no checks.
 */
package com.melrirex.project.bean.event;

public class StrikeStrengthAdjustEvent {

    private String type;
    private String deviceType;
    private String version;
    private String uuid;
    private String programName;
    private String program;
    /**
     * The adjustment value is read through getSpeed and written through setSpeed. The class has no
     * strength accessor.
     */
    private String speed;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        // The value prints under the label speed, as in speed='3', following the field name rather
        // than the class name.
        return "StrikeStrengthAdjustEvent{" +
                "type='" + type + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", version='" + version + '\'' +
                ", uuid='" + uuid + '\'' +
                ", programName='" + programName + '\'' +
                ", program='" + program + '\'' +
                ", speed='" + speed + '\'' +
                '}';
    }
}
