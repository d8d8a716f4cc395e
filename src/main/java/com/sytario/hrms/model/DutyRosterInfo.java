/*
 * Carries one duty roster entry (date, day, shift, shift type, start and end time, and swap
 * status) as plain strings, set and read through paired accessors with no checks or derived
 * values.
 */
package com.sytario.hrms.model;

public class DutyRosterInfo {

	/**
	 * The fields start with an upper-case letter, but the accessors give lower-case bean
	 * properties (getDate gives date), so anything binding by field name sees Date rather than
	 * date. StartTime and EndTime are independent strings, and nothing checks that one precedes
	 * the other.
	 */
	private String Date;
	private String Day;
	private String EndTime;
	private String Shift;
	private String ShiftType;
	private String StartTime;
	private String SwapStatus;
	
	public String getDate() {
		return Date;
	}
	public void setDate(String date) {
		Date = date;
	}
	
	public String getDay() {
		return Day;
	}
	public void setDay(String day) {
		Day = day;
	}
	
	public String getEndTime() {
		return EndTime;
	}
	public void setEndTime(String endTime) {
		EndTime = endTime;
	}
	
	public String getShift() {
		return Shift;
	}
	public void setShift(String shift) {
		Shift = shift;
	}
	
	public String getShiftType() {
		return ShiftType;
	}
	public void setShiftType(String shiftType) {
		ShiftType = shiftType;
	}
	
	public String getStartTime() {
		return StartTime;
	}
	public void setStartTime(String startTime) {
		StartTime = startTime;
	}
	
	public String getSwapStatus() {
		return SwapStatus;
	}
	public void setSwapStatus(String swapStatus) {
		SwapStatus = swapStatus;
	}

	

	
}
