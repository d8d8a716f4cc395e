package com.sytario.hrms.model;

/**
 * Describes a named period by an int code, a name and from and to date strings. toString gives
 * only the name.
 */
public class QuarterInfo {

	/**
	 * A primitive, so an unset code reads as 0.
	 */
	private int InCode;
	private String InName;
	private String DateFrom;
	private String DateTo;

	public int getInCode() {
		return InCode;
	}

	public void setInCode(int inCode) {
		InCode = inCode;
	}

	public String getInName() {
		return InName;
	}

	public void setInName(String inName) {
		InName = inName;
	}

	public String getDateFrom() {
		return DateFrom;
	}

	public void setDateFrom(String dateFrom) {
		DateFrom = dateFrom;
	}

	public String getDateTo() {
		return DateTo;
	}

	public void setDateTo(String dateTo) {
		DateTo = dateTo;
	}

	@Override
	public String toString() {
		// Returns InName as is, which is null when the name was never set.
		return this.InName;
	}
}
