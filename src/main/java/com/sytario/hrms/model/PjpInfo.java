/*
 * Collects the values for one plan line as strings, including an amount and a proposed distance
 * that stay unparsed. Each accessor stores or returns its value as given, so empty, null or
 * non-numeric input is kept and any checks fall to the caller.
 */
package com.sytario.hrms.model;

public class PjpInfo {
	
	private String date;
	/**
	 * Amounts are text. Adding several entries needs each one parsed first, and a blank value
	 * would fail that parse.
	 */
	private String expAmount;
	private String visitedArea;
	private String distributors;
	private String modeofTravel;
	private String praposedKm;
	private String Loadging;
	private String remarks;
	
	
	
	
	public String getExpAmount() {
		return expAmount;
	}
	public void setExpAmount(String expAmount) {
		this.expAmount = expAmount;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getVisitedArea() {
		return visitedArea;
	}
	public void setVisitedArea(String visitedArea) {
		this.visitedArea = visitedArea;
	}
	public String getDistributors() {
		return distributors;
	}
	public void setDistributors(String distributors) {
		this.distributors = distributors;
	}
	public String getModeofTravel() {
		return modeofTravel;
	}
	public void setModeofTravel(String modeofTravel) {
		this.modeofTravel = modeofTravel;
	}
	public String getPraposedKm() {
		return praposedKm;
	}
	public void setPraposedKm(String praposedKm) {
		this.praposedKm = praposedKm;
	}
	public String getLoadging() {
		return Loadging;
	}
	public void setLoadging(String loadging) {
		Loadging = loadging;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	
	

}
