package com.sytario.hrms.model;

/**
 * Holds one salary structure line as four strings: a type, an allowance name, an amount and an
 * annual amount.
 */
public class SalaryStructureInfo {
	
	private String cType;
	private String Fixed_Allownces;
	/**
	 * Amount and AnnualAmount are set separately. Nothing here derives one from the other, for
	 * example by multiplying by 12.
	 */
	private String Amount;
	private String AnnualAmount;
	
	public String getAmount() {
		return Amount;
	}
	public void setAmount(String amount) {
		Amount = amount;
	}
	public String getAnnualAmount() {
		return AnnualAmount;
	}
	public void setAnnualAmount(String annualAmount) {
		AnnualAmount = annualAmount;
	}
	public String getFixed_Allownces() {
		return Fixed_Allownces;
	}
	public void setFixed_Allownces(String fixed_Allownces) {
		Fixed_Allownces = fixed_Allownces;
	}
	public String getcType() {
		return cType;
	}
	public void setcType(String cType) {
		this.cType = cType;
	}


}
