/*
 * Holds one row of the home_628x_foreign table as a mutable object with a no-argument constructor,
 * an all-fields constructor, and a getter and setter per field. The all-fields constructor takes
 * its arguments in the table's column order, which is the order Home_628X_ForeignDao.readEntity
 * passes them. Reordering two parameters of the same type would therefore swap values read from
 * the database without any compile error.
 */
package com.melrirex.project628all.database.table;

/**
 * Entity mapped to table "home_628x_foreign".
 */
public class Home_628X_Foreign {

    /**
     * Null until a key is set; the DAO's updateKeyAfterInsert fills it with the generated row id,
     * and hasKey tests it for null.
     */
    private Long programId;
    /**
     * Stored separately from programId, in the NOT NULL column ID; as a primitive, it is 0 after
     * the no-argument constructor.
     */
    private int id;
    private String name;
    private String status;
    private String remarks;
    private String command;
    private int bluetooth;
    private int intensity;
    private int type;
    private String icon;
    private int isNewCommand;

    /**
     * Leaves programId and the strings null and the int fields 0; the DAO's in-place readEntity
     * then overwrites every field.
     */
    public Home_628X_Foreign() {
    }

    public Home_628X_Foreign(Long programId, int id, String name, String status, String remarks, String command, int bluetooth, int intensity, int type, String icon, int isNewCommand) {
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

    public int getIsNewCommand() {
        return isNewCommand;
    }

    public void setIsNewCommand(int isNewCommand) {
        this.isNewCommand = isNewCommand;
    }

}
