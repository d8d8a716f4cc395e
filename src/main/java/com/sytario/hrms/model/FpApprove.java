/*
 * Mutable holder of twelve values, three ints and nine strings, set and read one by one through
 * plain accessors with no validation, defaults or rules linking one field to another.
 */
package com.sytario.hrms.model;

public class FpApprove {
    private String AuthorityType;
    private int Code;
    private String DOA;
    private String Name;
    /**
     * No relation between NoOfAuth and curLevel is enforced here, so any pair of ints, including 0
     * and negatives, is accepted.
     */
    private int NoOfAuth;
    private String Status;
    /**
     * appDate, DOA and rDate are plain strings; nothing parses them, so their format is whatever
     * the caller supplies.
     */
    private String appDate;
    private int curLevel;
    private String details;
    private String empCode;
    private String rDate;
    private String remarks;
	public String getAuthorityType() {
		return AuthorityType;
	}
	public void setAuthorityType(String authorityType) {
		AuthorityType = authorityType;
	}
	public int getCode() {
		return Code;
	}
	public void setCode(int code) {
		Code = code;
	}
	public String getDOA() {
		return DOA;
	}
	public void setDOA(String dOA) {
		DOA = dOA;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public int getNoOfAuth() {
		return NoOfAuth;
	}
	public void setNoOfAuth(int noOfAuth) {
		NoOfAuth = noOfAuth;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public String getAppDate() {
		return appDate;
	}
	public void setAppDate(String appDate) {
		this.appDate = appDate;
	}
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
	 * The accessor names keep the field's lower-case r, giving getrDate and setrDate rather than a
	 * capitalised form.
	 */
	public String getrDate() {
		return rDate;
	}
	public void setrDate(String rDate) {
		this.rDate = rDate;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

    
}
