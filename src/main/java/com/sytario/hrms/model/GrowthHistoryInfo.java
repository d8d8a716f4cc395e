/*
 * Mutable holder of eight string values, each with its own getter and setter and no link between
 * them.
 */
package com.sytario.hrms.model;

public class GrowthHistoryInfo {

	/**
	 * HisCTC holds text, not a number, so any sum or comparison needs the caller to parse it
	 * first.
	 */
	private String HisCTC;
	private String HisCode;
	/**
	 * HisDate is a string as well, so sorting by it compares characters rather than dates; for
	 * example "10/01" sorts before "9/01" because '1' comes before '9'.
	 */
	private String HisDate;
	private String HisDepartment;
	private String HisDesignation;
	private String HisGrade;
	private String HisLocation;
	private String HisType;
	public String getHisCTC() {
		return HisCTC;
	}
	public void setHisCTC(String hisCTC) {
		HisCTC = hisCTC;
	}
	public String getHisCode() {
		return HisCode;
	}
	public void setHisCode(String hisCode) {
		HisCode = hisCode;
	}
	public String getHisDate() {
		return HisDate;
	}
	public void setHisDate(String hisDate) {
		HisDate = hisDate;
	}
	public String getHisDepartment() {
		return HisDepartment;
	}
	public void setHisDepartment(String hisDepartment) {
		HisDepartment = hisDepartment;
	}
	public String getHisDesignation() {
		return HisDesignation;
	}
	public void setHisDesignation(String hisDesignation) {
		HisDesignation = hisDesignation;
	}
	public String getHisGrade() {
		return HisGrade;
	}
	public void setHisGrade(String hisGrade) {
		HisGrade = hisGrade;
	}
	public String getHisLocation() {
		return HisLocation;
	}
	public void setHisLocation(String hisLocation) {
		HisLocation = hisLocation;
	}
	public String getHisType() {
		return HisType;
	}
	public void setHisType(String hisType) {
		HisType = hisType;
	}

	
}
