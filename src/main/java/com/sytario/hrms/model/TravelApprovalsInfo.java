package com.sytario.hrms.model;

/**
 * Holds one travel request as seen for approval: who asked, the trip's purpose, cost and date, and
 * request, approval and remark values for the advance, tickets and stay. All seventeen fields are
 * Strings, each with a getter and setter that store or return the value unchanged.
 */
public class TravelApprovalsInfo {
	
	/**
	 * Declaring every field in one statement gives each one the same type and private access, so
	 * changing a single field's type means splitting it out of this list. Each field starts as
	 * null.
	 */
	private String empCode,empName,empUserCode,trvlCode,
	trvlEmpCode,trvlPurpose,
	trvlEstimatedCost,trvlDate,
	trvlAdvance,trvlAdvanceRequest,
	trvlAdvanceApproval,trvlTicketRequest,
	trvlTicketApproval,trvlTicketRemarks,
	trvlStayRequest,trvlStayRemarks,trvlApproval;
	
	/**
	 * empCode and trvlEmpCode are stored separately. Setting one does not update the other, so
	 * callers that read both must fill both.
	 */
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
	public String getTrvlCode() {
		return trvlCode;
	}
	public void setTrvlCode(String trvlCode) {
		this.trvlCode = trvlCode;
	}
	public String getTrvlEmpCode() {
		return trvlEmpCode;
	}
	public void setTrvlEmpCode(String trvlEmpCode) {
		this.trvlEmpCode = trvlEmpCode;
	}
	public String getTrvlPurpose() {
		return trvlPurpose;
	}
	public void setTrvlPurpose(String trvlPurpose) {
		this.trvlPurpose = trvlPurpose;
	}
	public String getTrvlEstimatedCost() {
		return trvlEstimatedCost;
	}
	public void setTrvlEstimatedCost(String trvlEstimatedCost) {
		this.trvlEstimatedCost = trvlEstimatedCost;
	}
	public String getTrvlDate() {
		return trvlDate;
	}
	public void setTrvlDate(String trvlDate) {
		this.trvlDate = trvlDate;
	}
	/**
	 * trvlAdvance, trvlAdvanceRequest and trvlAdvanceApproval are three separate strings. No
	 * amount is checked here against the estimated cost or against the others.
	 */
	public String getTrvlAdvance() {
		return trvlAdvance;
	}
	public void setTrvlAdvance(String trvlAdvance) {
		this.trvlAdvance = trvlAdvance;
	}
	public String getTrvlAdvanceRequest() {
		return trvlAdvanceRequest;
	}
	public void setTrvlAdvanceRequest(String trvlAdvanceRequest) {
		this.trvlAdvanceRequest = trvlAdvanceRequest;
	}
	public String getTrvlAdvanceApproval() {
		return trvlAdvanceApproval;
	}
	public void setTrvlAdvanceApproval(String trvlAdvanceApproval) {
		this.trvlAdvanceApproval = trvlAdvanceApproval;
	}
	public String getTrvlTicketRequest() {
		return trvlTicketRequest;
	}
	public void setTrvlTicketRequest(String trvlTicketRequest) {
		this.trvlTicketRequest = trvlTicketRequest;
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
	public String getTrvlStayRequest() {
		return trvlStayRequest;
	}
	public void setTrvlStayRequest(String trvlStayRequest) {
		this.trvlStayRequest = trvlStayRequest;
	}
	public String getTrvlStayRemarks() {
		return trvlStayRemarks;
	}
	public void setTrvlStayRemarks(String trvlStayRemarks) {
		this.trvlStayRemarks = trvlStayRemarks;
	}
	/**
	 * trvlApproval is independent of the advance and ticket approvals, so its value does not
	 * follow from those fields.
	 */
	public String getTrvlApproval() {
		return trvlApproval;
	}
	public void setTrvlApproval(String trvlApproval) {
		this.trvlApproval = trvlApproval;
	}
	

}
