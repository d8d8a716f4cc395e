/*
 * Plain holder for one applied-leave day: day name, day type, half-day flag and date. All four are
 * kept as strings, each with a getter and setter, and none is checked or converted.
 */
package com.sytario.hrms.model;

public class AppliedLeavesInfo {
    private String DayName,DayType,IsHalfDay,laDate;

    public String getDayName() {
        return DayName;
    }

    public void setDayName(String dayName) {
        DayName = dayName;
    }

    public String getDayType() {
        return DayType;
    }

    public void setDayType(String dayType) {
        DayType = dayType;
    }

    public String getIsHalfDay() {
        return IsHalfDay;
    }

    public void setIsHalfDay(String isHalfDay) {
        IsHalfDay = isHalfDay;
    }

    public String getLaDate() {
        return laDate;
    }

    public void setLaDate(String laDate) {
        this.laDate = laDate;
    }
}
