/*
 * Holds one record of employee identity fields and a set of trvl request, approval and remark
 * values. Each value is a private String with a matching getter and setter. No method reads any
 * other field or checks its input: each setter stores its argument as given, null included, and
 * each getter returns what was stored. A field never set reads as null. There is only the implicit
 * no-argument constructor and no required call order, so an instance can be filled field by field
 * in any sequence.
 */
package com.sytario.hrms.model;

public class DailyActivityApprovalInfo {

	/**
	 * These three identity strings are separate from trvlEmpCode below, and nothing links empCode
	 * to trvlEmpCode, so a caller that wants them equal must set both.
	 */
	private String empCode,empName,empUserCode;
	/**
	 * Advance, request and approval are three separate strings, and setting one never updates the
	 * others, so the caller keeps any pairing of a request with its approval.
	 */
	private String trvlAdvance,trvlAdvanceApproval,trvlAdvanceRequest;
	/**
	 * trvlDate is held as text with no format enforced, so ordering or comparing dates is left to
	 * the code that reads it.
	 */
	private String trvlApproval,trvlCode,trvlDate;
	/**
	 * trvlEstimatedCost is a String, so no numeric parsing or range check happens on set, and a
	 * value such as "1500.00" is stored and returned unchanged.
	 */
	private String trvlEmpCode,trvlEstimatedCost,trvlPurpose;
	private String trvlStayRemarks,trvlStayRequest;
	private String trvlTicketApproval,trvlTicketRemarks,trvlTicketRequest;
	
	
	
	public String getEmpCode() {
		return empCode;
	}
	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}
	public String getEmpName() {
		return empName;
	}
	public void setEmpName(String empName) {
		this.empName = empName;
	}
	public String getEmpUserCode() {
		return empUserCode;
	}
	public void setEmpUserCode(String empUserCode) {
		this.empUserCode = empUserCode;
	}
	public String getTrvlAdvance() {
		return trvlAdvance;
	}
	public void setTrvlAdvance(String trvlAdvance) {
		this.trvlAdvance = trvlAdvance;
	}
	public String getTrvlAdvanceApproval() {
		return trvlAdvanceApproval;
	}
	public void setTrvlAdvanceApproval(String trvlAdvanceApproval) {
		this.trvlAdvanceApproval = trvlAdvanceApproval;
	}
	public String getTrvlAdvanceRequest() {
		return trvlAdvanceRequest;
	}
	public void setTrvlAdvanceRequest(String trvlAdvanceRequest) {
		this.trvlAdvanceRequest = trvlAdvanceRequest;
	}
	public String getTrvlApproval() {
		return trvlApproval;
	}
	public void setTrvlApproval(String trvlApproval) {
		this.trvlApproval = trvlApproval;
	}
	public String getTrvlCode() {
		return trvlCode;
	}
	public void setTrvlCode(String trvlCode) {
		this.trvlCode = trvlCode;
	}
	public String getTrvlDate() {
		return trvlDate;
	}
	public void setTrvlDate(String trvlDate) {
		this.trvlDate = trvlDate;
	}
	public String getTrvlEmpCode() {
		return trvlEmpCode;
	}
	public void setTrvlEmpCode(String trvlEmpCode) {
		this.trvlEmpCode = trvlEmpCode;
	}
	
	public String getTrvlEstimatedCost() {
		return trvlEstimatedCost;
	}
	public void setTrvlEstimatedCost(String trvlEstimatedCost) {
		this.trvlEstimatedCost = trvlEstimatedCost;
	}
	public String getTrvlPurpose() {
		return trvlPurpose;
	}
	public void setTrvlPurpose(String trvlPurpose) {
		this.trvlPurpose = trvlPurpose;
	}
	public String getTrvlStayRemarks() {
		return trvlStayRemarks;
	}
	public void setTrvlStayRemarks(String trvlStayRemarks) {
		this.trvlStayRemarks = trvlStayRemarks;
	}
	public String getTrvlStayRequest() {
		return trvlStayRequest;
	}
	public void setTrvlStayRequest(String trvlStayRequest) {
		this.trvlStayRequest = trvlStayRequest;
	}
	public String getTrvlTicketApproval() {
		return trvlTicketApproval;
	}
	public void setTrvlTicketApproval(String trvlTicketApproval) {
		this.trvlTicketApproval = trvlTicketApproval;
	}
	public String getTrvlTicketRemarks() {
		return trvlTicketRemarks;
	}
	public void setTrvlTicketRemarks(String trvlTicketRemarks) {
		this.trvlTicketRemarks = trvlTicketRemarks;
	}
	public String getTrvlTicketRequest() {
		return trvlTicketRequest;
	}
	public void setTrvlTicketRequest(String trvlTicketRequest) {
		this.trvlTicketRequest = trvlTicketRequest;
	}
	
	
	
	
	
	
}
