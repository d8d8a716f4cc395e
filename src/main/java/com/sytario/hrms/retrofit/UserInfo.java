/*
 * Gson target for a verified user. Each field is filled by the key in its @SerializedName, and the
 * class exposes only getters, so values can't be changed after parsing. It holds identity (code,
 * name, employee code, mobile), role and access flags as strings, oTP, two counts, a region, and
 * the assigned office's name, address and coordinates.
 */
package com.sytario.hrms.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A verified user, as getUserVerification returns it; the JSON keys are the field names.
 * locCount and myRegion come as numbers and are read back through "" + value.
 */
public class UserInfo {
    /**
     * Field names mirror the JSON keys one to one, so a key renamed on the server leaves its field
     * null without any error.
     */
    @Expose
    @SerializedName("muhCode")
    private String muhCode;

    @Expose
    @SerializedName("muhESSP")
    private String muhESSP;

    @Expose
    @SerializedName("muhEmpCode")
    private String muhEmpCode;

    @Expose
    @SerializedName("muhHR")
    private String muhHR;

    @Expose
    @SerializedName("muhIsEmployee")
    private String muhIsEmployee;

    @Expose
    @SerializedName("muhMIS")
    private String muhMIS;

    @Expose
    @SerializedName("muhName")
    private String muhName;

    @Expose
    @SerializedName("muhPassword")
    private String muhPassword;

    @Expose
    @SerializedName("muhUserRole")
    private String muhUserRole;

    @Expose
    @SerializedName("muhMobile")
    private String muhMobile;

    @Expose
    @SerializedName("oTP")
    private String oTP;

    /**
     * locCount is declared as String although the JSON carries a number; Gson's string adapter
     * accepts a JSON number for a String field and stores its text, e.g. 2 becomes "2".
     */
    @Expose
    @SerializedName("locCount")
    private String locCount;

    /**
     * approvarCount is an int, so a missing key leaves it 0, and a non-integer value such as 1.5
     * makes parsing fail.
     */
    @Expose
    @SerializedName("approvarCount")
    private int approvarCount;

    /**
     * myRegion is read the same way as locCount, from a number into its text form.
     */
    @Expose
    @SerializedName("myRegion")
    private String myRegion;

    @Expose
    @SerializedName("geoLocOfficeAddress")
    private String geoLocOfficeAddress;

    @Expose
    @SerializedName("locOfficeName")
    private String locOfficeName;

    /**
     * Office coordinates stay text; a caller has to parse them before computing any distance.
     */
    @Expose
    @SerializedName("locLatitude")
    private String locLatitude;

    @Expose
    @SerializedName("locLongitude")
    private String locLongitude;

    public String getMuhCode() {
        return muhCode;
    }

    public String getMuhESSP() {
        return muhESSP;
    }

    public String getMuhEmpCode() {
        return muhEmpCode;
    }

    public String getMuhHR() {
        return muhHR;
    }

    public String getMuhIsEmployee() {
        return muhIsEmployee;
    }

    public String getMuhMIS() {
        return muhMIS;
    }

    public String getMuhName() {
        return muhName;
    }

    public String getMuhPassword() {
        return muhPassword;
    }

    public String getMuhUserRole() {
        return muhUserRole;
    }

    public String getMuhMobile() {
        return muhMobile;
    }

    public String getoTP() {
        return oTP;
    }

    public String getLocCount() {
        return locCount;
    }

    public int getApprovarCount() {
        return approvarCount;
    }

    public String getMyRegion() {
        return myRegion;
    }

    public String getGeoLocOfficeAddress() {
        return geoLocOfficeAddress;
    }

    public String getLocOfficeName() {
        return locOfficeName;
    }

    public String getLocLatitude() {
        return locLatitude;
    }

    public String getLocLongitude() {
        return locLongitude;
    }
}
