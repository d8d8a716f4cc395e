/*
 * Numeric attendance summary: holidays, total days, present days, absent and lop, held as doubles
 * with plain accessors.
 */
package com.sytario.hrms.model;

public class AttendanceSummaryInfo {
    /**
     * Doubles allow fractional counts such as 10.5. Unset fields default to 0.0, and nothing here
     * checks that the parts add up to the total.
     */
    private double holidays, total_days, present_days, absent, lop;

    public double getHolidays() {
        return holidays;
    }

    public void setHolidays(double holidays) {
        this.holidays = holidays;
    }

    public double getTotal_days() {
        return total_days;
    }

    public void setTotal_days(double total_days) {
        this.total_days = total_days;
    }

    public double getPresent_days() {
        return present_days;
    }

    public void setPresent_days(double present_days) {
        this.present_days = present_days;
    }

    public double getLop() {
        return lop;
    }

    public void setLop(double lop) {
        this.lop = lop;
    }

    public double getAbsent() {
        return absent;
    }

    public void setAbsent(double absent) {
        this.absent = absent;
    }
}
