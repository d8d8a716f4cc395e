package com.sytario.hrms.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reason offered for a leave type; the spinner shows toString(), the reason name.
 */
public class LeaveReasonInfo {
    @Expose
    @SerializedName("resCode")
    private String resCode;

    @Expose
    @SerializedName("resName")
    private String resName;

    public String getResCode() {
        return resCode;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    @Override
    public String toString() {
        return resName;
    }
}
