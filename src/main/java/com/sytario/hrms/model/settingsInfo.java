package com.sytario.hrms.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds a settings snapshot read from JSON: status values, an approval count, an employee code,
 * and a version and download link for each of two platforms. Gson binds each field to the key in
 * its SerializedName, and each key matches its field name exactly. Fields and accessors are
 * interleaved, so some fields are declared below the getters that use them.
 */
public class settingsInfo {

    /**
     * Reads punchingAppl, which is declared further down; Java lets methods use fields declared
     * later in the class body.
     */
    public String getPunchingAppl() {
        return punchingAppl;
    }

    @Expose
    @SerializedName("activeStatus")
    private String  activeStatus ;

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    @Expose
    @SerializedName("punchingAppl")
    private String punchingAppl;

    @Expose
    @SerializedName("androidUrl")
    private String androidUrl;

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    @Expose
    @SerializedName("androidVersion")
    private String androidVersion;


    public String getApprovalCount() {
        return approvalCount;
    }

    public void setApprovalCount(String approvalCount) {
        this.approvalCount = approvalCount;
    }

    /**
     * A count kept as a String, so showing or comparing it as a number needs parsing, and a
     * missing key leaves it null.
     */
    @Expose
    @SerializedName("approvalCount")
    private String approvalCount;

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    @Expose
    @SerializedName("empCode")
    private String empCode;


    public String getIosUrl() {
        return iosUrl;
    }

    public void setIosUrl(String iosUrl) {
        this.iosUrl = iosUrl;
    }

    public String getIosVersion() {
        return iosVersion;
    }

    public void setIosVersion(String iosVersion) {
        this.iosVersion = iosVersion;
    }

    @Expose
    @SerializedName("iosUrl")
    private String iosUrl;

    @Expose
    @SerializedName("iosVersion")
    private String iosVersion;

    public String getPunchStatus() {
        return punchStatus;
    }

    public void setPunchStatus(String punchStatus) {
        this.punchStatus = punchStatus;
    }

    public String getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
    }

    @Expose
    @SerializedName("punchStatus")
    private String punchStatus;

    /**
     * Gson leaves a field null when its key is missing from the JSON, so each getter here may
     * return null.
     */
    @Expose
    @SerializedName("updateStatus")
    private String updateStatus;

}
