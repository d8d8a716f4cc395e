/*
 * Holds one notification's four String values (file name, message, date and account) with no
 * checks or conversion.
 */
package com.sytario.hrms.model;

public class NotificationInfo {
    /**
     * pniFileName breaks the pn prefix used by the other fields, so a mapper that matches by field
     * name needs this exact spelling.
     */
    private String pniFileName;

    public String getPniFileName() {
        return pniFileName;
    }

    public void setPniFileName(String pniFileName) {
        this.pniFileName = pniFileName;
    }

    private String pnMessage;

    public String getPnMessage() {
        return pnMessage;
    }

    public void setPnMessage(String pnMessage) {
        this.pnMessage = pnMessage;
    }

    private String pnDate;

    public String getPnDate() {
        return pnDate;
    }

    public void setPnDate(String pnDate) {
        this.pnDate = pnDate;
    }

    private String pnAccount;

    public String getPnAccount() {
        return pnAccount;
    }

    public void setPnAccount(String pnAccount) {
        this.pnAccount = pnAccount;
    }
}
