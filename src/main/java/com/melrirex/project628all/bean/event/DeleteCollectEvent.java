/*
 * Identifies a collected program to delete by its int id, its command string and a typeCode
 * string. All three are set separately and default to 0 or null.
 */
package com.melrirex.project628all.bean.event;

public class DeleteCollectEvent {

    /**
     * An unset id reads as 0, which cannot be told apart from a real id of 0.
     */
    private int programId;
    private String command;
    private String typeCode;

    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    @Override
    public String toString() {
        return "DeleteCollectEvent{" +
                "programId=" + programId +
                ", command='" + command + '\'' +
                ", typeCode='" + typeCode + '\'' +
                '}';
    }
}
