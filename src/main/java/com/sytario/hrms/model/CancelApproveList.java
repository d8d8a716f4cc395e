/*
 * Flat record of fourteen strings: authority code and type, DOA, from and to dates, laCode,
 * levName, lgCode, nDays, Name, empCode, NoOfAuth, Status and StatusA, each with a getter and
 * setter. Every value, including day counts and dates, stays text, so callers parse nDays or the
 * dates themselves. The accessors pair capitalised fields with camel-case methods; for example,
 * setName writes Name and getnDays reads nDays.
 */
package com.sytario.hrms.model;

public class CancelApproveList {
    /**
     * All fields start null. Status and StatusA are independent strings, and no rule here links
     * them.
     */
    private String AuthorityCode, AuthorityType,DOA,frDate,laCode,levName,lgCode,nDays,toDate,Name,empCode,NoOfAuth,Status,StatusA;

    public String getAuthorityCode() {
        return AuthorityCode;
    }

    public void setAuthorityCode(String authorityCode) {
        AuthorityCode = authorityCode;
    }

    public String getAuthorityType() {
        return AuthorityType;
    }

    public void setAuthorityType(String authorityType) {
        AuthorityType = authorityType;
    }

    public String getDOA() {
        return DOA;
    }

    /**
     * Needs this. because the parameter DOA shadows the field; the other capitalised fields are
     * assigned directly, since their parameter names differ in case.
     */
    public void setDOA(String DOA) {
        this.DOA = DOA;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNoOfAuth() {
        return NoOfAuth;
    }

    public void setNoOfAuth(String noOfAuth) {
        NoOfAuth = noOfAuth;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getStatusA() {
        return StatusA;
    }

    public void setStatusA(String statusA) {
        StatusA = statusA;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getFrDate() {
        return frDate;
    }

    public void setFrDate(String frDate) {
        this.frDate = frDate;
    }

    public String getLaCode() {
        return laCode;
    }

    public void setLaCode(String laCode) {
        this.laCode = laCode;
    }

    public String getLevName() {
        return levName;
    }

    public void setLevName(String levName) {
        this.levName = levName;
    }

    public String getLgCode() {
        return lgCode;
    }

    public void setLgCode(String lgCode) {
        this.lgCode = lgCode;
    }

    public String getnDays() {
        return nDays;
    }

    public void setnDays(String nDays) {
        this.nDays = nDays;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
