/*
 * Holds one approval entry. Authority type, name, dates, status, details and remarks are Strings,
 * while Code, NoOfAuth, curLevel, appStatus and trnCode are ints. Each field is read and written
 * only through its own accessor, and the class relates no field to another.
 */
package com.sytario.hrms.model;

public class NtApproveInfo {
    private String AuthorityType;

    public String getAuthorityType() {
        return AuthorityType;
    }

    public void setAuthorityType(String authorityType) {
        AuthorityType = authorityType;
    }

    /**
     * Code is an int, so an unset value reads 0. The same holds for NoOfAuth, curLevel, appStatus
     * and trnCode.
     */
    private int Code;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    private String DOA;

    public String getDOA() {
        return DOA;
    }

    public void setDOA(String DOA) {
        this.DOA = DOA;
    }

    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * NoOfAuth and curLevel are separate ints, and no check keeps curLevel within NoOfAuth.
     */
    private int NoOfAuth;

    public int getNoOfAuth() {
        return NoOfAuth;
    }

    public void setNoOfAuth(int noOfAuth) {
        NoOfAuth = noOfAuth;
    }

    /**
     * Status is a String while appStatus is an int. The two are set separately, and nothing keeps
     * them in agreement.
     */
    private String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    private int curLevel;
    private String details;
    private String empCode;
    private String rDate;
    private String appDate;

    public int getCurLevel() {
        return curLevel;
    }

    public void setCurLevel(int curLevel) {
        this.curLevel = curLevel;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    /**
     * getrDate keeps the lower-case r, so the bean property is rDate.
     */
    public String getrDate() {
        return rDate;
    }

    public void setrDate(String rDate) {
        this.rDate = rDate;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public String getAppDate() {
        return appDate;
    }

    public void setAppDate(String appDate) {
        this.appDate = appDate;
    }

    /**
     * appStatus, trnCode and remarks are declared after the accessors that use them, which Java
     * allows.
     */
    private int appStatus;

    public int getTrnCode() {
        return trnCode;
    }

    public void setTrnCode(int trnCode) {
        this.trnCode = trnCode;
    }

    private int trnCode;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    private String remarks;
}
