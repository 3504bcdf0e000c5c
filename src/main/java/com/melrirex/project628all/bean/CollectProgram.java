package com.melrirex.project628all.bean;

/**
 * showDelete is screen state of the favourites list, not sent by the server. Final, so that
 * Kotlin's List<CollectProgram> (ICollectView) reaches Java as List<CollectProgram>, without a
 * wildcard, and CollectFragment's override matches it.
 */
public final class CollectProgram {

    private int programId;
    private String programName;
    private String command;
    private int type;
    private boolean showDelete;

    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    @Override
    public String toString() {
        return "CollectProgram{" +
                "programId=" + programId +
                ", programName='" + programName + '\'' +
                ", command='" + command + '\'' +
                ", type=" + type +
                ", showDelete=" + showDelete +
                '}';
    }
}
