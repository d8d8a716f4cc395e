/*
 * Loads the stored employee details from SQLite into EmployeeDetailsInfo objects.
 * getEmployeeDetails opens the file at dbPath itself, read-write, keeps the handle in the static
 * dbFile field, selects every row of tb_employee_details and copies each column, by name and as
 * text, into a new object per row. The table is filled by EmployeeAccess.insetEmployeeDetails,
 * which replaces its contents with a single row, so after that write the returned list holds one
 * element.
 */
package com.sytario.hrms.db.access;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sytario.hrms.model.EmployeeDetailsInfo;

import java.io.File;
import java.util.ArrayList;

public class EmployeeDetailsAccess {

    /**
     * Fixed absolute path of the app database; this class opens the file directly rather than
     * using SqliteDbHelper.dbFile.
     */
    private final String dbPath = "/data/data/com.sytario.hrms/databases/hrms.sqlite";
    private File database;
    /**
     * Static and reassigned on every getEmployeeDetails call, so all instances share whichever
     * handle was opened last; it is a separate field from EmployeeAccess.dbFile.
     */
    public static SQLiteDatabase dbFile;


    /**
     * Returns a new list, empty when the table has no rows, holding one EmployeeDetailsInfo per
     * row in cursor order.
     */
    public ArrayList<EmployeeDetailsInfo> getEmployeeDetails() {
        // openDatabase throws SQLiteException if the file at dbPath is missing or cannot be
        // opened; the null factory selects the default cursor type.
        dbFile = SQLiteDatabase.openDatabase(dbPath, null,
                SQLiteDatabase.OPEN_READWRITE);

        ArrayList<EmployeeDetailsInfo> employeeDetailsInfos = new ArrayList<>();
        // SELECT * returns the table's own column names, so every name passed to getColumnIndex
        // below must match one of them; an unknown name makes getColumnIndex return -1 and the
        // following getString fails.
        Cursor c = dbFile.rawQuery("SELECT * FROM  tb_employee_details", null);
        // An empty table gives a count of 0 and goes straight to returning the empty list;
        // moveToFirst places the cursor on the first row so the do-while visits each row once.
        if (c != null && c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    EmployeeDetailsInfo employeeDetailsInfo = new EmployeeDetailsInfo();
                    // Every column is read with getString, including numeric-looking ones such as
                    // Age or annualCTC; the writer binds all values as text through
                    // String.valueOf, so that same text comes back. Each setter looks its column
                    // up by name, so the positional order of the writer's insert does not affect
                    // these reads.
                    employeeDetailsInfo.setAccountNo(c.getString(c.getColumnIndex("AccountNo")));
                    employeeDetailsInfo.setAdhaarIssuedDate(c.getString(c.getColumnIndex("AdhaarIssuedDate")));
                    employeeDetailsInfo.setAdhaarIssuePlace(c.getString(c.getColumnIndex("AdhaarIssuePlace")));
                    employeeDetailsInfo.setAdhaarNo(c.getString(c.getColumnIndex("AdhaarNo")));
                    employeeDetailsInfo.setAge(c.getString(c.getColumnIndex("Age")));
                    employeeDetailsInfo.setBankBranch(c.getString(c.getColumnIndex("BankBranch")));
                    employeeDetailsInfo.setBankCode(c.getString(c.getColumnIndex("BankCode")));
                    employeeDetailsInfo.setBloodGroup(c.getString(c.getColumnIndex("BloodGroup")));
                    employeeDetailsInfo.setCaste(c.getString(c.getColumnIndex("Caste")));
                    employeeDetailsInfo.setCategory(c.getString(c.getColumnIndex("Category")));
                    employeeDetailsInfo.setConfirmationDate(c.getString(c.getColumnIndex("ConfirmationDate")));
                    employeeDetailsInfo.setContactPersonCountry(c.getString(c.getColumnIndex("ContactPersonCountry")));
                    employeeDetailsInfo.setContactPersonEmail(c.getString(c.getColumnIndex("ContactPersonEmail")));
                    employeeDetailsInfo.setContactPersonHouse(c.getString(c.getColumnIndex("ContactPersonHouse")));
                    employeeDetailsInfo.setContactPersonMobile(c.getString(c.getColumnIndex("ContactPersonMobile")));
                    employeeDetailsInfo.setContactPersonRelation(c.getString(c.getColumnIndex("ContactPersonRelation")));
                    employeeDetailsInfo.setContactPersonState(c.getString(c.getColumnIndex("ContactPersonState")));
                    employeeDetailsInfo.setContactPersonStreet(c.getString(c.getColumnIndex("ContactPersonStreet")));
                    // Dates come back in whatever text form they were stored in; unlike the
                    // greeting queries in EmployeeAccess, no strftime reformatting is applied
                    // here.
                    employeeDetailsInfo.setDOB(c.getString(c.getColumnIndex("DOB")));
                    employeeDetailsInfo.setDOJ(c.getString(c.getColumnIndex("DOJ")));
                    employeeDetailsInfo.setDOR(c.getString(c.getColumnIndex("DOR")));
                    employeeDetailsInfo.setDOW(c.getString(c.getColumnIndex("DOW")));
                    employeeDetailsInfo.setDepartment(c.getString(c.getColumnIndex("Department")));
                    employeeDetailsInfo.setDesignation(c.getString(c.getColumnIndex("Designation")));
                    employeeDetailsInfo.setDisabled(c.getString(c.getColumnIndex("Disabled")));
                    employeeDetailsInfo.setDivision(c.getString(c.getColumnIndex("Division")));
                    employeeDetailsInfo.setDrivingLicenceIssuedDate(c.getString(c.getColumnIndex("DrivingLicenceIssuedDate")));
                    employeeDetailsInfo.setDrivingLicenceIssuePlace(c.getString(c.getColumnIndex("DrivingLicenceIssuePlace")));
                    employeeDetailsInfo.setDrivingLicenceNo(c.getString(c.getColumnIndex("DrivingLicenceNo")));
                    employeeDetailsInfo.setEPFno(c.getString(c.getColumnIndex("EPFno")));
                    employeeDetailsInfo.setEmployee(c.getString(c.getColumnIndex("Employee")));
                    employeeDetailsInfo.setExperience(c.getString(c.getColumnIndex("Experience")));
                    employeeDetailsInfo.setEmpApproved(c.getString(c.getColumnIndex("empApproved")));
                    employeeDetailsInfo.setEmpExclude(c.getString(c.getColumnIndex("empExclude")));
                    employeeDetailsInfo.setEmpPhoto(c.getString(c.getColumnIndex("empPhoto")));
                    employeeDetailsInfo.setEmpStatus(c.getString(c.getColumnIndex("empStatus")));
                    employeeDetailsInfo.setEmpCode(c.getString(c.getColumnIndex("empCode")));
                    employeeDetailsInfo.setFileNo(c.getString(c.getColumnIndex("FileNo")));
                    employeeDetailsInfo.setGender(c.getString(c.getColumnIndex("Gender")));
                    employeeDetailsInfo.setGrade(c.getString(c.getColumnIndex("Grade")));
                    employeeDetailsInfo.setGratuityNo(c.getString(c.getColumnIndex("GratuityNo")));
                    employeeDetailsInfo.setGroupCompany(c.getString(c.getColumnIndex("GroupCompany")));
                    // Height was stored with its apostrophes and commas removed, so the text read
                    // here lacks them.
                    employeeDetailsInfo.setHeight(c.getString(c.getColumnIndex("Height")));
                    employeeDetailsInfo.setID(c.getString(c.getColumnIndex("ID")));
                    employeeDetailsInfo.setIFSCCode(c.getString(c.getColumnIndex("IFSCCode")));
                    employeeDetailsInfo.setLevelOfGrade(c.getString(c.getColumnIndex("LevelOfGrade")));
                    employeeDetailsInfo.setLocation(c.getString(c.getColumnIndex("Location")));
                    employeeDetailsInfo.setLocationDOJ(c.getString(c.getColumnIndex("LocationDOJ")));
                    employeeDetailsInfo.setMaritalStatus(c.getString(c.getColumnIndex("MaritalStatus")));
                    employeeDetailsInfo.setMonthlyCTC(c.getString(c.getColumnIndex("monthlyCTC")));
                    employeeDetailsInfo.setMonthlyGrossAmount(c.getString(c.getColumnIndex("monthlyGrossAmount")));
                    employeeDetailsInfo.setPanCardIssuedDate(c.getString(c.getColumnIndex("PanCardIssuedDate")));
                    employeeDetailsInfo.setPanCardIssuePlace(c.getString(c.getColumnIndex("PanCardIssuePlace")));
                    employeeDetailsInfo.setPanCardNo(c.getString(c.getColumnIndex("PanCardNo")));
                    employeeDetailsInfo.setPassportIssuedDate(c.getString(c.getColumnIndex("PassportIssuedDate")));
                    employeeDetailsInfo.setPassportIssuePlace(c.getString(c.getColumnIndex("PassportIssuePlace")));
                    employeeDetailsInfo.setPassportNo(c.getString(c.getColumnIndex("PassportNo")));
                    employeeDetailsInfo.setPassportRenewalDate(c.getString(c.getColumnIndex("PassportRenewalDate")));
                    employeeDetailsInfo.setPaymentMode(c.getString(c.getColumnIndex("PaymentMode")));
                    employeeDetailsInfo.setPayRivisionDate(c.getString(c.getColumnIndex("PayRivisionDate")));
                    employeeDetailsInfo.setPayrollGroup(c.getString(c.getColumnIndex("PayrollGroup")));
                    // Addresses likewise come back without apostrophes or commas, because
                    // insetEmployeeDetails strips them before storing.
                    employeeDetailsInfo.setPermanantAddress(c.getString(c.getColumnIndex("PermanantAddress")));
                    employeeDetailsInfo.setPermanantEmail(c.getString(c.getColumnIndex("PermanantEmail")));
                    employeeDetailsInfo.setPermanantMobile(c.getString(c.getColumnIndex("PermanantMobile")));
                    employeeDetailsInfo.setPermanantPhone(c.getString(c.getColumnIndex("PermanantPhone")));
                    employeeDetailsInfo.setPlaceOfBirth(c.getString(c.getColumnIndex("PlaceOfBirth")));
                    employeeDetailsInfo.setPosition(c.getString(c.getColumnIndex("Position")));
                    employeeDetailsInfo.setPreEnrollCode(c.getString(c.getColumnIndex("preEnrollCode")));
                    employeeDetailsInfo.setPresentAddress(c.getString(c.getColumnIndex("PresentAddress")));
                    employeeDetailsInfo.setPresentEmail(c.getString(c.getColumnIndex("PresentEmail")));
                    employeeDetailsInfo.setPresentMobile(c.getString(c.getColumnIndex("PresentMobile")));
                    employeeDetailsInfo.setPresentPhone(c.getString(c.getColumnIndex("PresentPhone")));
                    employeeDetailsInfo.setPromotionDate(c.getString(c.getColumnIndex("PromotionDate")));
                    employeeDetailsInfo.setAnnualCTC(c.getString(c.getColumnIndex("annualCTC")));
                    employeeDetailsInfo.setAnnualGrossAmount(c.getString(c.getColumnIndex("annualGrossAmount")));
                    employeeDetailsInfo.setReligion(c.getString(c.getColumnIndex("Religion")));
                    employeeDetailsInfo.setSalaryStructure(c.getString(c.getColumnIndex("SalaryStructure")));
                    employeeDetailsInfo.setSalutation(c.getString(c.getColumnIndex("Salutation")));
                    employeeDetailsInfo.setSection(c.getString(c.getColumnIndex("Section")));
                    employeeDetailsInfo.setSmoker(c.getString(c.getColumnIndex("Smoker")));
                    employeeDetailsInfo.setUAN(c.getString(c.getColumnIndex("UAN")));
                    employeeDetailsInfo.setVotersIdIssuedDate(c.getString(c.getColumnIndex("VotersIdIssuedDate")));
                    employeeDetailsInfo.setVotersIdIssuePlace(c.getString(c.getColumnIndex("VotersIdIssuePlace")));
                    employeeDetailsInfo.setVotersIdNo(c.getString(c.getColumnIndex("VotersIdNo")));
                    employeeDetailsInfo.setWeight(c.getString(c.getColumnIndex("Weight")));

                    // Added only after every setter has run, so each list element is a fully
                    // filled object for one row.
                    employeeDetailsInfos.add(employeeDetailsInfo);

                } while (c.moveToNext());
            }
        }
        // The handle opened above stays referenced by the static dbFile after this return.
        return employeeDetailsInfos;
    }
}
