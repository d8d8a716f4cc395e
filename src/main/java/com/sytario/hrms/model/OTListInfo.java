/*
 * Holds one OT list row: the date, first time in and last time out, the shift code, name and start
 * and end times, the employee code, and int totals for hours and OT.
 */
package com.sytario.hrms.model;

public class OTListInfo {

    /**
     * IMpTotalHrs keeps its odd capitals in both field and bean property. By contrast, getImpDate
     * and the other accessors give impDate, impFirstTimeIn and so on against capitalized fields.
     */
    private int IMpTotalHrs;

    public int getIMpTotalHrs() {
        return IMpTotalHrs;
    }

    public void setIMpTotalHrs(int IMpTotalHrs) {
        this.IMpTotalHrs = IMpTotalHrs;
    }
    private String ImpDate;

    public String getImpDate() {
        return ImpDate;
    }

    public void setImpDate(String impDate) {
        ImpDate = impDate;
    }

    /**
     * Times are Strings. No method parses them or derives IMpTotalHrs or ImpOT from them, so the
     * totals are whatever the caller stored.
     */
    private String ImpFirstTimeIn;

    public String getImpFirstTimeIn() {
        return ImpFirstTimeIn;
    }

    public void setImpFirstTimeIn(String impFirstTimeIn) {
        ImpFirstTimeIn = impFirstTimeIn;
    }

    private String ImpLastTimeOut;

    public String getImpLastTimeOut() {
        return ImpLastTimeOut;
    }

    public void setImpLastTimeOut(String impLastTimeOut) {
        ImpLastTimeOut = impLastTimeOut;
    }

    /**
     * ImpOT and ImpShftCode are ints that read 0 until set.
     */
    private int ImpOT;

    public int getImpOT() {
        return ImpOT;
    }

    public void setImpOT(int impOT) {
        ImpOT = impOT;
    }

    private int ImpShftCode;

    public int getImpShftCode() {
        return ImpShftCode;
    }

    public void setImpShftCode(int impShftCode) {
        ImpShftCode = impShftCode;
    }

    private String empcode;

    public String getEmpcode() {
        return empcode;
    }

    public void setEmpcode(String empcode) {
        this.empcode = empcode;
    }

    private String sftEndTime;

    public String getSftEndTime() {
        return sftEndTime;
    }

    public void setSftEndTime(String sftEndTime) {
        this.sftEndTime = sftEndTime;
    }
    private String sftName;

    public String getSftName() {
        return sftName;
    }

    public void setSftName(String sftName) {
        this.sftName = sftName;
    }

    public String getSftStartTime() {
        return sftStartTime;
    }

    public void setSftStartTime(String sftStartTime) {
        this.sftStartTime = sftStartTime;
    }

    /**
     * sftStartTime is declared after its accessors, which Java allows.
     */
    private String sftStartTime;


}
