package com.sytario.hrms.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A payroll month of getMonthDetails; the JSON keys mirror the columns of mobMstMonthDetails.
 * The spinner shows toString(), the month name.
 */
public class MonthInfo {
    @Expose
    @SerializedName("mpCode")
    private int mpCode;

    @Expose
    @SerializedName("mpName")
    private String mpName;

    @Expose
    @SerializedName("mpDateFrom")
    private String mpDateFrom;

    @Expose
    @SerializedName("mpDateTo")
    private String mpDateTo;

    public int getMonthCode() {
        return mpCode;
    }

    public void setMonthCode(int mpCode) {
        this.mpCode = mpCode;
    }

    public String getMonthName() {
        return mpName;
    }

    public void setMonthName(String mpName) {
        this.mpName = mpName;
    }

    public String getDateFrom() {
        return mpDateFrom;
    }

    public String getDateTo() {
        return mpDateTo;
    }

    @Override
    public String toString() {
        return mpName;
    }
}
