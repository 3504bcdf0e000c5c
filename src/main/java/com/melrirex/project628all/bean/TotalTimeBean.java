/*
 * Holds a summary of a day count, an average, a total time and a first record, plus a list of
 * per-id time entries, as plain fields that are set and read with no calculation between them.
 */
package com.melrirex.project628all.bean;

import java.util.List;

public class TotalTimeBean {

    private int dayNum;
    /**
     * avg is stored as given; nothing here derives it from totalTime and dayNum, so the three
     * agree only if the caller sets them that way.
     */
    private int avg;
    private int totalTime;
    private String firstRecord;
    /**
     * Inside this class the simple name ProgramListBean means the nested class below, not the
     * Parcelable bean of the same package, so this list holds _id and time pairs.
     */
    private List<ProgramListBean> programList;

    public String getFirstRecord() {
        return firstRecord;
    }

    public void setFirstRecord(String firstRecord) {
        this.firstRecord = firstRecord;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public int getAvg() {
        return avg;
    }

    public void setAvg(int avg) {
        this.avg = avg;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public List<ProgramListBean> getProgramList() {
        return programList;
    }

    public void setProgramList(List<ProgramListBean> programList) {
        this.programList = programList;
    }

    @Override
    public String toString() {
        // Prints the list through the list's own toString, which uses each nested entry's
        // toString, e.g. ProgramListBean{_id='a', time=5}.
        return "TotalTimeBean{" +
                "dayNum=" + dayNum +
                ", avg=" + avg +
                ", totalTime=" + totalTime +
                ", firstRecord='" + firstRecord + '\'' +
                ", programList=" + programList +
                '}';
    }

    /**
     * Static, so it can be created without a TotalTimeBean instance; it shares only its simple
     * name with the package-level ProgramListBean.
     */
    public static class ProgramListBean {

        private String _id;
        private int time;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        @Override
        public String toString() {
            return "ProgramListBean{" +
                    "_id='" + _id + '\'' +
                    ", time=" + time +
                    '}';
        }
    }
}
