/*
 * Holds one entry as three strings: entry date, levshrtname and CoffDays. Each is returned exactly
 * as last set and is null before any setter runs.
 */
package com.sytario.hrms.model;

public class COffListInfo {
    private String entDate, levshrtname, CoffDays;

    public String getCoffDays() {
        return CoffDays;
    }

    public void setCoffDays(String coffDays) {
        CoffDays = coffDays;
    }

    public String getEntDate() {
        return entDate;
    }

    public void setEntDate(String entDate) {
        this.entDate = entDate;
    }

    public String getLevshrtname() {
        return levshrtname;
    }

    public void setLevshrtname(String levshrtname) {
        this.levshrtname = levshrtname;
    }
}
