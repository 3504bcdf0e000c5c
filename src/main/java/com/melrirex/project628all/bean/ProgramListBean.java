/*
 * Carries one program's fields plus two flags and implements Android's Parcelable, so an instance
 * can be written to a Parcel and rebuilt from it. writeToParcel flattens the fields in a fixed
 * order, and CREATOR rebuilds an instance through the protected Parcel constructor, which must
 * read them back in exactly that order. Both public constructors start the flags as false; the
 * eleven-argument one fills the core fields, while the program-type fields and programIcon keep
 * their defaults until their setters run.
 */
package com.melrirex.project628all.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgramListBean implements Parcelable {

    /**
     * A boxed Long, so it may be null here, but writeToParcel unboxes it through writeLong, which
     * then throws NullPointerException; it has to be set before the object is parcelled.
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
    private String programTypeIcon;
    /**
     * No constructor argument sets isClick or isSelect; they start false and change only through
     * setClick, setSelect or the values read from a parcel.
     */
    private boolean isClick;
    private boolean isSelect;
    private int programIcon;
    private int isNewCommand;

    public ProgramListBean() {
        isClick = false;
        isSelect = false;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; adding, removing or moving a
     * field on only one side shifts every later value, e.g. a String would be read where an int
     * was written.
     */
    protected ProgramListBean(Parcel in) {
        // These defaults are overwritten a few lines below by the parcel's bytes, so a parcelled
        // instance keeps the flags it had when written.
        isClick = false;
        isSelect = false;
        programId = in.readLong();
        id = in.readInt();
        name = in.readString();
        status = in.readString();
        remarks = in.readString();
        command = in.readString();
        bluetooth = in.readInt();
        intensity = in.readInt();
        type = in.readInt();
        icon = in.readString();
        programTypeId = in.readInt();
        programTypeName = in.readString();
        programTypeIcon = in.readString();
        // Any nonzero byte reads as true, while writeToParcel only writes 1 or 0.
        isClick = in.readByte() != 0;
        isSelect = in.readByte() != 0;
        programIcon = in.readInt();
        isNewCommand = in.readInt();
    }

    /**
     * Leaves programTypeId and programIcon at 0 and programTypeName and programTypeIcon null.
     */
    public ProgramListBean(Long programId, int id, String name, String status, String remarks,
            String command, int bluetooth, int intensity, int type, String icon, int isNewCommand) {
        isClick = false;
        isSelect = false;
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

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel;
     * createFromParcel delegates to the Parcel constructor and newArray returns an array of nulls
     * of the given size.
     */
    public static final Creator<ProgramListBean> CREATOR = new Creator<ProgramListBean>() {
        @Override
        public ProgramListBean createFromParcel(Parcel in) {
            return new ProgramListBean(in);
        }

        @Override
        public ProgramListBean[] newArray(int size) {
            return new ProgramListBean[size];
        }
    };

    public int getProgramIcon() {
        return programIcon;
    }

    public void setProgramIcon(int programIcon) {
        this.programIcon = programIcon;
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

    public String getProgramTypeIcon() {
        return programTypeIcon;
    }

    public void setProgramTypeIcon(String programTypeIcon) {
        this.programTypeIcon = programTypeIcon;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getIsNewCommand() {
        return isNewCommand;
    }

    public void setIsNewCommand(int isNewCommand) {
        this.isNewCommand = isNewCommand;
    }

    /**
     * Returns 0 because no field is a file descriptor that needs special marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(programId);
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(status);
        parcel.writeString(remarks);
        parcel.writeString(command);
        parcel.writeInt(bluetooth);
        parcel.writeInt(intensity);
        parcel.writeInt(type);
        parcel.writeString(icon);
        parcel.writeInt(programTypeId);
        parcel.writeString(programTypeName);
        parcel.writeString(programTypeIcon);
        // Each boolean goes as one byte, 1 for true and 0 for false, matching the readByte checks
        // in the Parcel constructor.
        parcel.writeByte((byte) (isClick ? 1 : 0));
        parcel.writeByte((byte) (isSelect ? 1 : 0));
        parcel.writeInt(programIcon);
        parcel.writeInt(isNewCommand);
    }

    @Override
    public String toString() {
        return "ProgramListBean{" +
                "programId=" + programId +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", status='" + status + '\'' +
                ", remarks='" + remarks + '\'' +
                ", command='" + command + '\'' +
                ", bluetooth=" + bluetooth +
                ", intensity=" + intensity +
                ", type=" + type +
                ", icon='" + icon + '\'' +
                ", programTypeId=" + programTypeId +
                ", programTypeName='" + programTypeName + '\'' +
                ", programTypeIcon='" + programTypeIcon + '\'' +
                ", isClick=" + isClick +
                ", isSelect=" + isSelect +
                ", programIcon=" + programIcon +
                ", isNewCommand=" + isNewCommand +
                '}';
    }
}
