/*
 * Holds one night travel entry: an int paCode, the pa-prefixed date and remarks strings, and
 * sStatus, each behind a plain getter and setter.
 */
package com.sytario.hrms.model;

public class NightTravelDetailsInfo {
    /**
     * paCode is an int, so it reads 0 until it is set.
     */
    private int paCode;

    public int getPaCode() {
        return paCode;
    }

    public void setPaCode(int paCode) {
        this.paCode = paCode;
    }

    private String paDate;

    public String getPaDate() {
        return paDate;
    }

    public void setPaDate(String paDate) {
        this.paDate = paDate;
    }

    private String paDateOfApp;

    public String getPaDateOfApp() {
        return paDateOfApp;
    }

    public void setPaDateOfApp(String paDateOfApp) {
        this.paDateOfApp = paDateOfApp;
    }

    private String paRemarks;

    public String getPaRemarks() {
        return paRemarks;
    }

    public void setPaRemarks(String paRemarks) {
        this.paRemarks = paRemarks;
    }

    private String sStatus;

    /**
     * getsStatus keeps the lower-case s, giving the bean property sStatus.
     */
    public String getsStatus() {
        return sStatus;
    }

    public void setsStatus(String sStatus) {
        this.sStatus = sStatus;
    }
}
