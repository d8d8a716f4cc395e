package com.sytario.hrms.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds per-location punch counts read from JSON. Gson binds each field to the key in its
 * SerializedName, and the key case is mixed: InCount, OutCount and TotalCount are capitalised but
 * locName is not.
 */
public class RegionPunchInfo {
    /**
     * Counts arrive and stay as strings, so sums need parsing. Nothing here checks that TotalCount
     * equals InCount plus OutCount; for example, 3 and 2 are not forced to give 5.
     */
    @Expose
    @SerializedName("InCount")
    private String inCount;

    @Expose
    @SerializedName("locName")
    private String locName;

    @Expose
    @SerializedName("OutCount")
    private String outCount;

    @Expose
    @SerializedName("TotalCount")
    private String totalCount;

    public String getInCount() {
        return inCount;
    }

    public void setInCount(String inCount) {
        this.inCount = inCount;
    }

    public String getOutCount() {
        return outCount;
    }

    public void setOutCount(String outCount) {
        this.outCount = outCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getLocName() {
        return locName;
    }

    public void setLocName(String locName) {
        this.locName = locName;
    }


}
