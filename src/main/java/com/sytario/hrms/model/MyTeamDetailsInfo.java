/*
 * Holds one team member's c-prefixed record as Strings behind plain accessors. Position is held as
 * text in cLatitude and cLongitude, alongside distance, duration and cAppVersion.
 */
package com.sytario.hrms.model;

public class MyTeamDetailsInfo {
    private String cAddress;
    private String cCardId;
    private String cDate;
    private String cEmpCode;
    /**
     * Latitude and longitude are Strings, so any distance computation must first parse them and
     * handle null or malformed text. Nothing in this class parses them.
     */
    private String cLatitude;
    private String cLongitude;
    private String cReader;
    private String cStatus;
    private String cTime;
    /**
     * distance and duration are stored, not derived. No method computes them from the coordinates,
     * so they hold whatever the caller set.
     */
    private String distance;
    private String duration;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * The accessors keep the lower-case c prefix, as in getcAddress. JavaBeans introspection turns
     * these into property names identical to the fields, such as cAddress.
     */
    public String getcAddress() {
        return cAddress;
    }

    public void setcAddress(String cAddress) {
        this.cAddress = cAddress;
    }

    public String getcCardId() {
        return cCardId;
    }

    public void setcCardId(String cCardId) {
        this.cCardId = cCardId;
    }

    public String getcDate() {
        return cDate;
    }

    public void setcDate(String cDate) {
        this.cDate = cDate;
    }

    public String getcEmpCode() {
        return cEmpCode;
    }

    public void setcEmpCode(String cEmpCode) {
        this.cEmpCode = cEmpCode;
    }

    public String getcLatitude() {
        return cLatitude;
    }

    public void setcLatitude(String cLatitude) {
        this.cLatitude = cLatitude;
    }

    public String getcLongitude() {
        return cLongitude;
    }

    public void setcLongitude(String cLongitude) {
        this.cLongitude = cLongitude;
    }

    public String getcReader() {
        return cReader;
    }

    public void setcReader(String cReader) {
        this.cReader = cReader;
    }

    public String getcStatus() {
        return cStatus;
    }

    public void setcStatus(String cStatus) {
        this.cStatus = cStatus;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getcAppVersion() {
        return cAppVersion;
    }

    public void setcAppVersion(String cAppVersion) {
        this.cAppVersion = cAppVersion;
    }

    /**
     * cAppVersion is declared after its accessors, which Java allows. The field still starts as
     * null.
     */
    private String cAppVersion;

}
