/*
 * Holds one attendance date and its status as two strings with plain accessors, both null until
 * set.
 */
package com.sytario.hrms.model;

public class Forgot_PunchHomeInfo {

	private String attDate;
	private String attStat;
	
	public String getAttDate() {
		return attDate;
	}
	public void setAttDate(String attDate) {
		this.attDate = attDate;
	}
	public String getAttStat() {
		return attStat;
	}
	public void setAttStat(String attStat) {
		this.attStat = attStat;
	}
	
	
	
}
