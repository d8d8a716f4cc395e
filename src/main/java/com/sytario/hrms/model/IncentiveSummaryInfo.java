/*
 * Pairs a date string with a double amount; the fields start as null and 0.0 and change only
 * through their setters.
 */
package com.sytario.hrms.model;

public class IncentiveSummaryInfo {
	

    private String date;
    private double incentiveAmount;
    
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public double getIncentiveAmount() {
		return incentiveAmount;
	}
	public void setIncentiveAmount(double incentiveAmount) {
		this.incentiveAmount = incentiveAmount;
	}
   
}
