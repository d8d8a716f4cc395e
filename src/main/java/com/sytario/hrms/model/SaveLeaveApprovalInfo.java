package com.sytario.hrms.model;

/**
 * Gathers the values for saving one leave approval: codes for the employee and the transaction,
 * the approval status and comments, the approving user, and per-day values with a leave type. All
 * are strings passed through unchanged, so this class does not fix which status or flag values are
 * accepted.
 */
public class SaveLeaveApprovalInfo {
	
	private String EmpCode;
	private String LTrnCode;
	private String ApproveStatus;
	private String AppComments;
	
	private String AppUser;
	private String DtTrnCode;
	private String DtDate;
	/**
	 * Approve and ApproveStatus are distinct fields with separate setters. Setting one leaves the
	 * other as it was, so callers that read both must fill both.
	 */
	private String Approve;
	private String LTYPE;
	


	public String getEmpCode() {
		return EmpCode;
	}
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
		ApproveStatus = approveStatus;
	}
	public String getAppComments() {
		return AppComments;
	}
	public void setAppComments(String appComments) {
		AppComments = appComments;
	}
	public String getAppUser() {
		return AppUser;
	}
	public void setAppUser(String appUser) {
		AppUser = appUser;
	}
	public String getDtTrnCode() {
		return DtTrnCode;
	}
	public void setDtTrnCode(String dtTrnCode) {
		DtTrnCode = dtTrnCode;
	}
	public String getDtDate() {
		return DtDate;
	}
	public void setDtDate(String dtDate) {
		DtDate = dtDate;
	}
	public String getApprove() {
		return Approve;
	}
	public void setApprove(String approve) {
		Approve = approve;
	}
	public String getLTYPE() {
		return LTYPE;
	}
	public void setLTYPE(String lTYPE) {
		LTYPE = lTYPE;
	}



}
