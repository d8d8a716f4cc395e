/*
 * Gson model of one leave record. Every field is marked @Expose and mapped by @SerializedName to a
 * JSON key of the same name, so it is still read and written when Gson excludes fields without
 * @Expose. The class declares a getter and a setter for each field except leaveType, which has
 * only a getter.
 */
package com.sytario.hrms.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A leave taken, as stored in tb_leave_details.
 */
public class LeaveDetailsInfo {
    /**
     * An int, so the JSON value must be a whole number for Gson to read it.
     */
    @Expose
    @SerializedName("empCode")
    private int empCode;

    @Expose
    @SerializedName("empName")
    private String empName;

    @Expose
    @SerializedName("leaveFrom")
    private String leaveFrom;

    @Expose
    @SerializedName("leaveReason")
    private String leaveReason;

    @Expose
    @SerializedName("leaveTo")
    private String leaveTo;

    /**
     * A double, so fractional totals such as 1.5 are kept.
     */
    @Expose
    @SerializedName("totalLeaveTaken")
    private double totalLeaveTaken;

    @Expose
    @SerializedName("leaveName")
    private String leaveName;

    @Expose
    @SerializedName("leaveStatus")
    private String leaveStatus;

    /**
     * There is no setter, so this value arrives only through Gson deserialization.
     */
    @Expose
    @SerializedName("leaveType")
    private String leaveType;

    public int getEmpCode() {
        return empCode;
    }

    public void setEmpCode(int empCode) {
        this.empCode = empCode;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getLeaveFrom() {
        return leaveFrom;
    }

    public void setLeaveFrom(String leaveFrom) {
        this.leaveFrom = leaveFrom;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public String getLeaveTo() {
        return leaveTo;
    }

    public void setLeaveTo(String leaveTo) {
        this.leaveTo = leaveTo;
    }

    public double getTotalLeaveTaken() {
        return totalLeaveTaken;
    }

    public void setTotalLeaveTaken(double totalLeaveTaken) {
        this.totalLeaveTaken = totalLeaveTaken;
    }

    public String getLeaveName() {
        return leaveName;
    }

    public void setLeaveName(String leaveName) {
        this.leaveName = leaveName;
    }

    public String getLeaveStatus() {
        return leaveStatus;
    }

    public void setLeaveStatus(String leaveStatus) {
        this.leaveStatus = leaveStatus;
    }

    public String getLeaveType() {
        return leaveType;
    }
}
