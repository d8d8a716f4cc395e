/*
 * Holds one row of leave-approval data entirely as plain Strings, counts and dates included, with
 * a getter and setter per field and no annotations. Without @SerializedName, a reflection-based
 * serializer such as Gson would use the field names as written. The mixed capitalisation
 * (AuthorityCode, approvalStatus, nDays, StatusA) would then be the key spelling, and renaming a
 * field would change its key.
 */
package com.sytario.hrms.model;

public class LeaveApprovalInfo {

    private String AuthorityCode;
    private String AuthorityType;
    private String Code;
    /**
     * DisplayOrder, NoOfAuth and nDays hold numbers as text, so sorting by DisplayOrder as Strings
     * puts "10" before "9". Parse these fields before ordering or arithmetic, and expect the parse
     * to throw on null or non-numeric values.
     */
    private String DisplayOrder;
    private String ID;
    private String LeaveType;
    private String Name;
    private String NoOfAuth;
    private String NormalOrCoffLeave;
    private String Status;
    private String approvalStatus;
    private String empCode;
    private String frDate;
    private String toDate;
    private String nDays;
    private String DOA;
    private String StatusA;

    /**
     * The setter assigns StatusA without this., which works only because the parameter statusA
     * differs in case from the field; a parameter named StatusA would shadow the field and the
     * assignment would write nothing.
     */
    public String getStatusA() { return StatusA; }
    public void setStatusA(String statusA) { StatusA = statusA; }

    public String getDOA() {
        return DOA;
    }
    /**
     * The parameter shares the field's exact name, so this.DOA is what reaches the field; without
     * it the value would be assigned to itself and the field would stay null.
     */
    public void setDOA(String DOA) {
        this.DOA = DOA;
    }
    public String getAuthorityCode() {
        return AuthorityCode;
    }

    public void setAuthorityCode(String authorityCode) {
        this.AuthorityCode = authorityCode;
    }

    public String getAuthorityType() {
        return AuthorityType;
    }

    public void setAuthorityType(String authorityType) {
        this.AuthorityType = authorityType;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getDisplayOrder() {
        return DisplayOrder;
    }

    public void setDisplayOrder(String displayOrder) {
        this.DisplayOrder = displayOrder;
    }

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        this.ID = iD;
    }

    public String getLeaveType() {
        return LeaveType;
    }

    public void setLeaveType(String leaveType) {
        this.LeaveType = leaveType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getNoOfAuth() {
        return NoOfAuth;
    }

    public void setNoOfAuth(String noOfAuth) {
        this.NoOfAuth = noOfAuth;
    }

    public String getNormalOrCoffLeave() {
        return NormalOrCoffLeave;
    }

    public void setNormalOrCoffLeave(String normalOrCoffLeave) {
        this.NormalOrCoffLeave = normalOrCoffLeave;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }
    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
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
