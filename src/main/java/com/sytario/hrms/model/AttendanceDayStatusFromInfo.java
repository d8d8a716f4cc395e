/*
 * Gson-mapped pair of a day-status code and its description; the serialized keys match the field
 * names.
 */
package com.sytario.hrms.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceDayStatusFromInfo {
    @SerializedName("adsCode")
    @Expose
    private String adsCode;
    @SerializedName("adsDesc")
    @Expose
    private String adsDesc;

    public String getAdsCode() {
        return adsCode;
    }

    public void setAdsCode(String adsCode) {
        this.adsCode = adsCode;
    }

    public String getAdsDesc() {
        return adsDesc;
    }

    public void setAdsDesc(String adsDesc) {
        this.adsDesc = adsDesc;
    }

    /**
     * Returns only the description, so list widgets that label items with toString show the
     * description text rather than the code.
     */
    @Override
    public String toString() {
        return adsDesc;
    }
}
