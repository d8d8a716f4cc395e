/*
 * Holds the signed-in employee's session data (codes, names, office coordinates, version info,
 * punching state and dates) as keyed values in one preferences file. Every setter puts one value
 * and commits it, and every getter reads the same key with a fixed default, mostly an empty
 * string. Two keys hold ints and the rest hold strings, so each key must be read with the getter
 * type it was written with.
 */
package com.sytario.hrms.Manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the "MyPref" preferences file, separate from the one used by PrefManager, so clearing one
 * leaves the other untouched. Each setter calls commit, writing to disk synchronously before
 * returning.
 */
public class SharedPreferenceManager {

    private static final String PREF_NAME = "MyPref";
    private static final String LOCATION_ADDRESS = "locationaddress";
    private static final String MY_REGION = "myRegion";
    private static final String ACTIVE_STATUS = "activestatus";
    private static final String TYPE = "type";
    private static final String EMP_CODE = "empCode";
    private static final String APPROVER_NAME = "approverName";
    private static final String EMPLOYEE_NAME = "employeeName";
    private static final String OFFICE_NAME = "officeName";
    private static final String OFFICE_LAT = "officeLat";
    private static final String OFFICE_LONG = "officeLong";
    private static final String CURRENT_VERSION = "currentversion";
    private static final String LATEST_VERSION = "latestversion";
    private static final String ANDROID_URL = "androidurl";
    private static final String PREFDATE = "prefdate";
    private static final String PUNCHING_STATUS = "punchingStatus";
    private static final String PUNCHING_APPL = "punchingAppl";
    private static final String BUTTONSTATUS = "buttonstatus";
    private static final String SYNCDATE = "syncdate";
    private static final String APPROVER_COUNT = "approverCount";
    /**
     * 0 equals Context.MODE_PRIVATE, so the file is private to this app.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    Context context;

    public SharedPreferenceManager(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // A single editor is created once and shared by all setters; because each setter commits
        // right after its put, no edit is left pending between calls.
        editor = pref.edit();
    }

    /**
     * Type and active status are plain strings with an empty default, and no values are checked
     * here.
     */
    public void setType(String val) {
        editor.putString(TYPE, val);
        editor.commit();
    }

    public String getType() {
        return pref.getString(TYPE, "");
    }

    public void setActiveStatus(String val) {
        editor.putString(ACTIVE_STATUS, val);
        editor.commit();
    }

    public String getLocationAddress() {
        // Unlike the other string getters, this returns null when unset, so callers get null
        // rather than an empty string.
        return pref.getString(LOCATION_ADDRESS, null);
    }

    public void setLocationAddress(String val) {
        editor.putString(LOCATION_ADDRESS, val);
        editor.commit();
    }

    public String getActiveStatus() {
        return pref.getString(ACTIVE_STATUS, "");
    }

    public void setEmpCode(String val) {
        editor.putString(EMP_CODE, val);
        editor.commit();
    }

    public String getEmpCode() {
        return pref.getString(EMP_CODE, "");
    }

    /**
     * The value is stored with putInt, so reading this key as a string would make
     * SharedPreferences throw ClassCastException. It defaults to 0 when unset.
     */
    public void setApproverCount(int val) {
        editor.putInt(APPROVER_COUNT, val);
        editor.commit();
    }

    public int getApproverCount() {
        return pref.getInt(APPROVER_COUNT, 0);
    }

    /**
     * This is also an int key with a default of 0, so a stored 0 cannot be told apart from a value
     * that was never set.
     */
    public void setMyRegion(int val) {
        editor.putInt(MY_REGION, val);
        editor.commit();
    }

    public int getMyRegion() {
        return pref.getInt(MY_REGION, 0);
    }

    public void setOfficeName(String val) {
        editor.putString(OFFICE_NAME, val);
        editor.commit();
    }

    public String getOfficeName() {
        return pref.getString(OFFICE_NAME, "");
    }

    /**
     * Latitude and longitude are kept as text, so an unset value comes back as an empty string,
     * not a number.
     */
    public void setOfficeLat(String val) {
        editor.putString(OFFICE_LAT, val);
        editor.commit();
    }

    public String getOfficeLat() {
        return pref.getString(OFFICE_LAT, "");
    }

    public void setOfficeLong(String val) {
        editor.putString(OFFICE_LONG, val);
        editor.commit();
    }

    public String getOfficeLong() {
        return pref.getString(OFFICE_LONG, "");
    }

    public void setApproverName(String val) {
        editor.putString(APPROVER_NAME, val);
        editor.commit();
    }

    public String getApproverName() {
        return pref.getString(APPROVER_NAME, "");
    }


    public void setEmployeeName(String val) {
        editor.putString(EMPLOYEE_NAME, val);
        editor.commit();
    }

    public String getEmployeeName() {
        return pref.getString(EMPLOYEE_NAME, "");
    }

    public void setCurrentversion(String val) {
        editor.putString(CURRENT_VERSION, val);
        editor.commit();
    }

    public String getCurrentversion() {
        return pref.getString(CURRENT_VERSION, "");
    }

    public void setLatestversion(String val) {
        editor.putString(LATEST_VERSION, val);
        editor.commit();
    }

    public String getLatestversion() {
        return pref.getString(LATEST_VERSION, "");
    }

    public void setAndroidurl(String val) {
        editor.putString(ANDROID_URL, val);
        editor.commit();
    }

    public String getAndroidurl() {
        return pref.getString(ANDROID_URL, "");
    }

    public void setPunchingStatus(String val) {
        editor.putString(PUNCHING_STATUS, val);
        editor.commit();
    }

    public String getPunchingStatus() {
        return pref.getString(PUNCHING_STATUS, "");
    }

    /**
     * This uses a different key and file from PrefManager's date, so setting one does not change
     * the other.
     */
    public void setPrefdate(String val) {
        editor.putString(PREFDATE, val);
        editor.commit();
    }

    public String getPunchingAppl() {
        return pref.getString(PUNCHING_APPL, "");
    }

    public void setPunchingAppl(String val) {
        editor.putString(PUNCHING_APPL, val);
        editor.commit();
    }

    public String getPrefdate() {
        return pref.getString(PREFDATE, "");
    }

    public void setButtonstatus(String val) {
        editor.putString(BUTTONSTATUS, val);
        editor.commit();
    }

    public String getButtonstatus() {
        return pref.getString(BUTTONSTATUS, "");
    }

    public void setSyncdate(String val) {
        editor.putString(SYNCDATE, val);
        editor.commit();
    }

    public String getSyncdate() {
        // Defaults to "0" rather than an empty string, unlike getPrefdate.
        return pref.getString(SYNCDATE, "0");
    }

    /**
     * Removes every key in the "MyPref" file, including employee code and office location.
     */
    public void clearPreferences() {
        // With nothing queued, clear followed by commit leaves the file empty, and the getters
        // then return their defaults, such as "" for empCode and "0" for syncdate.
        editor.clear();
        editor.commit();
    }

}
