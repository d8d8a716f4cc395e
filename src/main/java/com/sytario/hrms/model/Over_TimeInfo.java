/*
 * Mutable bean holding one record: an int code and five text fields, each exposed through a getter
 * and setter that store or return the value unchanged, with no validation or conversion.
 */
package com.sytario.hrms.model;

public class Over_TimeInfo {
	
	/**
	 * A primitive, so it reads 0 until set, while every String field here starts as null.
	 */
	private int paCode;
	private String paDate;
	private String paDateOfApp;
	/**
	 * Minutes are kept as text, not a number, so any arithmetic needs the caller to parse the
	 * value first.
	 */
	private String paMin;
	private String paRemarks;
	private String sStatus;
	
	public int getPaCode() {
		return paCode;
	}
	public void setPaCode(int paCode) {
		this.paCode = paCode;
	}
	public String getPaDate() {
		return paDate;
	}
	public void setPaDate(String paDate) {
		this.paDate = paDate;
	}
	public String getPaDateOfApp() {
		return paDateOfApp;
	}
	public void setPaDateOfApp(String paDateOfApp) {
		this.paDateOfApp = paDateOfApp;
	}
	public String getPaRemarks() {
		return paRemarks;
	}
	public void setPaRemarks(String paRemarks) {
		this.paRemarks = paRemarks;
	}
	public String getsStatus() {
		return sStatus;
	}
	public void setsStatus(String sStatus) {
		this.sStatus = sStatus;
	}
	public String getPaMin() {
		return paMin;
	}
	public void setPaMin(String paMin) {
		this.paMin = paMin;
	}


}
