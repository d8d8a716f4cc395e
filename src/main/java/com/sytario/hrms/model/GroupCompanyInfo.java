/*
 * Mutable holder of two ints and two strings, each exposed through a getter and setter that copy
 * the value in or out unchanged.
 */
package com.sytario.hrms.model;

public class GroupCompanyInfo {
    /**
     * empCount is stored as given; it is not computed from any other field.
     */
    private int empCount;
    private int gcCode;
    private String gcName;
    private String gcShrtName;
	public int getEmpCount() {
		return empCount;
	}
	public void setEmpCount(int empCount) {
		this.empCount = empCount;
	}
	public int getGcCode() {
		return gcCode;
	}
	public void setGcCode(int gcCode) {
		this.gcCode = gcCode;
	}
	public String getGcName() {
		return gcName;
	}
	public void setGcName(String gcName) {
		this.gcName = gcName;
	}
	public String getGcShrtName() {
		return gcShrtName;
	}
	public void setGcShrtName(String gcShrtName) {
		this.gcShrtName = gcShrtName;
	}

	
}
