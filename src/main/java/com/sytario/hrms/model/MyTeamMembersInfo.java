/*
 * Holds one team member's contact details, role, position name, live status and reporting count.
 * Most values are Strings and Reporting_Count is an int. Each value is read and written through a
 * plain getter and setter with no checks.
 */
package com.sytario.hrms.model;

public class MyTeamMembersInfo {
    /**
     * Email, Mobile and Photo are capitalized fields, so field reflection sees those names. The
     * getEmail-style accessors give the bean properties email, mobile and photo.
     */
    private String Email;
    private String Mobile;
    private String Photo;
    private String empCode;
    private String empName;
    private String empUserCode;
    private String oRole;
    private String posName;

    /**
     * LiveMessage, LiveStatus and LiveStatusDate are set independently. Nothing updates the date
     * when the status changes.
     */
    private String LiveMessage;

    public String getLiveMessage() {
        return LiveMessage;
    }

    public void setLiveMessage(String liveMessage) {
        LiveMessage = liveMessage;
    }
    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getEmpUserCode() {
        return empUserCode;
    }

    public void setEmpUserCode(String empUserCode) {
        this.empUserCode = empUserCode;
    }

    /**
     * getoRole keeps the lower-case o, so the bean property is oRole, matching the field.
     */
    public String getoRole() {
        return oRole;
    }

    public void setoRole(String oRole) {
        this.oRole = oRole;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public String getLiveStatusDate() {
        return LiveStatusDate;
    }

    public void setLiveStatusDate(String liveStatusDate) {
        LiveStatusDate = liveStatusDate;
    }

    public String getLiveStatus() {
        return LiveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        LiveStatus = liveStatus;
    }

    /**
     * These two fields sit below their accessors, which Java allows. Both start as null.
     */
    private String LiveStatusDate;
    private String LiveStatus;


    /**
     * Reporting_Count is an int, so it reads 0 until set, which cannot be told apart from a real
     * count of zero. Its bean property is reporting_Count.
     */
    private int Reporting_Count;

    public int getReporting_Count() {
        return Reporting_Count;
    }

    public void setReporting_Count(int reporting_Count) {
        Reporting_Count = reporting_Count;
    }

    private String appVersion;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
