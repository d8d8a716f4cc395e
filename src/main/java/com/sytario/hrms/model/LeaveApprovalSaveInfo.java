/*
 * Holds values for saving a leave-approval decision as plain Strings, each behind a getter and a
 * setter that store input unchanged.
 */
package com.sytario.hrms.model;

public class LeaveApprovalSaveInfo {

    private String AppComments;
    private String AppUser;
    private String Approve;
    private String ApproveStatus;
    private String DtDate;
    private String DtTrnCode;
    private String EmpCode;
    private String LTrnCode;
    private String LTYPE;

    public String getEmpCode() {
        return EmpCode;
    }

    /**
     * setEmpCode and setLTrnCode assign without this., relying on the parameter differing in case
     * from the field; a parameter spelled exactly like the field would shadow it and leave the
     * field null.
     */
    public void setEmpCode(String empCode) {
        EmpCode = empCode;
    }

    public String getLTrnCode() {
        return LTrnCode;
    }

    public void setLTrnCode(String lTrnCode) {
        LTrnCode = lTrnCode;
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
    public String getDtTrnCode() {
        return DtTrnCode;
    }
    public void setDtTrnCode(String dtTrnCode) {
        this.DtTrnCode = dtTrnCode;
    }
    public String getDtDate() {
        return DtDate;
    }
    /**
     * setDtDate and setLTYPE take parameters spelled exactly like their fields, so the this.
     * qualifier is what makes them write the field and not the parameter.
     */
    public void setDtDate(String DtDate) {
        this.DtDate = DtDate;
    }
    public String getApprove() {
        return Approve;
    }
    public void setApprove(String approve) {
        this.Approve = approve;
    }
    public String getLTYPE() {
        return LTYPE;
    }
    public void setLTYPE(String LTYPE) {
        this.LTYPE = LTYPE;
    }

}
