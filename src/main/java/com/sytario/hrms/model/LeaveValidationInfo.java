/*
 * Maps a JSON object with keys R_Description and R_ID onto two String fields through Gson
 * annotations.
 */
package com.sytario.hrms.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveValidationInfo {
    @SerializedName("R_Description")
    @Expose
    private String rDescription;
    @SerializedName("R_ID")
    @Expose
    private String rID;


    /**
     * Under JavaBeans rules getRDescription gives the property RDescription, not rDescription,
     * because its first two letters are capitals.
     */
    public String getRDescription() {
        return rDescription;
    }

    public void setRDescription(String rDescription) {
        this.rDescription = rDescription;
    }

    public String getRID() {
        return rID;
    }

    public void setRID(String rID) {
        this.rID = rID;
    }
}
