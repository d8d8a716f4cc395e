/*
 * Mutable holder for one location history entry, made of seven string fields with a getter and
 * setter for each. LocationHistoryListAdapter reads the address, date-time, type, latitude and
 * longitude for display. Nothing is parsed or validated, so each value is shown exactly as stored,
 * and null fields show as "null".
 */
package com.sytario.hrms.activities.location.model;

public class LocationHistoryInfo {
    private String geoAddress;
    private String geoDateTime;
    private String geoEmpCode;

    public String getGeoLatitude() {
        return geoLatitude;
    }

    public void setGeoLatitude(String geoLatitude) {
        this.geoLatitude = geoLatitude;
    }

    /**
     * Coordinates are kept as text and printed unchanged, not parsed into numbers.
     */
    private String geoLatitude;

    public String getGeoLongitude() {
        return geoLongitude;
    }

    public void setGeoLongitude(String geoLongitude) {
        this.geoLongitude = geoLongitude;
    }

    private String geoLongitude;
    /**
     * The adapter shown never reads this field or the employee code.
     */
    private String geoOnlineStatus;
    private String geoType;

    public String getGeoAddress() {
        return geoAddress;
    }

    public void setGeoAddress(String geoAddress) {
        this.geoAddress = geoAddress;
    }

    public String getGeoDateTime() {
        return geoDateTime;
    }

    public void setGeoDateTime(String geoDateTime) {
        this.geoDateTime = geoDateTime;
    }

    public String getGeoEmpCode() {
        return geoEmpCode;
    }

    public void setGeoEmpCode(String geoEmpCode) {
        this.geoEmpCode = geoEmpCode;
    }

    public String getGeoOnlineStatus() {
        return geoOnlineStatus;
    }

    public void setGeoOnlineStatus(String geoOnlineStatus) {
        this.geoOnlineStatus = geoOnlineStatus;
    }

    /**
     * The adapter compares this value with "Locations" and shows it; a null shows as "null" in the
     * default colour.
     */
    public String getGeoType() {
        return geoType;
    }

    public void setGeoType(String geoType) {
        this.geoType = geoType;
    }
}
