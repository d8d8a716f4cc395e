/*
 * Mutable holder of six string values, each with a getter and setter that store or return it
 * unchanged.
 */
package com.sytario.hrms.model;

public class LeaveApprovalDatesInfo {

    private String Approve;
    private String DayName;
    /**
     * IsHalfDay and Approve are strings rather than booleans, so a caller tests them by comparing
     * text, and an unset field reads as null.
     */
    private String IsHalfDay;
    private String laCode;
    private String laDate;
    private String laDtCode;
	public String getApprove() {
		return Approve;
	}
	public void setApprove(String approve) {
		Approve = approve;
	}
	public String getDayName() {
		return DayName;
	}
	public void setDayName(String dayName) {
		DayName = dayName;
	}
	public String getIsHalfDay() {
		return IsHalfDay;
	}
	public void setIsHalfDay(String isHalfDay) {
		IsHalfDay = isHalfDay;
	}
	public String getLaCode() {
		return laCode;
	}
	public void setLaCode(String laCode) {
		this.laCode = laCode;
	}
	public String getLaDate() {
		return laDate;
	}
	public void setLaDate(String laDate) {
		this.laDate = laDate;
	}
	public String getLaDtCode() {
		return laDtCode;
	}
	public void setLaDtCode(String laDtCode) {
		this.laDtCode = laDtCode;
	}

    
}
