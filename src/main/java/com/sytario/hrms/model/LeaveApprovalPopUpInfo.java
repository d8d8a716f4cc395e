/*
 * Holds one leave application's details as plain Strings: applicant data in the lev-prefixed
 * fields plus three numbered approver slots, each with a name field and its own date and remarks
 * fields. Every field has a getter and a setter that stores the value unchanged. Nothing links the
 * slots to each other, so Authority2 or its dates can be filled while Authority1 stays null.
 */
package com.sytario.hrms.model;

public class LeaveApprovalPopUpInfo {

    /**
     * The three Authority fields are separate Strings rather than a list, so the slot count is
     * fixed at three; supporting a fourth means adding fields, accessors and matching reads
     * wherever they are used.
     */
    private String Authority1;
    private String Authority2;
    private String Authority3;
    private String Code;
    private String DOA;
    private String Name;
    private String empCode;
    private String frDate;
    /**
     * Each slot's date and remarks are independent Strings, so a slot can hold a date without
     * remarks or the reverse. A null value means the field was never set.
     */
    private String laFirstAppDate;
    private String laFirstAppRemarks;
    private String laMCStatus;
    private String laSecondAppDate;
    private String laSecondAppRemarks;
    private String laThirdAppDate;
    private String laThirdAppRemarks;
    private String leaveType;
    private String levAddress;
    /**
     * levCode is a String here while LeaveApprovalDetailsInfo stores laLevCode as an Integer, so
     * matching the two needs a conversion: String.valueOf(3) gives "3", and only then does equals
     * succeed.
     */
    private String levCode;
    private String levName;
    private String levPh;
    private String levReason;
    private String levRemarks;
    private String levWork;
    /**
     * nDays is text, so a value such as "1.5" must go through Double.parseDouble before
     * arithmetic; Integer.parseInt would throw NumberFormatException on it.
     */
    private String nDays;
    private String toDate;

    public String getAuthority1() {
        return Authority1;
    }

    public void setAuthority1(String authority1) {
        this.Authority1 = authority1;
    }

    public String getAuthority2() {
        return Authority2;
    }

    public void setAuthority2(String authority2) {
        this.Authority2 = authority2;
    }

    public String getAuthority3() {
        return Authority3;
    }

    public void setAuthority3(String authority3) {
        this.Authority3 = authority3;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getDOA() {
        return DOA;
    }

    /**
     * The parameter shadows the field of the same name, so the this. qualifier is the only thing
     * that makes this setter write DOA.
     */
    public void setDOA(String DOA) {
        this.DOA = DOA;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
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

    public String getLaFirstAppDate() {
        return laFirstAppDate;
    }

    public void setLaFirstAppDate(String laFirstAppDate) {
        this.laFirstAppDate = laFirstAppDate;
    }

    public String getLaFirstAppRemarks() {
        return laFirstAppRemarks;
    }

    public void setLaFirstAppRemarks(String laFirstAppRemarks) {
        this.laFirstAppRemarks = laFirstAppRemarks;
    }

    public String getLaMCStatus() {
        return laMCStatus;
    }

    public void setLaMCStatus(String laMCStatus) {
        this.laMCStatus = laMCStatus;
    }

    public String getLaSecondAppDate() {
        return laSecondAppDate;
    }

    public void setLaSecondAppDate(String laSecondAppDate) {
        this.laSecondAppDate = laSecondAppDate;
    }

    public String getLaSecondAppRemarks() {
        return laSecondAppRemarks;
    }

    public void setLaSecondAppRemarks(String laSecondAppRemarks) {
        this.laSecondAppRemarks = laSecondAppRemarks;
    }

    public String getLaThirdAppDate() {
        return laThirdAppDate;
    }

    public void setLaThirdAppDate(String laThirdAppDate) {
        this.laThirdAppDate = laThirdAppDate;
    }

    public String getLaThirdAppRemarks() {
        return laThirdAppRemarks;
    }

    public void setLaThirdAppRemarks(String laThirdAppRemarks) {
        this.laThirdAppRemarks = laThirdAppRemarks;
    }
    public String getLeaveType() {
        return leaveType;
    }

    /**
     * These setters have a blank line before the closing brace but otherwise behave like the rest:
     * a straight store with no checks.
     */
    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;

    }
    public String getLevAddress() {
        return levAddress;
    }

    public void setLevAddress(String levAddress) {
        this.levAddress = levAddress;

    }
    public String getLevCode() {
        return levCode;
    }

    public void setLevCode(String levCode) {
        this.levCode = levCode;

    }
    public String getLevName() {
        return levName;
    }

    public void setLevName(String levName) {
        this.levName = levName;

    }
    public String getLevPh() {
        return levPh;
    }

    public void setLevPh(String levPh) {
        this.levPh = levPh;

    }
    public String getLevReason() {
        return levReason;
    }

    public void setLevReason(String levReason) {
        this.levReason = levReason;

    }
    public String getLevRemarks() {
        return levRemarks;
    }

    public void setLevRemarks(String levRemarks) {
        this.levRemarks = levRemarks;

    }
    public String getLevWork() {
        return levWork;
    }

    public void setLevWork(String levWork) {
        this.levWork = levWork;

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
