/*
 * Holds one date-level leave detail as Strings with no checks: the parent laCode, its own laDtCode
 * and laDtLeaveCode, the date, day name and type, a half-day value, a status and an approve text.
 */
package com.sytario.hrms.model;

public class LeaveDtDetailsInfo {
    /**
     * Approve, DayName, DayType, IsHalfDay and Status are capitalized fields behind lower-camel
     * setter parameters. Reflection on fields sees the capitals, while bean introspection sees
     * approve, dayName, dayType, isHalfDay and status.
     */
    private String Approve;

    public String getApprove() {
        return Approve;
    }

    public void setApprove(String approve) {
        Approve = approve;
    }

    private String DayName;

    public String getDayName() {
        return DayName;
    }

    public void setDayName(String dayName) {
        DayName = dayName;
    }

    private String DayType;

    public String getDayType() {
        return DayType;
    }

    public void setDayType(String dayType) {
        DayType = dayType;
    }

    /**
     * IsHalfDay is a String rather than a boolean, so any yes/no test is a string comparison done
     * by the caller, and the value can be null.
     */
    private String IsHalfDay;

    public String getIsHalfDay() {
        return IsHalfDay;
    }

    public void setIsHalfDay(String isHalfDay) {
        IsHalfDay = isHalfDay;
    }

    private String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * laCode and laDtCode are separate fields. Nothing here links a detail row to its parent, so
     * the caller keeps them matched.
     */
    private String laCode;

    public String getLaCode() {
        return laCode;
    }

    public void setLaCode(String laCode) {
        this.laCode = laCode;
    }

    private String laDate;

    public String getLaDate() {
        return laDate;
    }

    public void setLaDate(String laDate) {
        this.laDate = laDate;
    }

    private String laDtCode;

    public String getLaDtCode() {
        return laDtCode;
    }

    public void setLaDtCode(String laDtCode) {
        this.laDtCode = laDtCode;
    }

    private String laDtLeaveCode;

    public String getLaDtLeaveCode() {
        return laDtLeaveCode;
    }

    public void setLaDtLeaveCode(String laDtLeaveCode) {
        this.laDtLeaveCode = laDtLeaveCode;
    }
}
