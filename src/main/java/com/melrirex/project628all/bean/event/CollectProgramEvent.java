/*
 * Describes a program by name, command string, int type and string typeCode, without a program id;
 * otherwise its fields match CollectEvent. Each field is mutable and starts as null or 0.
 */
package com.melrirex.project628all.bean.event;

public class CollectProgramEvent {

    private String programName;
    private String programCommand;
    /**
     * type and typeCode are separate fields, one int and one string, and setting one does not
     * update the other.
     */
    private int type;
    private String typeCode;

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getProgramCommand() {
        return programCommand;
    }

    public void setProgramCommand(String programCommand) {
        this.programCommand = programCommand;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    @Override
    public String toString() {
        return "CollectProgramEvent{" +
                "programName='" + programName + '\'' +
                ", programCommand='" + programCommand + '\'' +
                ", type=" + type +
                ", typeCode='" + typeCode + '\'' +
                '}';
    }
}
