/*
 * Holds one history row as six strings: code, date, date of application, status, approve status
 * and remarks, each with a getter and setter.
 */
package com.sytario.hrms.model;

public class CoffHistoryInfo {
    /**
     * coffStatus and coffApproveStatus are separate fields, and no rule here relates them. All
     * fields start null, and dates stay unparsed text, so any ordering by date is done by callers.
     */
    private String coffCode, coffDate, coffDateOfApp, coffStatus, coffApproveStatus, coffRemarks;

    public String getCoffApproveStatus() {
        return coffApproveStatus;
    }

    public void setCoffApproveStatus(String coffApproveStatus) {
        this.coffApproveStatus = coffApproveStatus;
    }

    public String getCoffCode() {
        return coffCode;
    }

    public void setCoffCode(String coffCode) {
        this.coffCode = coffCode;
    }

    public String getCoffDate() {
        return coffDate;
    }

    public void setCoffDate(String coffDate) {
        this.coffDate = coffDate;
    }

    public String getCoffDateOfApp() {
        return coffDateOfApp;
    }

    public void setCoffDateOfApp(String coffDateOfApp) {
        this.coffDateOfApp = coffDateOfApp;
    }

    public String getCoffRemarks() {
        return coffRemarks;
    }

    public void setCoffRemarks(String coffRemarks) {
        this.coffRemarks = coffRemarks;
    }

    public String getCoffStatus() {
        return coffStatus;
    }

    public void setCoffStatus(String coffStatus) {
        this.coffStatus = coffStatus;
    }
}
