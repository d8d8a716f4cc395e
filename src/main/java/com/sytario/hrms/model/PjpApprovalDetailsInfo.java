/*
 * Holds one approval detail row as text fields with pass-through accessors. Status is a plain
 * string, so this class places no limit on which status values it holds.
 */
package com.sytario.hrms.model;

public class PjpApprovalDetailsInfo {
	
private String DAY;
/**
 * Expense is text, so totals or comparisons need the caller to parse it, and a blank or
 * non-numeric value fails only at that point.
 */
private String Expense;
private String Journeydate;
private String Mode;
private String areaTobeVisited;
private String distributorTobeVisited;
private String status;
public String getDAY() {
	return DAY;
}
public void setDAY(String dAY) {
	DAY = dAY;
}
public String getExpense() {
	return Expense;
}
public void setExpense(String expense) {
	Expense = expense;
}
public String getJourneydate() {
	return Journeydate;
}
public void setJourneydate(String journeydate) {
	Journeydate = journeydate;
}
public String getMode() {
	return Mode;
}
public void setMode(String mode) {
	Mode = mode;
}
public String getAreaTobeVisited() {
	return areaTobeVisited;
}
public void setAreaTobeVisited(String areaTobeVisited) {
	this.areaTobeVisited = areaTobeVisited;
}
public String getDistributorTobeVisited() {
	return distributorTobeVisited;
}
public void setDistributorTobeVisited(String distributorTobeVisited) {
	this.distributorTobeVisited = distributorTobeVisited;
}
public String getStatus() {
	return status;
}
public void setStatus(String status) {
	this.status = status;
}
}
