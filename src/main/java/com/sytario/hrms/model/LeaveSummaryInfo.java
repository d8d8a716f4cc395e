package com.sytario.hrms.model;

/**
 * Closing balance of one leave type, for the leave summary list.
 */
public class LeaveSummaryInfo {
    private String leaveName;

    private float leaveClosing;

    public String getLeaveName() {
        return leaveName;
    }

    public void setLeaveName(String leaveName) {
        this.leaveName = leaveName;
    }

    public float getLeaveClosing() {
        return leaveClosing;
    }

    public void setLeaveClosing(float leaveClosing) {
        this.leaveClosing = leaveClosing;
    }
}
