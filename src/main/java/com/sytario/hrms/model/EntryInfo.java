/*
 * Plain holder of one timesheet entry: date, client, project, remarks, and the time spent as
 * separate hour and minute strings. The class declares only setters.
 */
package com.sytario.hrms.model;

/**
 * A timesheet entry of tb_timesheet_entry, filled by EntryDetailsAccess.
 */
public class EntryInfo {
    private String date;

    private String client;

    private String project;

    private String remarks;

    private String hours;

    private String minutes;

    public void setDate(String date) {
        this.date = date;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    /**
     * The minutes field is set through this name as it is spelled, setMiuutes.
     */
    public void setMiuutes(String minutes) {
        this.minutes = minutes;
    }
}
