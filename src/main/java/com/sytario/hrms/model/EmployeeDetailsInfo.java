/*
 * Groups an employee's personal, contact, document, bank, job and pay details into one object,
 * with every value a String behind a public getter and setter. Nothing is computed or validated:
 * each setter stores its argument unchanged and each getter returns it, so unset values stay null.
 * Related values, such as DOB and Age or monthly and annual amounts, agree only if the caller sets
 * them consistently. There is no explicit constructor and no required order of calls.
 */
package com.sytario.hrms.model;

public class EmployeeDetailsInfo {

 /**
  * Most fields start with a capital letter, and their setters assign without this. because each
  * parameter differs from its field only in case; for example, setApproverName(approverName)
  * writes ApproverName.
  */
 private String ApproverName;
 /**
  * AccountNo, BankBranch, BankCode and IFSCCode are separate strings, and no setter checks that
  * they belong to the same account.
  */
 private String AccountNo;
 /**
  * Each document group (Adhaar, DrivingLicence, PanCard, Passport, VotersId) has its own number,
  * issue place and issued-date strings, and the passport group adds a renewal date. No date format
  * is enforced.
  */
 private String AdhaarIssuePlace;
 private String AdhaarIssuedDate;
 private String AdhaarNo;
 /**
  * Age is stored, not computed, so setting DOB leaves it unchanged, and a record with a new DOB
  * but an old Age keeps both as set.
  */
 private String Age;
 private String BankBranch;
 private String BankCode;
 private String BloodGroup;
 private String Caste;
 private String Category;
 private String ConfirmationDate;
 /**
  * The ContactPerson fields hold a second person's name, relation, phone numbers, email and
  * address parts as independent strings.
  */
 private String ContactPersonCountry;
 private String ContactPersonEmail;
 private String ContactPersonHouse;
 private String ContactPersonMobile;
 private String ContactPersonName;
 private String ContactPersonPin;
 private String ContactPersonRelation;
 private String ContactPersonPhone;
 private String ContactPersonState;
 private String ContactPersonStreet;
 /**
  * DOB, DOJ, DOR and DOW begin with two capitals, so JavaBeans introspection keeps the property
  * name as written: getDOB gives property DOB, not dOB, while getDepartment gives department. Code
  * that looks up properties by name must use that exact case.
  */
 private String DOB;
 private String DOJ;
 private String DOR;
 private String DOW;
 private String Department;
 private String Designation;
 private String Disabled;
 private String Division;
 private String DrivingLicenceIssuePlace;
 private String DrivingLicenceIssuedDate;
 private String DrivingLicenceNo;
 /**
  * EPFno, ID, IFSCCode and UAN follow the same two-capital rule, giving the properties EPFno, ID,
  * IFSCCode and UAN.
  */
 private String EPFno;
 private String Employee;
 private String Experience;
 private String FileNo;
 private String Gender;
 private String Grade;
 private String GratuityNo;
 private String GroupCompany;
 private String Height;
 private String ID;
 private String IFSCCode;
 private String LevelOfGrade;
 private String Location;
 /**
  * LocationDOJ is kept apart from DOJ, and the two are never compared or copied into each other
  * here.
  */
 private String LocationDOJ;
 private String MaritalStatus;
 private String PanCardIssuePlace;
 private String PanCardIssuedDate;
 private String PanCardNo;
 private String PassportIssuePlace;
 private String PassportIssuedDate;
 private String PassportNo;
 private String PassportRenewalDate;
 private String PayRivisionDate;
 private String PaymentMode;
 private String PayrollGroup;
 /**
  * Permanant and Present each have address, email, mobile and phone, forming two parallel sets of
  * four strings, and updating one set never changes the other.
  */
 private String PermanantAddress;
 private String PermanantEmail;
 private String PermanantMobile;
 private String PermanantPhone;
 private String PlaceOfBirth;
 private String Position;
 private String PresentAddress;
 private String PresentEmail;
 private String PresentMobile;
 private String PresentPhone;
 private String PromotionDate;
 private String Religion;
 private String SalaryStructure;
 private String Salutation;
 private String Section;
 private String Smoker;
 private String UAN;
 private String VotersIdIssuePlace;
 private String VotersIdIssuedDate;
 private String VotersIdNo;
 /**
  * Weight shares this declaration with four pay amounts held as strings. setMonthlyCTC never
  * updates annualCTC, and the same holds for the gross pair, so a caller who sets monthly to
  * "50000" must also set annual, for example to "600000", if the two are meant to match.
  */
 private String Weight, monthlyCTC, annualCTC, monthlyGrossAmount, annualGrossAmount;
 
