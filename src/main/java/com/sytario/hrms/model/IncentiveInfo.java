/*
 * Pairs a date string with a double incentive amount, both set and read through plain accessors.
 */
package com.sytario.hrms.model;

public class IncentiveInfo {
	

    private String Date;
    private double Incentive;
    
	public String getDate() {
		return Date;
	}
	public void setDate(String date) {
		Date = date;
	}
	public double getIncentive() {
		return Incentive;
	}
	public void setIncentive(double incentive) {
		Incentive = incentive;
	}

    
}
