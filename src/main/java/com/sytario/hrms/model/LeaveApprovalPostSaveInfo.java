/*
 * Holds the values sent when saving one leave-approval decision, all as plain Strings: application
 * codes, a detail-line code, date and leave code, the IsHalfDay and Approve flags, and AppComments
 * and AppUser. Each field has a getter and a setter that stores input unchanged.
 */
package com.sytario.hrms.model;

public class LeaveApprovalPostSaveInfo {

    private String AppComments;
    private String AppUser;
    private String Approve;
    private String ApproveStatus;
    /**
     * IsHalfDay and Approve are Strings, not booleans, so a test must compare text. Putting the
     * expected literal first in equals makes a null field yield false instead of throwing.
     */
    private String IsHalfDay;
    /**
     * laCode and laEmpCode are Strings here but Integers in LeaveApprovalDetailsInfo.
     * Integer.parseInt throws on null or non-numeric text when converting back, and String.valueOf
     * on a null Integer gives the text "null".
     */
    private String laCode;
    private String laDate;
    private String laDateOfApp;
    private String laDtCode;
    private String laDtLeaveCode;
    private String laEmpCode;

    public String getLaCode() {
        return laCode;
    }

    public void setLaCode(String laCode) {
        this.laCode = laCode;
    }

    public String getLaEmpCode() {
        return laEmpCode;
    }

    public void setLaEmpCode(String laEmpCode) {
        this.laEmpCode = laEmpCode;
    }

    public String getLaDateOfApp() {
        return laDateOfApp;
    }

    public void setLaDateOfApp(String laDateOfApp) {
        this.laDateOfApp = laDateOfApp;
    }

    public String getApproveStatus() {
        return ApproveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.ApproveStatus = approveStatus;
    }
    public String getAppComments() {
        return AppComments;
    }
    public void setAppComments(String appComments) {
        this.AppComments = appComments;
    }
    public String getAppUser() {
        return AppUser;
    }
    public void setAppUser(String appUser) {
        this.AppUser = appUser;
    }
    public String getLaDtCode() {
        return laDtCode;
    }
    public void setLaDtCode(String laDtCode) {
        this.laDtCode = laDtCode;
    }
    public String getLaDate() {
        return laDate;
    }
    public void setLaDate(String laDate) {
        this.laDate = laDate;
    }
    public String getIsHalfDay() {
        return IsHalfDay;
    }
    public void setIsHalfDay(String isHalfDay) {
        this.IsHalfDay = isHalfDay;
    }
    public String getApprove() {
        return Approve;
    }
    public void setApprove(String approve) {
        this.Approve = approve;
    }
    public String getLaDtLeaveCode() {
        return laDtLeaveCode;
    }
    public void setLaDtLeaveCode(String laDtLeaveCode) {
        this.laDtLeaveCode = laDtLeaveCode;
    }

}
