/*
 * Plain data holder for one row of the local location tables: where a punch or location fix was
 * taken (latitude and longitude as doubles), when (date and time kept as separate strings), its
 * type and address, and the device that recorded it (model, device id and app version). Values
 * pass through accessors unchanged, with no computing or checking, so a field never set stays
 * null, or 0.0 for the coordinates.
 */
package com.sytario.hrms.model;

/**
 * One punch or location row read from the local location tables.
 */
public class LocationInfo {
    private String date;

    /**
     * Coordinates are primitives, so a row whose position was never set reads 0.0, 0.0 rather than
     * null.
     */
    private double latitude;

    private double longitude;

    private String type;

    private String time;

    private String address;

    /**
     * Accuracy, distance and duration are held as text rather than numbers, so any arithmetic on
     * them needs the caller to parse them first.
     */
    private String accuracy;

    private String model;

    private String deviceId;

    private String appVersion;

    private String distance;

    private String duration;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
