/*
 * Holds one row of a leave cancel list: text dates and codes, plus a numeric leave code and day
 * count, each read and written only through plain accessors.
 */
package com.sytario.hrms.model;

public class LeaveCancellListInfo {

    private String appliedDate;
    private String laCode;
    /**
     * leaveCode is an int, so an unset value reads as 0 and cannot be told apart from a real code
     * of 0.
     */
    private int leaveCode;
    private String leaveName;
    private String levFrom;
    private String levTo;
    /**
     * noDays is a double, so fractional counts such as 0.5 are kept exactly, unlike the String day
     * counts in the other leave models. It defaults to 0.0.
     */
    private double noDays;

    public String getAppliedDate() {
        return appliedDate;
    }

    public void setAppliedDate(String appliedDate) {
        this.appliedDate = appliedDate;
    }

    public String getLaCode() {
        return laCode;
    }

    public void setLaCode(String laCode) {
        this.laCode = laCode;
    }

    public int getLeaveCode() {
        return leaveCode;
    }

    public void setLeaveCode(int leaveCode) {
        this.leaveCode = leaveCode;
    }

    public String getLeaveName() {
        return leaveName;
    }

    public void setLeaveName(String leaveName) {
        this.leaveName = leaveName;
    }

    public String getLevFrom() {
        return levFrom;
    }

    public void setLevFrom(String levFrom) {
        this.levFrom = levFrom;
    }

    public String getLevTo() {
        return levTo;
    }

    public void setLevTo(String levTo) {
        this.levTo = levTo;
    }

    public double getNoDays() {
        return noDays;
    }

    public void setNoDays(double noDays) {
        this.noDays = noDays;
    }
}
