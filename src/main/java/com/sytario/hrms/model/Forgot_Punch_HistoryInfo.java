/*
 * Mutable holder of six values, two ints and four strings, each with a matching getter and setter
 * that stores or returns the field exactly as given.
 */
package com.sytario.hrms.model;

public class Forgot_Punch_HistoryInfo {
	private String appDate;
	/**
	 * code and fpApproveStatus default to 0 until set, so a zero cannot be told apart from a value
	 * that was never assigned.
	 */
	private int code;
	private int fpApproveStatus;
	private String fpStatus;
	private String rDate;
	private String reamarks;
	public String getAppDate() {
		return appDate;
	}
	public void setAppDate(String appDate) {
		this.appDate = appDate;
	}
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public int getFpApproveStatus() {
		return fpApproveStatus;
	}
	public void setFpApproveStatus(int fpApproveStatus) {
		this.fpApproveStatus = fpApproveStatus;
	}
	public String getFpStatus() {
		return fpStatus;
	}
	public void setFpStatus(String fpStatus) {
		this.fpStatus = fpStatus;
	}
	public String getrDate() {
		return rDate;
	}
	public void setrDate(String rDate) {
		this.rDate = rDate;
	}
	public String getReamarks() {
		return reamarks;
	}
	public void setReamarks(String reamarks) {
		this.reamarks = reamarks;
	}

	
}
