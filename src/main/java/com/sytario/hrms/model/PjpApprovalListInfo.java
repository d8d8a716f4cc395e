package com.sytario.hrms.model;

/**
 * Holds one entry of an approval list as seven strings: employee identity, expense, month, date
 * and two codes. Each accessor passes its value through unchanged.
 */
public class PjpApprovalListInfo {
	private String EMPID;
	private String Employee;
	private String Expense;
	/**
	 * MonthName and PJPDate are independent strings, and nothing here keeps them consistent with
	 * each other.
	 */
	private String MonthName;
	private String PJPDate;
	private String UserCode;
	private String mpCode;
	public String getEMPID() {
		return EMPID;
	}
	public void setEMPID(String eMPID) {
		EMPID = eMPID;
	}
	public String getEmployee() {
		return Employee;
	}
	public void setEmployee(String employee) {
		Employee = employee;
	}
	public String getExpense() {
		return Expense;
	}
	public void setExpense(String expense) {
		Expense = expense;
	}
	public String getMonthName() {
		return MonthName;
	}
	public void setMonthName(String monthName) {
		MonthName = monthName;
	}
	public String getPJPDate() {
		return PJPDate;
	}
	public void setPJPDate(String pJPDate) {
		PJPDate = pJPDate;
	}
	public String getUserCode() {
		return UserCode;
	}
	public void setUserCode(String userCode) {
		UserCode = userCode;
	}
	public String getMpCode() {
		return mpCode;
	}
	public void setMpCode(String mpCode) {
		this.mpCode = mpCode;
	}
	
	

}
