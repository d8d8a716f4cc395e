/*
 * Mutable holder of eleven string values, read and written one by one through plain getters and
 * setters; no field is computed from another.
 */
package com.sytario.hrms.model;

public class Late_In_Early_Out_Details_Info {
	
	    /**
	     * IMpTotalHrs is stored as set, not derived from ImpFirstTimeIn and ImpLastTimeOut, so
	     * changing either time leaves it as it was.
	     */
	    private String IMpTotalHrs;
        private String ImpDate;
        /**
         * ImpEarlyOUT and ImpLateIN are likewise stored values, not compared here against
         * sftStartTime or sftEndTime.
         */
        private String ImpEarlyOUT;
        private String ImpFirstTimeIn;
        private String ImpLastTimeOut;
        private String ImpLateIN;
        private String ImpShftCode;
        private String empcode;
        /**
         * Shift and punch times are strings, so comparing them orders by characters; for example
         * "9:05" sorts after "10:00", so a caller must parse them to compare as times.
         */
        private String sftEndTime;
        private String sftName;
        private String sftStartTime;
		public String getIMpTotalHrs() {
			return IMpTotalHrs;
		}
		public void setIMpTotalHrs(String iMpTotalHrs) {
			IMpTotalHrs = iMpTotalHrs;
		}
		public String getImpDate() {
			return ImpDate;
		}
		public void setImpDate(String impDate) {
			ImpDate = impDate;
		}
		public String getImpEarlyOUT() {
			return ImpEarlyOUT;
		}
		public void setImpEarlyOUT(String impEarlyOUT) {
			ImpEarlyOUT = impEarlyOUT;
		}
		public String getImpFirstTimeIn() {
			return ImpFirstTimeIn;
		}
		public void setImpFirstTimeIn(String impFirstTimeIn) {
			ImpFirstTimeIn = impFirstTimeIn;
		}
		public String getImpLastTimeOut() {
			return ImpLastTimeOut;
		}
		public void setImpLastTimeOut(String impLastTimeOut) {
			ImpLastTimeOut = impLastTimeOut;
		}
		public String getImpLateIN() {
			return ImpLateIN;
		}
		public void setImpLateIN(String impLateIN) {
			ImpLateIN = impLateIN;
		}
		public String getImpShftCode() {
			return ImpShftCode;
		}
		public void setImpShftCode(String impShftCode) {
			ImpShftCode = impShftCode;
		}
		public String getEmpcode() {
			return empcode;
		}
		public void setEmpcode(String empcode) {
			this.empcode = empcode;
		}
		public String getSftEndTime() {
			return sftEndTime;
		}
		public void setSftEndTime(String sftEndTime) {
			this.sftEndTime = sftEndTime;
		}
		public String getSftName() {
			return sftName;
		}
		public void setSftName(String sftName) {
			this.sftName = sftName;
		}
		public String getSftStartTime() {
			return sftStartTime;
		}
		public void setSftStartTime(String sftStartTime) {
			this.sftStartTime = sftStartTime;
		}

        
}
