/*
 * Holds one program row of table more_628x_8598: the plain program fields plus programTypeId,
 * programTypeName and an isClick flag. More_628X_8598Dao builds it through the fourteen-argument
 * constructor when reading a cursor and refreshes it through the setters. After an insert, the DAO
 * writes the new row id into programId.
 */
package com.melrirex.project628all.database.table;

/**
 * Entity mapped to table "more_628x_8598".
 */
public class More_628X_8598 {

    /**
     * Stays null until the row has been stored. More_628X_8598Dao.hasKey reports false while it is
     * null, and updateKeyAfterInsert fills it with the new row id.
     */
    private Long programId;
    private int id;
    private String name;
    private String status;
    private String remarks;
    private String command;
    private int bluetooth;
    private int intensity;
    private int type;
    private String icon;
    private int programTypeId;
    private String programTypeName;
    /**
     * Stored in the table as an integer: 1 for true and 0 for false.
     */
    private boolean isClick;
    /**
     * Stored and read as a plain int; the DAO gives its value no meaning.
     */
    private int isNewCommand;

    /**
     * Leaves programId and the strings null, the ints 0 and isClick false.
     */
    public More_628X_8598() {
    }

    /**
     * The argument order matches the table's column order. The DAO relies on this when it passes
     * cursor columns 0 to 13 straight through in this order, so reordering parameters breaks
     * reading.
     */
    public More_628X_8598(Long programId, int id, String name, String status, String remarks, String command, int bluetooth, int intensity, int type, String icon, int programTypeId, String programTypeName, boolean isClick, int isNewCommand) {
        this.programId = programId;
        this.id = id;
        this.name = name;
        this.status = status;
        this.remarks = remarks;
        this.command = command;
        this.bluetooth = bluetooth;
        this.intensity = intensity;
        this.type = type;
        this.icon = icon;
        this.programTypeId = programTypeId;
        this.programTypeName = programTypeName;
        this.isClick = isClick;
        this.isNewCommand = isNewCommand;
    }

    public Long getProgramId() {
        return programId;
    }

    public void setProgramId(Long programId) {
        this.programId = programId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public int getBluetooth() {
        return bluetooth;
    }

    public void setBluetooth(int bluetooth) {
        this.bluetooth = bluetooth;
    }

    public int getIntensity() {
        return intensity;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getProgramTypeId() {
        return programTypeId;
    }

    public void setProgramTypeId(int programTypeId) {
        this.programTypeId = programTypeId;
    }

    public String getProgramTypeName() {
        return programTypeName;
    }

    public void setProgramTypeName(String programTypeName) {
        this.programTypeName = programTypeName;
    }

    /**
     * Named getIsClick rather than isClick; the DAO calls it by this name when it binds the
     * IS_CLICK column.
     */
    public boolean getIsClick() {
        return isClick;
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    public int getIsNewCommand() {
        return isNewCommand;
    }

    public void setIsNewCommand(int isNewCommand) {
        this.isNewCommand = isNewCommand;
    }

}
