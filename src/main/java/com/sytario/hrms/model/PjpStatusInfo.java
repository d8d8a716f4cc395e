package com.sytario.hrms.model;

/**
 * Holds a status and a total expense, both as unparsed strings with pass-through accessors.
 */
public class PjpStatusInfo {

	private String PjpStatus;
	private String pjpTotalExpense;
	
	
	public String getPjpStatus() {
		return PjpStatus;
	}
	public void setPjpStatus(String pjpStatus) {
		PjpStatus = pjpStatus;
	}
	public String getPjpTotalExpense() {
		return pjpTotalExpense;
	}
	public void setPjpTotalExpense(String pjpTotalExpense) {
		this.pjpTotalExpense = pjpTotalExpense;
	}
	
	
	
}
