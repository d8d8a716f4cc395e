/*
 * Holds one employee directory entry: organisational placement, contact details, a live status
 * with its code, date and message, a photo string, and a group company with an int count. Each
 * setter stores its argument as given and each getter returns it, no value is derived from
 * another, and there is no required call order.
 */
package com.sytario.hrms.model;

public class EmployeedirectoryInfo {
	
	/**
	 * Company and GroupCompany are separate strings that nothing relates, and GroupCompanyCount is
	 * not computed from GroupCompany.
	 */
	private String Company,Location,Department,Designation,Email,LiveStatusCode,LiveStatus,GroupCompany,LiveStatusDate,Photo;
	private String empCode,LiveMessage,Mobile,empName,empUserCode;
	/**
	 * GroupCompanyCount is an int, so an instance never given a count reads 0, which looks the
	 * same as a real count of zero, while every String field reads null when unset.
	 */
	private int GroupCompanyCount;
	

	
	public int getGroupCompanyCount() {
		return GroupCompanyCount;
	}
	public void setGroupCompanyCount(int groupCompanyCount) {
		GroupCompanyCount = groupCompanyCount;
	}
	public String getCompany() {
		return Company;
	}
	public void setCompany(String company) {
		Company = company;
	}
	
	public String getDepartment() {
		return Department;
	}
	public void setDepartment(String department) {
		Department = department;
	}
	public String getGroupCompany() {
		return GroupCompany;
	}
	public void setGroupCompany(String groupCompany) {
		GroupCompany = groupCompany;
	}
	public String getLiveStatusDate() {
		return LiveStatusDate;
	}
	public void setLiveStatusDate(String liveStatusDate) {
		LiveStatusDate = liveStatusDate;
	}
	public String getLocation() {
		return Location;
	}
	public void setLocation(String location) {
		Location = location;
	}
	public String getDesignation() {
		return Designation;
	}
	public void setDesignation(String designation) {
		Designation = designation;
	}
	
	public String getEmail() {
		return Email;
	}
	public void setEmail(String email) {
		Email = email;
	}
	
	public String getLiveMessage() {
		return LiveMessage;
	}
	public void setLiveMessage(String liveMessage) {
		LiveMessage = liveMessage;
	}
	/**
	 * LiveStatus, LiveStatusCode, LiveStatusDate and LiveMessage are set independently, so
	 * changing the status does not clear or update the date or message.
	 */
	public String getLiveStatus() {
		return LiveStatus;
	}
	public void setLiveStatus(String liveStatus) {
		LiveStatus = liveStatus;
	}
	public String getLiveStatusCode() {
		return LiveStatusCode;
	}
	public void setLiveStatusCode(String liveStatusCode) {
		LiveStatusCode = liveStatusCode;
	}
	public String getMobile() {
		return Mobile;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public String getPhoto() {
		return Photo;
	}
	public void setPhoto(String photo) {
		Photo = photo;
	}
	public String getEmpCode() {
		return empCode;
	}
	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}
	public String getEmpName() {
		return empName;
	}
	public void setEmpName(String empName) {
		this.empName = empName;
	}
	public String getEmpUserCode() {
		return empUserCode;
	}
	public void setEmpUserCode(String empUserCode) {
		this.empUserCode = empUserCode;
	}

}
