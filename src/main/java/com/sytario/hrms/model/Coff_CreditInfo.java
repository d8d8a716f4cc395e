/*
 * Holds one record as four strings: Date, Date_of_app, Status and Remarks. The setters assign the
 * capitalised fields directly, since the parameter names differ in case, and every field stays
 * null until set.
 */
package com.sytario.hrms.model;

public class Coff_CreditInfo {
    private String Date, Date_of_app, Status, Remarks;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getDate_of_app() {
        return Date_of_app;
    }

    public void setDate_of_app(String date_of_app) {
        Date_of_app = date_of_app;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
