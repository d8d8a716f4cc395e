/*
 * Maps a JSON approval record onto String fields through Gson. Each field carries @SerializedName
 * with its JSON key, so keys such as Approve, DOA and ID land in the lower-camel fields approve,
 * dOA and iD. A key missing from the JSON leaves its field null. Values such as nDays, frDate and
 * toDate stay as text.
 */
package com.sytario.hrms.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnDutyApprovalInfo {
    @SerializedName("Approve")
    @Expose
    private String approve;
    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("DOA")
    @Expose
    private String dOA;
    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("LeaveType")
    @Expose
    private String leaveType;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("empCode")
    @Expose
    private String empCode;
    @SerializedName("empPhoto")
    @Expose
    private String empPhoto;
    @SerializedName("frDate")
    @Expose
    private String frDate;
    /**
     * The JSON key and the field are both nDays, but the accessors are getNDays and setNDays, so
     * bean introspection sees NDays. Only Gson's field mapping uses the annotated key.
     */
    @SerializedName("nDays")
    @Expose
    private String nDays;
    @SerializedName("toDate")
    @Expose
    private String toDate;

    public String getApprove() {
        return approve;
    }

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * getDOA and getID read the fields dOA and iD. Their bean properties are DOA and ID, matching
     * the JSON keys rather than the field names.
     */
    public String getDOA() {
        return dOA;
    }

    public void setDOA(String dOA) {
        this.dOA = dOA;
    }

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getEmpPhoto() {
        return empPhoto;
    }

    public void setEmpPhoto(String empPhoto) {
        this.empPhoto = empPhoto;
    }

    public String getFrDate() {
        return frDate;
    }

    public void setFrDate(String frDate) {
        this.frDate = frDate;
    }

    public String getNDays() {
        return nDays;
    }

    public void setNDays(String nDays) {
        this.nDays = nDays;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
