/*
 * Holds one leave application record as Gson reads it from JSON or writes it back. Each private
 * field carries an @SerializedName key and @Expose, and plain getter/setter pairs expose every
 * field with no checks or conversion. The JSON keys mix PascalCase forms such as "AppComments"
 * with prefixed camelCase forms such as "laCode", while the Java fields are all camelCase, so the
 * annotation and not the field name fixes each key. Dates, codes and most flags stay raw Strings,
 * a few fields are boxed Integer or Double, and any field whose key is absent keeps its default of
 * null.
 */
package com.sytario.hrms.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, which Gson can use to create instances by
 * reflection; every field starts null until a setter or the parser fills it.
 */
public class LeaveApprovalDetailsInfo {
    @Expose
    @SerializedName("AppComments")
    private String appComments;
    @Expose
    @SerializedName("AppUser")
    private String appUser;
    @Expose
    @SerializedName("ApproveStatus")
    private String approveStatus;
    @Expose
    @SerializedName("ApproverName")
    private String approverName;
    @Expose
    @SerializedName("AttendanceType")
    private String attendanceType;
    @Expose
    @SerializedName("CancelReason")
    private String cancelReason;
    @Expose
    @SerializedName("Colour")
    private String colour;
    @Expose
    @SerializedName("Employee")
    private String employee;
    /**
     * Like laANLevCode and laFNLevCode below, these are Strings, so Gson stores a JSON number here
     * as its text: 12 becomes "12", and callers must parse it themselves before any numeric use.
     */
    @Expose
    @SerializedName("LeaveAN")
    private String leaveAN;
    @Expose
    @SerializedName("LeaveCancel")
    private String leaveCancel;
    @Expose
    @SerializedName("LeaveFN")
    private String leaveFN;
    @Expose
    @SerializedName("LeaveName")
    private String leaveName;
    @Expose
    @SerializedName("LeaveStatus")
    private String leaveStatus;
    @Expose
    @SerializedName("LeaveType")
    private String leaveType;
    @Expose
    @SerializedName("laANLevCode")
    private String laANLevCode;
    @Expose
    @SerializedName("laAddress")
    private String laAddress;
    /**
     * laAppStage is a boxed Integer that stays null when the key is missing; assigning
     * getLaAppStage() to an int then throws NullPointerException, so stage comparisons must
     * null-check first.
     */
    @Expose
    @SerializedName("laAppStage")
    private Integer laAppStage;
    /**
     * laCode and laEmpCode are Integers here but Strings in LeaveApprovalPostSaveInfo, so copying
     * between the two needs an explicit conversion such as String.valueOf. Because a null Integer
     * resolves to the Object overload, that call turns null into the four-letter text "null"
     * rather than null.
     */
    @Expose
    @SerializedName("laCode")
    private Integer laCode;
    /**
     * laDateOfApp, laLeaveFrom and laLeaveTo are kept as the raw JSON text with no date parsing,
     * so checking that the from date precedes the to date means parsing both first.
     */
    @Expose
    @SerializedName("laDateOfApp")
    private String laDateOfApp;
    @Expose
    @SerializedName("laEmpCode")
    private Integer laEmpCode;
    @Expose
    @SerializedName("laFNLevCode")
    private String laFNLevCode;
    /**
     * laFromHalf and laToHalf are Integers, so Gson rejects a fractional JSON number for them and
     * the whole parse fails, while a missing key simply leaves null.
     */
    @Expose
    @SerializedName("laFromHalf")
    private Integer laFromHalf;
    @Expose
    @SerializedName("laLeaveFrom")
    private String laLeaveFrom;
    @Expose
    @SerializedName("laLeaveTo")
    private String laLeaveTo;
    @Expose
    @SerializedName("laLevCode")
    private Integer laLevCode;
    /**
     * laNoOfDays is the only Double, so a fractional count such as 1.5 survives parsing where an
     * Integer field would fail. Like the other boxed fields it is null when absent, and unboxing
     * it into a double then throws.
     */
    @Expose
    @SerializedName("laNoOfDays")
    private Double laNoOfDays;
    @Expose
    @SerializedName("laPhoneNo")
    private String laPhoneNo;
    @Expose
    @SerializedName("laReason")
    private String laReason;
    @Expose
    @SerializedName("laReasonDrop")
    private Integer laReasonDrop;
    @Expose
    @SerializedName("laRemarks")
    private String laRemarks;
    @Expose
    @SerializedName("laToHalf")
    private Integer laToHalf;
    @Expose
    @SerializedName("laWrkHandOver")
    private String laWrkHandOver;
    @Expose
    @SerializedName("mlrName")
    private String mlrName;
    /**
     * The pidoc fields come in two parallel sets, the second using the same keys with "Second"
     * appended, as in "pidocFile" and "pidocFileSecond". Nothing keeps the two sets consistent, so
     * filling one leaves the other untouched and possibly null.
     */
    @Expose
    @SerializedName("pidocExtension")
    private String pidocExtension;
    @Expose
    @SerializedName("pidocExtensionSecond")
    private String pidocExtensionSecond;
    @Expose
    @SerializedName("pidocFile")
    private String pidocFile;
    @Expose
    @SerializedName("pidocFileDes")
    private String pidocFileDes;
    @Expose
    @SerializedName("pidocFileDesSecond")
    private String pidocFileDesSecond;
    @Expose
    @SerializedName("pidocFileName")
    private String pidocFileName;
    @Expose
    @SerializedName("pidocFileNameSecond")
    private String pidocFileNameSecond;
    @Expose
    @SerializedName("pidocFileSecond")
    private String pidocFileSecond;

