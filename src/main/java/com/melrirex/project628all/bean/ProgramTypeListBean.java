/*
 * Groups a program type's id, name and icon with its list of programs, plus three fields of screen
 * state: whether the group is expanded, and how many of its programs there are and how many are
 * selected. The class is Serializable, so the list it holds must be Serializable too for the
 * object to be written out.
 */
package com.melrirex.project628all.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One program type of AllProgram with its programs. expandState, totalNumber and selectNumber
 * are screen state set by the app, not sent by the server.
 */
public class ProgramTypeListBean implements Serializable {

    private int id;
    private String name;
    private String icon;
    private List<ProgramListBean> programList;
    /**
     * false by default, so a group starts unexpanded until setExpandState(true) is called.
     */
    private boolean expandState;
    /**
     * Neither count is computed from programList; both change only through their setters, so a
     * caller that edits the list or a selection has to set them again.
     */
    private int totalNumber;
    private int selectNumber;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<ProgramListBean> getProgramList() {
        return programList;
    }

    public void setProgramList(List<ProgramListBean> programList) {
        // Stores the caller's list reference, so later edits to that list show up here while
        // totalNumber stays unchanged.
        this.programList = programList;
    }

    public boolean isExpandState() {
        return expandState;
    }

    public void setExpandState(boolean expandState) {
        this.expandState = expandState;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getSelectNumber() {
        return selectNumber;
    }

    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
    }

    @Override
    public String toString() {
        return "ProgramTypeListBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", programList=" + programList +
                ", expandState=" + expandState +
                ", totalNumber=" + totalNumber +
                ", selectNumber=" + selectNumber +
                '}';
    }
}
