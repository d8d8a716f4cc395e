/*
 * Code and name pair whose toString returns only mpName, so widgets that label items with toString
 * show the name while mpCode stays available.
 */
package com.sytario.hrms.model;

public class CoffSpinnerInfo {
    private String mpCode, mpName;

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public String getMpCode() {
        return mpCode;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getMpName() {
        return mpName;
    }

    @Override
    public String toString() {
        return mpName;
    }
}
