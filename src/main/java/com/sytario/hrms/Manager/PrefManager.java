/*
 * Keeps three string values (a date, a last location and a type) in the "intergrow" preferences
 * file, which is separate from the file used by SharedPreferenceManager. Each setter commits at
 * once, so the value is on disk when the call returns.
 */
package com.sytario.hrms.Manager;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    Context _context;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so only this app can read the file.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    private static final String PREF_NAME = "intergrow";
    private static final String LAST_LOCATION = "LAST_LOCATION";
    private static final String PREF_DATE = "PREF_DATE";
    private static final String PREF_TYPE = "PREF_TYPE";

    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is made here and reused by every setter; each commit writes out whatever was
        // put since the previous commit.
        editor = pref.edit();
    }

    public void clearPreferences() {
        editor.clear();
        editor.commit();
    }

    public void setPrefDate(String date) {
        editor.putString(PREF_DATE, date);
        editor.commit();
    }

    public String getPrefDate() {
        // Returns "0" when no date has been stored or after clearPreferences.
        return pref.getString(PREF_DATE, "0");
    }

    public void setLastLocation(String data) {
        editor.putString(LAST_LOCATION, data);
        editor.commit();
    }

    public String getLastLocation() {
        return pref.getString(LAST_LOCATION, "");
    }

    public String getPrefType() {
        // Defaults to "In" when nothing is stored.
        return pref.getString(PREF_TYPE, "In");
    }

    public void setPrefType(String type) {
        editor.putString(PREF_TYPE, type);
        editor.commit();
    }
}
