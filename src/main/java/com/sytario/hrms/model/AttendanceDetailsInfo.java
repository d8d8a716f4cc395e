/*
 * Holds one day of attendance detail as eight strings: date, weekday, day status, in time, out
 * time, total time, leave name and leave type. Each has a getter and setter named after its
 * m-prefixed field. Times and dates stay unparsed text, so any formatting or arithmetic happens in
 * callers.
 */
package com.sytario.hrms.model;

public class AttendanceDetailsInfo {
    /**
     * Every field starts null until set, and nothing here ties the total time to the in and out
     * times.
     */
    private String mDate, mDayOfWeek, mDayStatus, mIntime, mOutTime, mTotalTime, mLeaveName, mLeaveType;

    public String getmDate() {
        return mDate;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }

    public String getmDayOfWeek() {
        return mDayOfWeek;
    }

    public void setmDayOfWeek(String mDayOfWeek) {
        this.mDayOfWeek = mDayOfWeek;
    }

    public String getmDayStatus() {
        return mDayStatus;
    }

    public void setmDayStatus(String mDayStatus) {
        this.mDayStatus = mDayStatus;
    }

    public String getmIntime() {
        return mIntime;
    }

    public void setmIntime(String mIntime) {
        this.mIntime = mIntime;
    }

    public String getmLeaveName() {
        return mLeaveName;
    }

    public void setmLeaveName(String mLeaveName) {
        this.mLeaveName = mLeaveName;
    }

    public String getmLeaveType() {
        return mLeaveType;
    }

    public void setmLeaveType(String mLeaveType) {
        this.mLeaveType = mLeaveType;
    }

    public String getmOutTime() {
        return mOutTime;
    }

    public void setmOutTime(String mOutTime) {
        this.mOutTime = mOutTime;
    }

    public String getmTotalTime() {
        return mTotalTime;
    }

    public void setmTotalTime(String mTotalTime) {
        this.mTotalTime = mTotalTime;
    }
}
