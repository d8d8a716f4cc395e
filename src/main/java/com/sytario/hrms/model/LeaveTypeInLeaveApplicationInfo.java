package com.sytario.hrms.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A leave type the employee may apply for; the spinner shows toString(), the leave name.
 */
public class LeaveTypeInLeaveApplicationInfo {
    @Expose
    @SerializedName("leaveCode")
    private String leaveCode;

    @Expose
    @SerializedName("leaveName")
    private String leaveName;

    public String getLeaveCode() {
        return leaveCode;
    }

    public String getLeaveName() {
        return leaveName;
    }

    public void setLeaveName(String leaveName) {
        this.leaveName = leaveName;
    }

    @Override
    public String toString() {
        return leaveName;
    }
}