    /**
     * Each getter returns the stored reference and each setter overwrites it with no validation,
     * so null, empty or malformed values pass through unchanged and later code sees exactly what
     * the JSON or a caller supplied.
     */
    public String getAppComments() {
        return appComments;
    }

    public void setAppComments(String appComments) {
        this.appComments = appComments;
    }

    public String getAppUser() {
        return appUser;
    }

    public void setAppUser(String appUser) {
        this.appUser = appUser;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getApproverName() {
        return approverName;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName;
    }


    public String getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(String attendanceType) {
        this.attendanceType = attendanceType;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getEmployee() {
        return employee;
    }

    public void setEmployee(String employee) {
        this.employee = employee;
    }

    public String getLeaveAN() {
        return leaveAN;
    }

    public void setLeaveAN(String leaveAN) {
        this.leaveAN = leaveAN;
    }

    public String getLeaveCancel() {
        return leaveCancel;
    }

    public void setLeaveCancel(String leaveCancel) {
        this.leaveCancel = leaveCancel;
    }

    public String getLeaveFN() {
        return leaveFN;
    }

    public void setLeaveFN(String leaveFN) {
        this.leaveFN = leaveFN;
    }

    public String getLeaveName() {
        return leaveName;
    }

    public void setLeaveName(String leaveName) {
        this.leaveName = leaveName;
    }

    public String getLeaveStatus() {
        return leaveStatus;
    }

    public void setLeaveStatus(String leaveStatus) {
        this.leaveStatus = leaveStatus;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public String getLaANLevCode() {
        return laANLevCode;
    }

    public void setLaANLevCode(String laANLevCode) {
        this.laANLevCode = laANLevCode;
    }

    public String getLaAddress() {
        return laAddress;
    }

    public void setLaAddress(String laAddress) {
        this.laAddress = laAddress;
    }

    public Integer getLaAppStage() {
        return laAppStage;
    }

    public void setLaAppStage(Integer laAppStage) {
        this.laAppStage = laAppStage;
    }

    public Integer getLaCode() {
        return laCode;
    }

    public void setLaCode(Integer laCode) {
        this.laCode = laCode;
    }

    public String getLaDateOfApp() {
        return laDateOfApp;
    }

    public void setLaDateOfApp(String laDateOfApp) {
        this.laDateOfApp = laDateOfApp;
    }

    public Integer getLaEmpCode() {
        return laEmpCode;
    }

    public void setLaEmpCode(Integer laEmpCode) {
        this.laEmpCode = laEmpCode;
    }

    public String getLaFNLevCode() {
        return laFNLevCode;
    }

    public void setLaFNLevCode(String laFNLevCode) {
        this.laFNLevCode = laFNLevCode;
    }

    public Integer getLaFromHalf() {
        return laFromHalf;
    }

    public void setLaFromHalf(Integer laFromHalf) {
        this.laFromHalf = laFromHalf;
    }

    public String getLaLeaveFrom() {
        return laLeaveFrom;
    }

    public void setLaLeaveFrom(String laLeaveFrom) {
        this.laLeaveFrom = laLeaveFrom;
    }

    public String getLaLeaveTo() {
        return laLeaveTo;
    }

    public void setLaLeaveTo(String laLeaveTo) {
        this.laLeaveTo = laLeaveTo;
    }

    /**
     * laLevCode is an Integer while laANLevCode and laFNLevCode are Strings, so comparing them
     * needs a conversion. Integer.equals given a String always returns false, even for an Integer
     * 3 and the String "3".
     */
    public Integer getLaLevCode() {
        return laLevCode;
    }

    public void setLaLevCode(Integer laLevCode) {
        this.laLevCode = laLevCode;
    }

    public Double getLaNoOfDays() {
        return laNoOfDays;
    }

    public void setLaNoOfDays(Double laNoOfDays) {
        this.laNoOfDays = laNoOfDays;
    }

    public String getLaPhoneNo() {
        return laPhoneNo;
    }

    public void setLaPhoneNo(String laPhoneNo) {
        this.laPhoneNo = laPhoneNo;
    }

    public String getLaReason() {
        return laReason;
    }

    public void setLaReason(String laReason) {
        this.laReason = laReason;
    }

    public Integer getLaReasonDrop() {
        return laReasonDrop;
    }

    public void setLaReasonDrop(Integer laReasonDrop) {
        this.laReasonDrop = laReasonDrop;
    }

    public String getLaRemarks() {
        return laRemarks;
    }

    public void setLaRemarks(String laRemarks) {
        this.laRemarks = laRemarks;
    }

    public Integer getLaToHalf() {
        return laToHalf;
    }

    public void setLaToHalf(Integer laToHalf) {
        this.laToHalf = laToHalf;
    }

    public String getLaWrkHandOver() {
        return laWrkHandOver;
    }

    public void setLaWrkHandOver(String laWrkHandOver) {
        this.laWrkHandOver = laWrkHandOver;
    }

    public String getMlrName() {
        return mlrName;
    }

    public void setMlrName(String mlrName) {
        this.mlrName = mlrName;
    }

    public String getPidocExtension() {
        return pidocExtension;
    }

    public void setPidocExtension(String pidocExtension) {
        this.pidocExtension = pidocExtension;
    }

    public String getPidocExtensionSecond() {
        return pidocExtensionSecond;
    }

    public void setPidocExtensionSecond(String pidocExtensionSecond) {
        this.pidocExtensionSecond = pidocExtensionSecond;
    }

    public String getPidocFile() {
        return pidocFile;
    }

    public void setPidocFile(String pidocFile) {
        this.pidocFile = pidocFile;
    }

    public String getPidocFileDes() {
        return pidocFileDes;
    }

    public void setPidocFileDes(String pidocFileDes) {
        this.pidocFileDes = pidocFileDes;
    }

    public String getPidocFileDesSecond() {
        return pidocFileDesSecond;
    }

    public void setPidocFileDesSecond(String pidocFileDesSecond) {
        this.pidocFileDesSecond = pidocFileDesSecond;
    }

    public String getPidocFileName() {
        return pidocFileName;
    }

    public void setPidocFileName(String pidocFileName) {
        this.pidocFileName = pidocFileName;
    }

    public String getPidocFileNameSecond() {
        return pidocFileNameSecond;
    }

    public void setPidocFileNameSecond(String pidocFileNameSecond) {
        this.pidocFileNameSecond = pidocFileNameSecond;
    }

    /**
     * Like the other setters in the second pidoc set, this replaces only the second-set value, and
     * pidocFile keeps whatever it held before.
     */
    public String getPidocFileSecond() {
        return pidocFileSecond;
    }

    public void setPidocFileSecond(String pidocFileSecond) {
        this.pidocFileSecond = pidocFileSecond;
    }

}
