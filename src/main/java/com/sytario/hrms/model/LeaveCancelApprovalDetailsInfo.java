/*
 * Holds the text of one leave cancel approval record: laCode, empCode, Name, DOA, frDate and
 * toDate, nDays, three approval levels with a status and a remarks field each, and several
 * lev-prefixed texts. Every field is a String that is null until its setter runs. No accessor
 * checks, parses or converts a value, so dates and the day count keep whatever text the caller
 * stored.
 */
package com.sytario.hrms.model;

public class LeaveCancelApprovalDetailsInfo {
    /**
     * DOA is both the field name and the JavaBeans property name of getDOA, because a name whose
     * first two letters are capitals is not lower-cased. A mapper keyed on either one therefore
     * sees DOA.
     */
    private String DOA;

    public String getDOA() {
        return DOA;
    }

    public void setDOA(String DOA) {
        this.DOA = DOA;
    }

    /**
     * The field is Name with a capital N, but its accessors are getName and setName. A mapper that
     * reads fields by reflection sees Name, while one that reads bean properties sees name, so
     * renaming either side changes which key matches.
     */
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    private String empCode;

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    private String frDate;

    public String getFrDate() {
        return frDate;
    }

    public void setFrDate(String frDate) {
        this.frDate = frDate;
    }

    private String laCode;

    public String getLaCode() {
        return laCode;
    }

    public void setLaCode(String laCode) {
        this.laCode = laCode;
    }

    /**
     * The first, second and third approval levels each get their own remarks and status field, and
     * each is set on its own. Nothing here keeps a later level's status consistent with an earlier
     * one.
     */
    private String laFirstAppRemarks;

    public String getLaFirstAppRemarks() {
        return laFirstAppRemarks;
    }

    public void setLaFirstAppRemarks(String laFirstAppRemarks) {
        this.laFirstAppRemarks = laFirstAppRemarks;
    }

    private String laFirstAppStatus;

    public String getLaFirstAppStatus() {
        return laFirstAppStatus;
    }

    public void setLaFirstAppStatus(String laFirstAppStatus) {
        this.laFirstAppStatus = laFirstAppStatus;
    }
    private String laMCStatus;

    public String getLaMCStatus() {
        return laMCStatus;
    }

    public void setLaMCStatus(String laMCStatus) {
        this.laMCStatus = laMCStatus;
    }

    private String laSecondAppRemarks;

    public String getLaSecondAppRemarks() {
        return laSecondAppRemarks;
    }

    public void setLaSecondAppRemarks(String laSecondAppRemarks) {
        this.laSecondAppRemarks = laSecondAppRemarks;
    }

    private String laSecondAppStatus;

    public String getLaSecondAppStatus() {
        return laSecondAppStatus;
    }

    public void setLaSecondAppStatus(String laSecondAppStatus) {
        this.laSecondAppStatus = laSecondAppStatus;
    }

    private String laThirdAppRemarks;

    public String getLaThirdAppRemarks() {
        return laThirdAppRemarks;
    }

    public void setLaThirdAppRemarks(String laThirdAppRemarks) {
        this.laThirdAppRemarks = laThirdAppRemarks;
    }

    private String laThirdAppStatus;

    public String getLaThirdAppStatus() {
        return laThirdAppStatus;
    }

    public void setLaThirdAppStatus(String laThirdAppStatus) {
        this.laThirdAppStatus = laThirdAppStatus;
    }

    private String levAddress;

    public String getLevAddress() {
        return levAddress;
    }

    public void setLevAddress(String levAddress) {
        this.levAddress = levAddress;
    }

    private String levName;

    public String getLevName() {
        return levName;
    }

    public void setLevName(String levName) {
        this.levName = levName;
    }

    private String levPh;

    public String getLevPh() {
        return levPh;
    }

    public void setLevPh(String levPh) {
        this.levPh = levPh;
    }

    private String levReason;

    public String getLevReason() {
        return levReason;
    }

    public void setLevReason(String levReason) {
        this.levReason = levReason;
    }

    private String levRemarks;

    public String getLevRemarks() {
        return levRemarks;
    }

    public void setLevRemarks(String levRemarks) {
        this.levRemarks = levRemarks;
    }

    private String levWork;

    public String getLevWork() {
        return levWork;
    }

    public void setLevWork(String levWork) {
        this.levWork = levWork;
    }

    /**
     * nDays is a String, not a number, so any arithmetic needs the caller to parse it, and a null
     * or non-numeric value reaches that parse unchanged. The accessors getnDays and setnDays keep
     * the lower-case n, so the bean property is nDays.
     */
    private String nDays;

    public String getnDays() {
        return nDays;
    }

    public void setnDays(String nDays) {
        this.nDays = nDays;
    }


    /**
     * toDate, like frDate and DOA, is raw text. No format is enforced, and no check keeps it on or
     * after frDate.
     */
    private String toDate;

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

}
