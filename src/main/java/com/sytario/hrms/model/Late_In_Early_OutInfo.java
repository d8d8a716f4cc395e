/*
 * Mutable holder of seven string values, each with a getter and setter that store or return it as
 * given.
 */
package com.sytario.hrms.model;

public class Late_In_Early_OutInfo {
    private String paCode;
    private String paDate;
    private String paDateOfApp;
    /**
     * paCode and paMin are strings, not numbers, so any arithmetic or numeric comparison on them
     * needs the caller to parse them first.
     */
    private String paMin;
    private String paRemarks;
    private String paType;
    private String sStatus;

public String getPaCode() {
return paCode;
}

public void setPaCode(String paCode) {
this.paCode = paCode;
}

public String getPaDate() {
return paDate;
}

public void setPaDate(String paDate) {
this.paDate = paDate;
}

public String getPaDateOfApp() {
return paDateOfApp;
}

public void setPaDateOfApp(String paDateOfApp) {
this.paDateOfApp = paDateOfApp;
}

public String getPaMin() {
return paMin;
}

public void setPaMin(String paMin) {
this.paMin = paMin;
}

public String getPaRemarks() {
return paRemarks;
}

public void setPaRemarks(String paRemarks) {
this.paRemarks = paRemarks;
}

public String getPaType() {
return paType;
}

public void setPaType(String paType) {
this.paType = paType;
}

/**
 * The sStatus accessors keep its lower-case s, as getsStatus and setsStatus.
 */
public String getsStatus() {
return sStatus;
}

public void setsStatus(String sStatus) {
this.sStatus = sStatus;
}
}
