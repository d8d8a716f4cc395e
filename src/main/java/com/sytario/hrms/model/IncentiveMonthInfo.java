/*
 * Mutable holder of three ints, one double and three strings, each with a getter and setter that
 * store or return the value unchanged.
 */
package com.sytario.hrms.model;

public class IncentiveMonthInfo {
	
	private int InCode;
	private int MonthCode;
	private String MonthName;
	private double Incentive;
	/**
	 * DateFrom and DateTo are separate strings; nothing here checks that DateFrom comes before
	 * DateTo or that they match MonthCode.
	 */
	private String DateFrom;
	private String DateTo;
	/**
	 * ProcessCount defaults to 0 until set.
	 */
	private int ProcessCount;
	public int getProcessCount() {
		return ProcessCount;
	}
	public void setProcessCount(int processCount) {
		ProcessCount = processCount;
	}
	public int getInCode() {
		return InCode;
	}
	public void setInCode(int inCode) {
		InCode = inCode;
	}
	public int getMonthCode() {
		return MonthCode;
	}
	public void setMonthCode(int monthCode) {
		MonthCode = monthCode;
	}
	public String getMonthName() {
		return MonthName;
	}
	public void setMonthName(String monthName) {
		MonthName = monthName;
	}
	public double getIncentive() {
		return Incentive;
	}
	public void setIncentive(double incentive) {
		Incentive = incentive;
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

}
