/*
 * Holds one leave type's balance figures as boxed Doubles alongside its code and name. toString
 * returns the name, so wherever the object is turned into text it shows as that label.
 */
package com.sytario.hrms.model;

public class LeaveBalanceInfo {

    /**
     * Each figure is a Double, so half days such as 0.5 can be held, but each is null until set,
     * and unboxing a null into a double throws NullPointerException. Nothing here derives
     * leaveClosing from the other figures, so it holds only what was stored.
     */
    private Double Decrement;
    private Double Increment;
    private Double leaveAlreadyApplied;
    private Double leaveClosing;
    private String leaveCode;
    private String leaveName;
    private Double leaveOpening;
    private Double leaveSurrender;
    private Double leaveTaken;

    public String getLeaveCode() {
        return leaveCode;
    }

    public void setLeaveCode(String leaveCode) {
        this.leaveCode = leaveCode;
    }

    public Double getDecrement() {
        return Decrement;
    }

    public void setDecrement(Double decrement) {
        this.Decrement = decrement;
    }

    public Double getIncrement() {
        return Increment;
    }

    public void setIncrement(Double increment) {
        this.Increment = increment;
    }

    public Double getLeaveAlreadyApplied() {
        return leaveAlreadyApplied;
    }

    public void setLeaveAlreadyApplied(Double leaveAlreadyApplied) {
        this.leaveAlreadyApplied = leaveAlreadyApplied;
    }

    public Double getLeaveClosing() {
        return leaveClosing;
    }

    public void setLeaveClosing(Double leaveClosing) {
        this.leaveClosing = leaveClosing;
    }

    public String getLeaveName() {
        return leaveName;
    }

    public void setLeaveName(String leaveName) {
        this.leaveName = leaveName;
    }

    public Double getLeaveOpening() {
        return leaveOpening;
    }

    public void setLeaveOpening(Double leaveOpening) {
        this.leaveOpening = leaveOpening;
    }

    public Double getLeaveSurrender() {
        return leaveSurrender;
    }

    public void setLeaveSurrender(Double leaveSurrender) {
        this.leaveSurrender = leaveSurrender;
    }

    public Double getLeaveTaken() {
        return leaveTaken;
    }

    public void setLeaveTaken(Double leaveTaken) {
        this.leaveTaken = leaveTaken;
    }

    /**
     * Returns leaveName alone, which is null if it was never set; string concatenation then shows
     * the text "null".
     */
    @Override
    public String toString() {
        return leaveName;
    }
}
