/*
 * Mutable holder for four text values, Date, Date_of_app, Remarks and Status, each read and
 * written through a plain getter and setter.
 */
package com.sytario.hrms.model;

public class Forgot_PunchInfo {
    /**
     * No checks or conversion happen, so each date string keeps whatever format the caller sets,
     * and an unset field reads as null.
     */
    private String Date;
    private String Date_of_app;
    private String Remarks;
    private String Status;
	public String getDate() {
		return Date;
	}
	public void setDate(String date) {
		Date = date;
	}
	public String getDate_of_app() {
		return Date_of_app;
	}
	public void setDate_of_app(String date_of_app) {
		Date_of_app = date_of_app;
	}
	public String getRemarks() {
		return Remarks;
	}
	public void setRemarks(String remarks) {
		Remarks = remarks;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}

    
}
