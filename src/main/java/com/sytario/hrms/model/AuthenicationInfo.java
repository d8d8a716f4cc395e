/*
 * Holds four strings named adURL, adGroup, adUser and adPW, with matching getters and setters.
 * Each value is stored exactly as given, and nothing here validates or transforms it.
 */
package com.sytario.hrms.model;

public class AuthenicationInfo {
    private String adURL, adGroup, adUser, adPW;

    public String getAdGroup() {
        return adGroup;
    }

    public void setAdGroup(String adGroup) {
        this.adGroup = adGroup;
    }

    public String getAdPW() {
        return adPW;
    }

    public void setAdPW(String adPW) {
        this.adPW = adPW;
    }

    public String getAdURL() {
        return adURL;
    }

    public void setAdURL(String adURL) {
        this.adURL = adURL;
    }

    public String getAdUser() {
        return adUser;
    }

    public void setAdUser(String adUser) {
        this.adUser = adUser;
    }
}
