/*
 * Plain holder for leave figures of more than one kind: a monthly count with a total balance, and
 * a single leave's name, count, date range, reason, day types and entry date. The class declares
 * setters for the first twelve fields and only getters for leaveTaken, leaveBalance and leaveType.
 */
package com.sytario.hrms.model;

/**
 * Leave figures read from the local leave tables by LeaveAccess.
 */
public class LeaveInfo {
    private String month;

    private int year;

    private int leaveCnt;

    /**
     * A float, so a balance such as 2.5 fits.
     */
    private float total_leave_balance;

    private String name;

    /**
     * Kept as text, unlike leaveCnt, which is an int.
     */
    private String noofLeaves;

    private String startDate;

    private String endDate;

    private String reason;

    private String day_type_from;

    private String day_type_to;

    private String entry_date;

    /**
     * Has a getter but no setter in this class.
     */
    private float leaveTaken;

    /**
     * Has a getter but no setter in this class.
     */
    private float leaveBalance;

    /**
     * Has a getter but no setter in this class.
     */
    private String leaveType;

    public void setMonth(String month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setLeaveCnt(int leaveCnt) {
        this.leaveCnt = leaveCnt;
    }

    public void setTotal_leave_balance(float total_leave_balance) {
        this.total_leave_balance = total_leave_balance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoofLeaves(String noofLeaves) {
        this.noofLeaves = noofLeaves;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setDay_type_from(String day_type_from) {
        this.day_type_from = day_type_from;
    }

    public void setDay_type_to(String day_type_to) {
        this.day_type_to = day_type_to;
    }

    public void setEntry_date(String entry_date) {
        this.entry_date = entry_date;
    }

    public float getLeaveTaken() {
        return leaveTaken;
    }

    public float getLeaveBalance() {
        return leaveBalance;
    }

    public String getLeaveType() {
        return leaveType;
    }
}
