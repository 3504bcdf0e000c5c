/*
 * Pairs an int program id with a type code string. The id defaults to 0 when unset, so 0 cannot be
 * told apart from an id that was never filled in.
 */
package com.melrirex.project628all.bean.event;

public class IsCollectEvent {

    private int programId;
    private String typeCode;

    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    @Override
    public String toString() {
        return "IsCollectEvent{" +
                "programId=" + programId +
                ", typeCode='" + typeCode + '\'' +
                '}';
    }
}
