/*
 * Gson target for one month of an employee's pay: each field is filled from the JSON key named in
 * its @SerializedName, and @Expose only takes effect when Gson is built to require it. All values,
 * codes and amounts alike, are kept as strings.
 */
package com.sytario.hrms.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One salary month of getEmployeeSalaryDetails; the JSON keys mirror the columns of
 * tbEmpSalaryDetails. Amounts are whole numbers as text.
 */
public class MySalaryDetailsInfo {
    @Expose
    @SerializedName("empCode")
    private String empCode;

    /**
     * Amounts stay strings; Util.getFormattedAmountNormal(String) can group one for display,
     * turning "125000" into "125,000" and passing an empty amount through as it is.
     */
    @Expose
    @SerializedName("empGrossDed")
    private String empGrossDed;

    @Expose
    @SerializedName("empGrosspay")
    private String empGrosspay;

    @Expose
    @SerializedName("empLopAmount")
    private String empLopAmount;

    @Expose
    @SerializedName("empName")
    private String empName;

    @Expose
    @SerializedName("empNetpay")
    private String empNetpay;

    /**
     * monthCode is text here, unlike the int code in MonthInfo, so comparing the two needs a
     * conversion first.
     */
    @Expose
    @SerializedName("monthCode")
    private String monthCode;

    @Expose
    @SerializedName("monthName")
    private String monthName;

    /**
     * empCode has a getter but no setter; its value only arrives through deserialization.
     */
    public String getEmpCode() {
        return empCode;
    }

    public String getEmpGrossDed() {
        return empGrossDed;
    }

    public void setEmpGrossDed(String empGrossDed) {
        this.empGrossDed = empGrossDed;
    }

    public String getEmpGrosspay() {
        return empGrosspay;
    }

    public void setEmpGrosspay(String empGrosspay) {
        this.empGrosspay = empGrosspay;
    }

    public String getEmpLopAmount() {
        return empLopAmount;
    }

    public void setEmpLopAmount(String empLopAmount) {
        this.empLopAmount = empLopAmount;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getEmpNetpay() {
        return empNetpay;
    }

    public void setEmpNetpay(String empNetpay) {
        this.empNetpay = empNetpay;
    }

    public String getMonthCode() {
        return monthCode;
    }

    public void setMonthCode(String monthCode) {
        this.monthCode = monthCode;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }
}
