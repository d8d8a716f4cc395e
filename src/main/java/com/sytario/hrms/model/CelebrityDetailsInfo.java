/*
 * Holds one event entry for an employee: an int employee code, plus user code, name, event name,
 * event date, remarks and cType as strings, each with plain accessors.
 */
package com.sytario.hrms.model;

public class CelebrityDetailsInfo {
    /**
     * An unset empCode defaults to 0, while unset string fields default to null, so a caller
     * cannot tell an unset code from a real code of 0.
     */
    private int empCode;
    private String empUserCode, empName, eventName, eventDate, Remarks,cType;

    public int getEmpCode() {
        return empCode;
    }

    public void setEmpCode(int empCode) {
        this.empCode = empCode;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getEmpUserCode() {
        return empUserCode;
    }

    public void setEmpUserCode(String empUserCode) {
        this.empUserCode = empUserCode;
    }

    public String getcType() {
        return cType;
    }

    public void setcType(String cType) {
        this.cType = cType;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }


}
