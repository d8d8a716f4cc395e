/*
 * Bean for a month entry with a code and from and to dates, all stored as unparsed strings.
 */
package com.sytario.hrms.model;

public class PJPMonthInfo {
	private String Code;
	private String FromDate;
	private String Month;
	private String ToDate;
	
	
	public String getCode() {
		return Code;
	}
	public void setCode(String code) {
		Code = code;
	}
	public String getFromDate() {
		return FromDate;
	}
	public void setFromDate(String fromDate) {
		FromDate = fromDate;
	}
	public String getMonth() {
		return Month;
	}
	public void setMonth(String month) {
		Month = month;
	}
	public String getToDate() {
		return ToDate;
	}
	public void setToDate(String toDate) {
		ToDate = toDate;
	}
	
	@Override
	public String toString() {
		// Returns Month alone, so wherever this object is turned into text it shows just that
		// field, or the text null if Month was never set.
		return this.Month;
	}

}
