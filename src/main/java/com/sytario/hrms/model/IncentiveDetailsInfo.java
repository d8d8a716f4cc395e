/*
 * Mutable holder of a calculation-mode string and four double amounts, each read and written
 * through a plain getter and setter.
 */
package com.sytario.hrms.model;

public class IncentiveDetailsInfo {

	private String CalcualtionMode;
	/**
	 * The four doubles default to 0.0 and accept any value, including negatives; NoOfInvoice is a
	 * double too, so a count such as 3 is held as 3.0.
	 */
	private double Indivitual;
	private double Division;
	private double NoOfInvoice;
	private double Referal;
	
	
	public String getCalcualtionMode() {
		return CalcualtionMode;
	}
	public void setCalcualtionMode(String calcualtionMode) {
		CalcualtionMode = calcualtionMode;
	}
	public double getIndivitual() {
		return Indivitual;
	}
	public void setIndivitual(double indivitual) {
		Indivitual = indivitual;
	}
	public double getDivision() {
		return Division;
	}
	public void setDivision(double division) {
		Division = division;
	}
	public double getNoOfInvoice() {
		return NoOfInvoice;
	}
	public void setNoOfInvoice(double noOfInvoice) {
		NoOfInvoice = noOfInvoice;
	}
	public double getReferal() {
		return Referal;
	}
	public void setReferal(double referal) {
		Referal = referal;
	}
	
	
}
