/*
 * Carries an employee code, a month code and a byte payload, each bound by Gson to the JSON key
 * named in its SerializedName annotation.
 */
package com.sytario.hrms.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaySlipInfo {

	/**
	 * Returns the stored array itself, so changes a caller makes to it also change this object's
	 * data.
	 */
	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	@Expose
	@SerializedName("EmpCode")
	private String empCode;

	@Expose
	@SerializedName("MonthCode")
	private String monthCode;

	/**
	 * Starts as null. By default Gson writes a byte array as a JSON array of numbers.
	 */
	@Expose
	@SerializedName("Data")
	private byte[] data  = null;

	public String getEmpCode() {
		return empCode;
	}

	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	public String getMonthCode() {
		return monthCode;
	}

	public void setMonthCode(String monthCode) {
		this.monthCode = monthCode;
	}
}
