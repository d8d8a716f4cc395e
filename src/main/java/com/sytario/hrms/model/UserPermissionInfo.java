package com.sytario.hrms.model;

/**
 * Holds eight permission values, one String per feature, with pass-through accessors. The class
 * gives the values no meaning, so deciding whether a permission is granted is up to the caller.
 */
public class UserPermissionInfo {

	/**
	 * Each value starts as null. Calling equals on a value that was never set throws
	 * NullPointerException, so a comparison written with the constant first avoids that.
	 */
	private String apNT;

	private String apOT;

	private String apLApprove;

	private String apLeave;

	private String apMGDIn;

	private String apPLI;

	private String apPunch;

	private String apSCMIn;

	public String getApNT() {
		return apNT;
	}

	public void setApNT(String apNT) {
		this.apNT = apNT;
	}

	public String getApOT() {
		return apOT;
	}

	public void setApOT(String apOT) {
		this.apOT = apOT;
	}

	public String getApLApprove() {
		return apLApprove;
	}

	public void setApLApprove(String apLApprove) {
		this.apLApprove = apLApprove;
	}

	public String getApLeave() {
		return apLeave;
	}

	public void setApLeave(String apLeave) {
		this.apLeave = apLeave;
	}

	public String getApMGDIn() {
		return apMGDIn;
	}

	public void setApMGDIn(String apMGDIn) {
		this.apMGDIn = apMGDIn;
	}

	public String getApPLI() {
		return apPLI;
	}

	public void setApPLI(String apPLI) {
		this.apPLI = apPLI;
	}

	public String getApPunch() {
		return apPunch;
	}

	public void setApPunch(String apPunch) {
		this.apPunch = apPunch;
	}

	public String getApSCMIn() {
		return apSCMIn;
	}

	public void setApSCMIn(String apSCMIn) {
		this.apSCMIn = apSCMIn;
	}


}
