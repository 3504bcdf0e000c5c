/*
 * Holds a detect flag and a list of program types as a plain Serializable holder; the setters
 * store the given list reference as it is, with no checks or copying.
 */
package com.melrirex.project628all.bean;

import java.io.Serializable;
import java.util.List;

public class AllProgram implements Serializable {

    private boolean detect;
    /**
     * Java serialization writes this list and each of its elements along with the object, so the
     * list and its ProgramTypeListBean elements must be Serializable or writing fails with
     * NotSerializableException.
     */
    private List<ProgramTypeListBean> programTypeList;

    public boolean isDetect() {
        return detect;
    }

    public void setDetect(boolean detect) {
        this.detect = detect;
    }

    public List<ProgramTypeListBean> getProgramTypeList() {
        return programTypeList;
    }

    public void setProgramTypeList(List<ProgramTypeListBean> programTypeList) {
        this.programTypeList = programTypeList;
    }

    @Override
    public String toString() {
        return "AllProgram{" +
                "detect=" + detect +
                ", programTypeList=" + programTypeList +
                '}';
    }
}
