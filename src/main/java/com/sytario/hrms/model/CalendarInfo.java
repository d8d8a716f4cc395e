/*
 * Calendar entry bean of six strings: code, description, date, a separate order-by date, wHF and
 * holiday type, each with plain accessors.
 */
package com.sytario.hrms.model;

public class CalendarInfo {
    private String wCode;
    private String wDescription;
    /**
     * Stored separately from wDate, and nothing here keeps the two in step, so a caller that sorts
     * by this field must set it as well as wDate.
     */
    private String wOrderByDate;
    private String wDate;
    private String wHF;
    private String wHolidayType;

    public String getwHolidayType() {
        return wHolidayType;
    }

    public void setwHolidayType(String wHolidayType) {
        this.wHolidayType = wHolidayType;
    }

    public String getwDescription() {
        return wDescription;
    }

    public void setwDescription(String wDescription) {
        this.wDescription = wDescription;
    }

    public String getwOrderByDate() {
        return wOrderByDate;
    }

    public void setwOrderByDate(String wOrderByDate) {
        this.wOrderByDate = wOrderByDate;
    }

    public String getwDate() {
        return wDate;
    }

    public void setwDate(String wDate) {
        this.wDate = wDate;
    }

    public String getwCode() {
        return wCode;
    }

    public void setwCode(String wCode) {
        this.wCode = wCode;
    }

    public String getwHF() {
        return wHF;
    }

    public void setwHF(String wHF) {
        this.wHF = wHF;
    }


}
