/*
 * Holds one row of plan details entirely as text. The accessors pass each value through unchanged,
 * so the formats of dates, distances and amounts are whatever the code filling the object
 * supplies.
 */
package com.sytario.hrms.model;

public class PJPUPlanDetailsInfo {
	/**
	 * Any reflection-based mapper that keys on field names sees these exact spellings, capitals
	 * included, as in Modeoftravel, Expense, DAY and Journeydate. Renaming one of them changes the
	 * key it matches.
	 */
	private String areaToVisit;
	private String distributorsToVisit;
	private String Modeoftravel;
	private String km;
	private String lodging;
	private String Expense;
	private String pjpExpense;
	private String DAY;
	private String Journeydate;
	public String getModeoftravel() {
		return Modeoftravel;
	}
	public void setModeoftravel(String modeoftravel) {
		Modeoftravel = modeoftravel;
	}
	public String getKm() {
		return km;
	}
	public String getLodging() {
		return lodging;
	}
	public String getExpense() {
		return Expense;
	}
	public void setExpense(String expense) {
		Expense = expense;
	}
	public String getDAY() {
		return DAY;
	}
	public void setDAY(String dAY) {
		DAY = dAY;
	}
	public String getJourneydate() {
		return Journeydate;
	}
	public void setJourneydate(String journeydate) {
		Journeydate = journeydate;
	}
	public String getAreaToVisit() {
		return areaToVisit;
	}
	public void setAreaToVisit(String areaToVisit) {
		this.areaToVisit = areaToVisit;
	}
	public String getDistributorsToVisit() {
		return distributorsToVisit;
	}
	public void setDistributorsToVisit(String distributorsToVisit) {
		this.distributorsToVisit = distributorsToVisit;
	}
	

}
