/*
 * Pairs a command string with a type code, and both start null. Where IsCollectEvent carries an
 * int program id, this class carries a command string next to the same kind of type code.
 */
package com.melrirex.project628all.bean.event;

public class IsProgramCollectEvent {

    private String command;
    private String typeCode;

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
        return "IsProgramCollectEvent{" +
                "command='" + command + '\'' +
                ", typeCode='" + typeCode + '\'' +
                '}';
    }
}
