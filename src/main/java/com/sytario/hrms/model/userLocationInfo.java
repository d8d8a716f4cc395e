package com.sytario.hrms.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Describes an office location by code, coordinates, address and name, filled by Gson from the
 * keys in its SerializedName annotations. toString returns the office name.
 */
public class userLocationInfo {
    /**
     * Boxed Double, so a missing coordinate stays null, and unboxing it into a double throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("geoLocLatitude")
    private Double geoLocLatitude;

    public Integer getLocCode() {
        return locCode;
    }

    public void setLocCode(Integer locCode) {
        this.locCode = locCode;
    }

    /**
     * The JSON key is LocCode with a capital L while the field is locCode. The annotation, not the
     * field name, sets the key, so the key stays the same if the field is renamed.
     */
    @Expose
    @SerializedName("LocCode")
    private Integer locCode;

    public Double getGeoLocLatitude() {
        return geoLocLatitude;
    }

    @Expose
    @SerializedName("geoLocLongitude")
    private Double geoLocLongitude;

    public Double getGeoLocLongitude() {
        return geoLocLongitude;
    }

    public void setGeoLocLatitude(Double geoLocLatitude) {
        this.geoLocLatitude = geoLocLatitude;
    }

    public void setGeoLocLongitude(Double geoLocLongitude) {
        this.geoLocLongitude = geoLocLongitude;
    }

    public String getGeoLocOfficeAddress() {
        return geoLocOfficeAddress;
    }

    public void setGeoLocOfficeAddress(String geoLocOfficeAddress) {
        this.geoLocOfficeAddress = geoLocOfficeAddress;
    }

    @Expose
    @SerializedName("geoLocOfficeAddress")
    private String geoLocOfficeAddress;


    public String getGeoLocOfficeName() {
        return geoLocOfficeName;
    }

    public void setGeoLocOfficeName(String geoLocOfficeName) {
        this.geoLocOfficeName = geoLocOfficeName;
    }

    @Expose
    @SerializedName("geoLocOfficeName")
    private String geoLocOfficeName;


    @Override
    public String toString() {
        // Returns geoLocOfficeName unchanged, or null if it was never set.
        return geoLocOfficeName;
    }
}