 /**
  * empPhoto is held as a String like every other value, so whatever text is passed in is returned
  * unchanged.
  */
 private String empPhoto;
 /**
  * These status and code values are free text, and the setters enforce no fixed set of allowed
  * values.
  */
 private String empApproved,empCode,empExclude,empStatus,preEnrollCode;
 /**
  * locationAddress is separate from Location, and setting one leaves the other as it was.
  */
 private String locationAddress;
 
 /**
  * Each accessor pair only stores and returns its field, and none trims or validates, so a getter
  * returns the String last passed to its setter, or null if none was passed.
  */
 public String getLocationAddress() {
	return locationAddress;
}
public void setLocationAddress(String locationAddress) {
	this.locationAddress = locationAddress;
}
public String getApproverName() {
	return ApproverName;
}
public void setApproverName(String approverName) {
	ApproverName = approverName;
}
public String getAccountNo() {
	return AccountNo;
}
public void setAccountNo(String accountNo) {
	AccountNo = accountNo;
}
public String getAdhaarIssuePlace() {
	return AdhaarIssuePlace;
}
public void setAdhaarIssuePlace(String adhaarIssuePlace) {
	AdhaarIssuePlace = adhaarIssuePlace;
}
public String getAdhaarIssuedDate() {
	return AdhaarIssuedDate;
}
public void setAdhaarIssuedDate(String adhaarIssuedDate) {
	AdhaarIssuedDate = adhaarIssuedDate;
}
public String getEmpPhoto() {
	return empPhoto;
}
public void setEmpPhoto(String empPhoto) {
	this.empPhoto = empPhoto;
}
public String getAdhaarNo() {
	return AdhaarNo;
}
public void setAdhaarNo(String adhaarNo) {
	AdhaarNo = adhaarNo;
}
public String getAge() {
	return Age;
}
public void setAge(String age) {
	Age = age;
}
public String getBankBranch() {
	return BankBranch;
}
public void setBankBranch(String bankBranch) {
	BankBranch = bankBranch;
}
public String getBankCode() {
	return BankCode;
}
public void setBankCode(String bankCode) {
	BankCode = bankCode;
}
public String getBloodGroup() {
	return BloodGroup;
}
public void setBloodGroup(String bloodGroup) {
	BloodGroup = bloodGroup;
}
public String getCaste() {
	return Caste;
}
public void setCaste(String caste) {
	Caste = caste;
}
public String getCategory() {
	return Category;
}
public void setCategory(String category) {
	Category = category;
}
public String getConfirmationDate() {
	return ConfirmationDate;
}
public void setConfirmationDate(String confirmationDate) {
	ConfirmationDate = confirmationDate;
}
public String getContactPersonCountry() {
	return ContactPersonCountry;
}
public void setContactPersonCountry(String contactPersonCountry) {
	ContactPersonCountry = contactPersonCountry;
}
public String getContactPersonEmail() {
	return ContactPersonEmail;
}
public void setContactPersonEmail(String contactPersonEmail) {
	ContactPersonEmail = contactPersonEmail;
}
public String getContactPersonHouse() {
	return ContactPersonHouse;
}
public void setContactPersonHouse(String contactPersonHouse) {
	ContactPersonHouse = contactPersonHouse;
}
public String getContactPersonMobile() {
	return ContactPersonMobile;
}
public void setContactPersonMobile(String contactPersonMobile) {
	ContactPersonMobile = contactPersonMobile;
}
public String getContactPersonRelation() {
	return ContactPersonRelation;
}
public void setContactPersonRelation(String contactPersonRelation) {
	ContactPersonRelation = contactPersonRelation;
}
public String getContactPersonState() {
	return ContactPersonState;
}
public void setContactPersonState(String contactPersonState) {
	ContactPersonState = contactPersonState;
}
public String getContactPersonStreet() {
	return ContactPersonStreet;
}
public void setContactPersonStreet(String contactPersonStreet) {
	ContactPersonStreet = contactPersonStreet;
}
/**
 * No parsing happens, so a value like "01-02-1990" comes back in exactly the form it was set.
 */
public String getDOB() {
	return DOB;
}
public void setDOB(String dob) {
	DOB = dob;
}
public String getDOJ() {
	return DOJ;
}
public void setDOJ(String doj) {
	DOJ = doj;
}
public String getDOR() {
	return DOR;
}
public void setDOR(String dor) {
	DOR = dor;
}
public String getDOW() {
	return DOW;
}
public void setDOW(String dow) {
	DOW = dow;
}
public String getDepartment() {
	return Department;
}
public void setDepartment(String department) {
	Department = department;
}
public String getDesignation() {
	return Designation;
}
public void setDesignation(String designation) {
	Designation = designation;
}
public String getDisabled() {
	return Disabled;
}
public void setDisabled(String disabled) {
	Disabled = disabled;
}
public String getDivision() {
	return Division;
}
public void setDivision(String division) {
	Division = division;
}
public String getDrivingLicenceIssuePlace() {
	return DrivingLicenceIssuePlace;
}
public void setDrivingLicenceIssuePlace(String drivingLicenceIssuePlace) {
	DrivingLicenceIssuePlace = drivingLicenceIssuePlace;
}
public String getDrivingLicenceIssuedDate() {
	return DrivingLicenceIssuedDate;
}
public void setDrivingLicenceIssuedDate(String drivingLicenceIssuedDate) {
	DrivingLicenceIssuedDate = drivingLicenceIssuedDate;
}
public String getDrivingLicenceNo() {
	return DrivingLicenceNo;
}
public void setDrivingLicenceNo(String drivingLicenceNo) {
	DrivingLicenceNo = drivingLicenceNo;
}
public String getEPFno() {
	return EPFno;
}
public void setEPFno(String ePFno) {
	EPFno = ePFno;
}
public String getEmployee() {
	return Employee;
}
public void setEmployee(String employee) {
	Employee = employee;
}
public String getExperience() {
	return Experience;
}
public void setExperience(String experience) {
	Experience = experience;
}
public String getFileNo() {
	return FileNo;
}
public void setFileNo(String fileNo) {
	FileNo = fileNo;
}
public String getGender() {
	return Gender;
}
public void setGender(String gender) {
	Gender = gender;
}
public String getGrade() {
	return Grade;
}
public void setGrade(String grade) {
	Grade = grade;
}
public String getGratuityNo() {
	return GratuityNo;
}
public void setGratuityNo(String gratuityNo) {
	GratuityNo = gratuityNo;
}
public String getGroupCompany() {
	return GroupCompany;
}
public void setGroupCompany(String groupCompany) {
	GroupCompany = groupCompany;
}
public String getHeight() {
	return Height;
}
public void setHeight(String height) {
	Height = height;
}
/**
 * getID returns the ID string only, and nothing ties it to empCode or Employee, which are set
 * separately.
 */
public String getID() {
	return ID;
}
public void setID(String id) {
	ID = id;
}
public String getIFSCCode() {
	return IFSCCode;
}
public void setIFSCCode(String iFSCCode) {
	IFSCCode = iFSCCode;
}
public String getLevelOfGrade() {
	return LevelOfGrade;
}
public void setLevelOfGrade(String levelOfGrade) {
	LevelOfGrade = levelOfGrade;
}
public String getLocation() {
	return Location;
}
public void setLocation(String location) {
	Location = location;
}
/**
 * getLocationDOJ yields the bean property locationDOJ, because only the first letter is lowered
 * when the second letter is lower-case.
 */
public String getLocationDOJ() {
	return LocationDOJ;
}
public void setLocationDOJ(String locationDoj) {
	LocationDOJ = locationDoj;
}
public String getMaritalStatus() {
	return MaritalStatus;
}
public void setMaritalStatus(String maritalStatus) {
	MaritalStatus = maritalStatus;
}
public String getPanCardIssuePlace() {
	return PanCardIssuePlace;
}
public void setPanCardIssuePlace(String panCardIssuePlace) {
	PanCardIssuePlace = panCardIssuePlace;
}
public String getPanCardIssuedDate() {
	return PanCardIssuedDate;
}
public void setPanCardIssuedDate(String panCardIssuedDate) {
	PanCardIssuedDate = panCardIssuedDate;
}
public String getPanCardNo() {
	return PanCardNo;
}
public void setPanCardNo(String panCardNo) {
	PanCardNo = panCardNo;
}
public String getPassportIssuePlace() {
	return PassportIssuePlace;
}
public void setPassportIssuePlace(String passportIssuePlace) {
	PassportIssuePlace = passportIssuePlace;
}
public String getPassportIssuedDate() {
	return PassportIssuedDate;
}
public void setPassportIssuedDate(String passportIssuedDate) {
	PassportIssuedDate = passportIssuedDate;
}
public String getPassportNo() {
	return PassportNo;
}
public void setPassportNo(String passportNo) {
	PassportNo = passportNo;
}
public String getPassportRenewalDate() {
	return PassportRenewalDate;
}
public void setPassportRenewalDate(String passportRenewalDate) {
	PassportRenewalDate = passportRenewalDate;
}
public String getPayRivisionDate() {
	return PayRivisionDate;
}
public void setPayRivisionDate(String payRivisionDate) {
	PayRivisionDate = payRivisionDate;
}
public String getPaymentMode() {
	return PaymentMode;
}
public void setPaymentMode(String paymentMode) {
	PaymentMode = paymentMode;
}
public String getPayrollGroup() {
	return PayrollGroup;
}
public void setPayrollGroup(String payrollGroup) {
	PayrollGroup = payrollGroup;
}
public String getPermanantAddress() {
	return PermanantAddress;
}
public void setPermanantAddress(String permanantAddress) {
	PermanantAddress = permanantAddress;
}
public String getPermanantEmail() {
	return PermanantEmail;
}
public void setPermanantEmail(String permanantEmail) {
	PermanantEmail = permanantEmail;
}
public String getPermanantMobile() {
	return PermanantMobile;
}
public void setPermanantMobile(String permanantMobile) {
	PermanantMobile = permanantMobile;
}
public String getPermanantPhone() {
	return PermanantPhone;
}
public void setPermanantPhone(String permanantPhone) {
	PermanantPhone = permanantPhone;
}
public String getPlaceOfBirth() {
	return PlaceOfBirth;
}
public void setPlaceOfBirth(String placeOfBirth) {
	PlaceOfBirth = placeOfBirth;
}
public String getPosition() {
	return Position;
}
public void setPosition(String position) {
	Position = position;
}
public String getPresentAddress() {
	return PresentAddress;
}
public void setPresentAddress(String presentAddress) {
	PresentAddress = presentAddress;
}
public String getPresentEmail() {
	return PresentEmail;
}
public void setPresentEmail(String presentEmail) {
	PresentEmail = presentEmail;
}
public String getPresentMobile() {
	return PresentMobile;
}
public void setPresentMobile(String presentMobile) {
	PresentMobile = presentMobile;
}
public String getPresentPhone() {
	return PresentPhone;
}
public void setPresentPhone(String presentPhone) {
	PresentPhone = presentPhone;
}
public String getPromotionDate() {
	return PromotionDate;
}
public void setPromotionDate(String promotionDate) {
	PromotionDate = promotionDate;
}
public String getReligion() {
	return Religion;
}
public void setReligion(String religion) {
	Religion = religion;
}
/**
 * The getter for SalaryStructure is declared here while its setter comes after the pay-amount
 * accessors, and both act on the same field.
 */
public String getSalaryStructure() {
	return SalaryStructure;
}

public String getWeight() {
	return Weight;
}
public void setWeight(String weight) {
	Weight = weight;
}
/**
 * annualCTC and the other lower-case pay fields share their parameter's exact name, so the setters
 * need this. to reach the field; without it the parameter would be assigned to itself and the
 * field would stay null.
 */
public String getAnnualCTC() {
	return annualCTC;
}
public void setAnnualCTC(String annualCTC) {
	this.annualCTC = annualCTC;
}
public String getAnnualGrossAmount() {
	return annualGrossAmount;
}
public void setAnnualGrossAmount(String annualGrossAmount) {
	this.annualGrossAmount = annualGrossAmount;
}
public String getMonthlyCTC() {
	return monthlyCTC;
}
public void setMonthlyCTC(String monthlyCTC) {
	this.monthlyCTC = monthlyCTC;
}
public String getMonthlyGrossAmount() {
	return monthlyGrossAmount;
}
public void setMonthlyGrossAmount(String monthlyGrossAmount) {
	this.monthlyGrossAmount = monthlyGrossAmount;
}
public void setSalaryStructure(String salaryStructure) {
	SalaryStructure = salaryStructure;
}
public String getSalutation() {
	return Salutation;
}
public void setSalutation(String salutation) {
	Salutation = salutation;
}
public String getSection() {
	return Section;
}
public void setSection(String section) {
	Section = section;
}
public String getSmoker() {
	return Smoker;
}
public void setSmoker(String smoker) {
	Smoker = smoker;
}
public String getUAN() {
	return UAN;
}
public void setUAN(String uAN) {
	UAN = uAN;
}
public String getVotersIdIssuePlace() {
	return VotersIdIssuePlace;
}
public void setVotersIdIssuePlace(String votersIdIssuePlace) {
	VotersIdIssuePlace = votersIdIssuePlace;
}
public String getVotersIdIssuedDate() {
	return VotersIdIssuedDate;
}
public void setVotersIdIssuedDate(String votersIdIssuedDate) {
	VotersIdIssuedDate = votersIdIssuedDate;
}
public String getVotersIdNo() {
	return VotersIdNo;
}
public void setVotersIdNo(String votersIdNo) {
	VotersIdNo = votersIdNo;
}
/**
 * empApproved, empExclude and empStatus are independent, so marking a record approved does not
 * change its status or exclusion value.
 */
public String getEmpApproved() {
	return empApproved;
}
public void setEmpApproved(String empApproved) {
	this.empApproved = empApproved;
}
public String getEmpCode() {
	return empCode;
}
public void setEmpCode(String empCode) {
	this.empCode = empCode;
}
public String getEmpExclude() {
	return empExclude;
}
public void setEmpExclude(String empExclude) {
	this.empExclude = empExclude;
}
public String getEmpStatus() {
	return empStatus;
}
public void setEmpStatus(String empStatus) {
	this.empStatus = empStatus;
}
public String getPreEnrollCode() {
	return preEnrollCode;
}
public void setPreEnrollCode(String preEnrollCode) {
	this.preEnrollCode = preEnrollCode;
}
/**
 * These ContactPerson accessors sit after the rest of the class but work like the other
 * ContactPerson pairs.
 */
public String getContactPersonName() {
	return ContactPersonName;
}
public void setContactPersonName(String contactPersonName) {
	ContactPersonName = contactPersonName;
}
public String getContactPersonPin() {
	return ContactPersonPin;
}
public void setContactPersonPin(String contactPersonPin) {
	ContactPersonPin = contactPersonPin;
}
public String getContactPersonPhone() {
	return ContactPersonPhone;
}
public void setContactPersonPhone(String contactPersonPhone) {
	ContactPersonPhone = contactPersonPhone;
}


}
