/*
 * Bean of nine string fields, each with a plain getter and setter. Nothing converts or checks the
 * values, so a count stays whatever text it was set to, and an unset field reads as null.
 */
package com.sytario.hrms.model;

public class ApprovalTypeCountInfo {
    /**
     * Each field starts null and is returned unchanged; the field names match the accessor names
     * one to one.
     */
    private String od, nt, co, ph, odc, lc, la, ot, fp;

    public String getCo() {
        return co;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public String getFp() {
        return fp;
    }

    public void setFp(String fp) {
        this.fp = fp;
    }

    public String getLa() {
        return la;
    }

    public void setLa(String la) {
        this.la = la;
    }

    public String getLc() {
        return lc;
    }

    public void setLc(String lc) {
        this.lc = lc;
    }

    public String getNt() {
        return nt;
    }

    public void setNt(String nt) {
        this.nt = nt;
    }

    public String getOd() {
        return od;
    }

    public void setOd(String od) {
        this.od = od;
    }

    public String getOdc() {
        return odc;
    }

    public void setOdc(String odc) {
        this.odc = odc;
    }

    public String getOt() {
        return ot;
    }

    public void setOt(String ot) {
        this.ot = ot;
    }

    public String getPh() {
        return ph;
    }

    public void setPh(String ph) {
        this.ph = ph;
    }
}
