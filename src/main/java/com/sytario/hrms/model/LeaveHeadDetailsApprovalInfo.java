/*
 * Holds one leave application head for approval: employee and leave names, status, comments and
 * cancel reason, plus the la-prefixed application fields. These cover codes, from and to dates
 * with half markers, the day count, contact and hand-over text. It also holds the LeaveFN/LeaveAN
 * and laFNLevCode/laANLevCode pairs. Every field is a String that stays null until its setter
 * runs. No accessor validates or converts anything, so numbers and dates stay as text.
 */
package com.sytario.hrms.model;

public class LeaveHeadDetailsApprovalInfo {
    /**
     * The first eight fields are capitalized, so field-based mapping uses Employee, AppComments,
     * AttendanceType and so on. Bean introspection of getEmployee and the rest yields employee,
     * appComments, attendanceType and so on.
     */
    private String Employee;

    public String getEmployee() {
        return Employee;
    }

    public void setEmployee(String employee) {
        Employee = employee;
    }

    private String AppComments;

    public String getAppComments() {
        return AppComments;
    }

    public void setAppComments(String appComments) {
        AppComments = appComments;
    }

    private String AttendanceType;

    public String getAttendanceType() {
        return AttendanceType;
    }

    public void setAttendanceType(String attendanceType) {
        AttendanceType = attendanceType;
    }

    private String CancelReason;

    public String getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String cancelReason) {
        CancelReason = cancelReason;
    }

    /**
     * LeaveAN and LeaveFN are an independent pair of texts, as are laANLevCode and laFNLevCode
     * below. Nothing ties each code to its name, so a caller that sets one keeps its partner in
     * step.
     */
    private String LeaveAN;

    public String getLeaveAN() {
        return LeaveAN;
    }

    public void setLeaveAN(String leaveAN) {
        LeaveAN = leaveAN;
    }

    private String LeaveFN;

    public String getLeaveFN() {
        return LeaveFN;
    }

    public void setLeaveFN(String leaveFN) {
        LeaveFN = leaveFN;
    }

    private String LeaveName;

    public String getLeaveName() {
        return LeaveName;
    }

    public void setLeaveName(String leaveName) {
        LeaveName = leaveName;
    }

    private String LeaveStatus;

    public String getLeaveStatus() {
        return LeaveStatus;
    }

    public void setLeaveStatus(String leaveStatus) {
        LeaveStatus = leaveStatus;
    }

    private String laANLevCode;

    public String getLaANLevCode() {
        return laANLevCode;
    }

    public void setLaANLevCode(String laANLevCode) {
        this.laANLevCode = laANLevCode;
    }

    private String laAddress;

    public String getLaAddress() {
        return laAddress;
    }

    public void setLaAddress(String laAddress) {
        this.laAddress = laAddress;
    }

    /**
     * laCode is the natural identifier here, but the class defines no equals or hashCode. Two
     * instances with the same laCode are still different keys in a set or map.
     */
    private String laCode;

    public String getLaCode() {
        return laCode;
    }

    public void setLaCode(String laCode) {
        this.laCode = laCode;
    }

    private String laDateOfApp;

    public String getLaDateOfApp() {
        return laDateOfApp;
    }

    public void setLaDateOfApp(String laDateOfApp) {
        this.laDateOfApp = laDateOfApp;
    }

    private String laEmpCode;

    public String getLaEmpCode() {
        return laEmpCode;
    }

    public void setLaEmpCode(String laEmpCode) {
        this.laEmpCode = laEmpCode;
    }

    private String laFNLevCode;

    public String getLaFNLevCode() {
        return laFNLevCode;
    }

    public void setLaFNLevCode(String laFNLevCode) {
        this.laFNLevCode = laFNLevCode;
    }

    /**
     * laFromHalf and laToHalf are kept next to laLeaveFrom and laLeaveTo as separate strings. No
     * check keeps the half markers or the from-to order consistent.
     */
    private String laFromHalf;

    public String getLaFromHalf() {
        return laFromHalf;
    }

    public void setLaFromHalf(String laFromHalf) {
        this.laFromHalf = laFromHalf;
    }

    private String laLeaveFrom;

    public String getLaLeaveFrom() {
        return laLeaveFrom;
    }

    public void setLaLeaveFrom(String laLeaveFrom) {
        this.laLeaveFrom = laLeaveFrom;
    }

    private String laLeaveTo;

    public String getLaLeaveTo() {
        return laLeaveTo;
    }

    public void setLaLeaveTo(String laLeaveTo) {
        this.laLeaveTo = laLeaveTo;
    }

    private String laLevCode;

    public String getLaLevCode() {
        return laLevCode;
    }

    public void setLaLevCode(String laLevCode) {
        this.laLevCode = laLevCode;
    }

    /**
     * laNoOfDays is text, so a caller that sums or compares day counts must parse it and handle
     * null or non-numeric values itself.
     */
    private String laNoOfDays;

    public String getLaNoOfDays() {
        return laNoOfDays;
    }

    public void setLaNoOfDays(String laNoOfDays) {
        this.laNoOfDays = laNoOfDays;
    }

    private String laPhoneNo;

    public String getLaPhoneNo() {
        return laPhoneNo;
    }

    public void setLaPhoneNo(String laPhoneNo) {
        this.laPhoneNo = laPhoneNo;
    }

    private String laReason;

    public String getLaReason() {
        return laReason;
    }

    public void setLaReason(String laReason) {
        this.laReason = laReason;
    }

    private String laRemarks;

    public String getLaRemarks() {
        return laRemarks;
    }

    public void setLaRemarks(String laRemarks) {
        this.laRemarks = laRemarks;
    }

    private String laToHalf;

    public String getLaToHalf() {
        return laToHalf;
    }

    public void setLaToHalf(String laToHalf) {
        this.laToHalf = laToHalf;
    }

    /**
     * laWrkHandOver, like laRemarks and laReason, is free text passed through unchanged.
     */
    private String laWrkHandOver;

    public String getLaWrkHandOver() {
        return laWrkHandOver;
    }

    public void setLaWrkHandOver(String laWrkHandOver) {
        this.laWrkHandOver = laWrkHandOver;
    }
}
