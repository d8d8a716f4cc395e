/*
 * Answers the app's employee queries and writes from SQLite, always through the shared
 * SqliteDbHelper.dbFile handle, so that handle must be open before any call. getGreetings and
 * getComingGreetings return tb_employee rows whose empdob, empdow or empdoj month and day fall
 * today or exactly three days ahead, building one EmployeeInfo per row. The insert methods delete
 * every row of their table first and then insert a single new row, so the table holds only that
 * row afterward.
 */
package com.sytario.hrms.db.access;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sytario.hrms.model.EmployeeDetailsInfo;
import com.sytario.hrms.model.EmployeeInfo;
import com.sytario.hrms.retrofit.UserInfo;

import java.util.ArrayList;

/**
 * Reads and writes the app's SQLite tables; the greeting queries go through SqliteDbHelper.dbFile,
 * and the insert methods point the static dbFile field at that same handle.
 */
public class EmployeeAccess {

    /**
     * Fixed absolute location of the hrms.sqlite file, the same path EmployeeDetailsAccess opens
     * directly on each read.
     */
    private final String dbPath = "/data/data/com.sytario.hrms/databases/hrms.sqlite";

    /**
     * Being static, one reference is shared by every instance; only the list-taking
     * insetUserDetails and insetEmployeeDetails assign it.
     */
    public static SQLiteDatabase dbFile;

    /**
     * whatDate must be exactly "empdob", "empdow" or "empdoj"; any other value leaves rs null and
     * returns an empty list, and a null whatDate throws NullPointerException at the first equals.
     */
    public ArrayList<EmployeeInfo> getGreetings(String whatDate) {
        Cursor rs = null;
        ArrayList<EmployeeInfo> greetingsList = new ArrayList<>();
        if (whatDate.equals("empdob")) {
            // Only month and day are compared, so the year is ignored: an empdob of 1990-03-15
            // gives '03-15' and matches every 15 March. SQLite takes 'now' in UTC, so near
            // midnight the compared day can differ from the device's local date. Stored dates must
            // be in a form SQLite's date functions parse, such as YYYY-MM-DD, or strftime yields
            // NULL and the row never matches. The bracketed aliases let getColumnIndex("empDob")
            // find the reformatted 15-03-1990 text.
            rs = SqliteDbHelper.dbFile.rawQuery("select empCode,empName,strftime('%d-%m-%Y',empdob)[empDob],strftime('%d-%m-%Y',empDoj)[empDoj],strftime('%d-%m-%Y',empDow)[empDow],empDesignation,empMobno from tb_employee  where  strftime('%m-%d',empdob)= strftime('%m-%d','now')", null);
        }
        if (whatDate.equals("empdow")) {
            rs = SqliteDbHelper.dbFile.rawQuery("select empCode,empName,strftime('%d-%m-%Y',empdob)[empDob],strftime('%d-%m-%Y',empDoj)[empDoj],strftime('%d-%m-%Y',empDow)[empDow],empDesignation,empMobno from tb_employee  where  strftime('%m-%d',empdow)= strftime('%m-%d','now')", null);
        }
        if (whatDate.equals("empdoj")) {
            rs = SqliteDbHelper.dbFile.rawQuery("select empCode,empName,strftime('%d-%m-%Y',empdob)[empDob],strftime('%d-%m-%Y',empDoj)[empDoj],strftime('%d-%m-%Y',empDow)[empDow],empDesignation,empMobno from tb_employee  where  strftime('%m-%d',empdoj)= strftime('%m-%d','now')", null);
        }
        // With no matches getCount is 0 and the new empty list is returned, never null;
        // moveToFirst places the cursor so the do-while visits each row once.
        if (rs != null && rs.getCount() > 0) {
            if (rs.moveToFirst()) {
                do {
                    EmployeeInfo empinfo = new EmployeeInfo();
                    // Fields are looked up by column name, so these names must match the select
                    // list and its aliases; an unknown name makes getColumnIndex return -1 and the
                    // read then fails.
                    empinfo.setEmpCode(rs.getInt(rs.getColumnIndex("empCode")));
                    empinfo.setEmpName(rs.getString(rs.getColumnIndex("empName")));
                    empinfo.setEmpDob(rs.getString(rs.getColumnIndex("empDob")));
                    empinfo.setEmpDoj(rs.getString(rs.getColumnIndex("empDoj")));
                    empinfo.setEmpDow(rs.getString(rs.getColumnIndex("empDow")));
                    empinfo.setEmpDesignation(rs.getString(rs.getColumnIndex("empDesignation")));
                    // Read with getLong, as a ten-digit mobile number does not fit a 32-bit int.
                    empinfo.setEmpMobno(rs.getLong(rs.getColumnIndex("empMobno")));
                    greetingsList.add(empinfo);
                } while (rs.moveToNext());
            }
        }
        return greetingsList;
    }


    /**
     * Accepts the same whatDate values and returns the same row shape as getGreetings, but matches
     * the month and day three days from now.
     */
    public ArrayList<EmployeeInfo> getComingGreetings(String whatDate) {
        Cursor rs = null;
        ArrayList<EmployeeInfo> greetingsList = new ArrayList<>();
        if (whatDate.equals("empdob")) {
            // The three days are added before the month and day are taken, so month and year ends
            // roll over: on 30 December the comparison is against '01-02'. Only that one day
            // matches, not the days in between.
            rs = SqliteDbHelper.dbFile.rawQuery("select empCode,empName,strftime('%d-%m-%Y',empdob)[empDob],strftime('%d-%m-%Y',empDoj)[empDoj],strftime('%d-%m-%Y',empDow)[empDow],empDesignation,empMobno from tb_employee  where  strftime('%m-%d',empdob)= strftime('%m-%d','now','+3 days')", null);
        }
        if (whatDate.equals("empdow")) {
            rs = SqliteDbHelper.dbFile.rawQuery("select empCode,empName,strftime('%d-%m-%Y',empdob)[empDob],strftime('%d-%m-%Y',empDoj)[empDoj],strftime('%d-%m-%Y',empDow)[empDow],empDesignation,empMobno from tb_employee  where  strftime('%m-%d',empdow)= strftime('%m-%d','now','+3 days')", null);
        }
        if (whatDate.equals("empdoj")) {
            rs = SqliteDbHelper.dbFile.rawQuery("select empCode,empName,strftime('%d-%m-%Y',empdob)[empDob],strftime('%d-%m-%Y',empDoj)[empDoj],strftime('%d-%m-%Y',empDow)[empDow],empDesignation,empMobno from tb_employee  where  strftime('%m-%d',empdoj)= strftime('%m-%d','now','+3 days')", null);
        }
        if (rs != null && rs.getCount() > 0) {
            if (rs.moveToFirst()) {
                do {
                    EmployeeInfo empinfo = new EmployeeInfo();
                    empinfo.setEmpCode(rs.getInt(rs.getColumnIndex("empCode")));
                    empinfo.setEmpName(rs.getString(rs.getColumnIndex("empName")));
                    empinfo.setEmpDob(rs.getString(rs.getColumnIndex("empDob")));
                    empinfo.setEmpDoj(rs.getString(rs.getColumnIndex("empDoj")));
                    empinfo.setEmpDow(rs.getString(rs.getColumnIndex("empDow")));
                    empinfo.setEmpDesignation(rs.getString(rs.getColumnIndex("empDesignation")));
                    empinfo.setEmpMobno(rs.getLong(rs.getColumnIndex("empMobno")));
                    greetingsList.add(empinfo);
                } while (rs.moveToNext());
            }
        }
        return greetingsList;
    }

    /**
     * Only result.get(0) is stored; an empty list throws IndexOutOfBoundsException and further
     * elements are ignored. The DELETE runs before beginTransaction, so it takes effect on its
     * own.
     */
    public void insetUserDetails(ArrayList<UserInfo> result) {
        dbFile = SqliteDbHelper.dbFile;
        dbFile.execSQL("DELETE FROM tbUserDetails");
        dbFile.beginTransaction();
        // With no column list, the nine values must follow the table's column order exactly.
        // String.valueOf turns every value, numbers included, into text, and the ? placeholders
        // bind them, so quotes in a name or password need no escaping.
        dbFile.execSQL("insert into tbUserDetails values (?,?,?,?,?,?,?,?,?)", new Object[]{String.valueOf(result.get(0).getMuhCode()), String.valueOf(result.get(0).getMuhESSP()), String.valueOf(result.get(0).getMuhEmpCode()), String.valueOf(result.get(0).getMuhHR()), String.valueOf(result.get(0).getMuhIsEmployee()), String.valueOf(result.get(0).getMuhMIS()), String.valueOf(result.get(0).getMuhName()), String.valueOf(result.get(0).getMuhPassword()), String.valueOf(result.get(0).getMuhUserRole())});
        // Marking success is what makes endTransaction commit the insert; without this call it
        // would be rolled back.
        dbFile.setTransactionSuccessful();
        dbFile.endTransaction();
    }

    /**
     * Puts userName into muhCode and userePass into muhEmpCode; the remaining columns get their
     * defaults. This overload does not assign the static dbFile field.
     */
    public void insetUserDetails(String userName, String userePass) {
        SqliteDbHelper.dbFile.execSQL("DELETE FROM tbUserDetails");
        SqliteDbHelper.dbFile.beginTransaction();
        SqliteDbHelper.dbFile.execSQL("insert into tbUserDetails(muhCode,muhEmpCode) values (?,?)", new Object[]{String.valueOf(userName), String.valueOf(userePass)});
        SqliteDbHelper.dbFile.setTransactionSuccessful();
        SqliteDbHelper.dbFile.endTransaction();
    }

    /**
     * Builds the single row from result.get(0), so an empty list throws IndexOutOfBoundsException.
     * It returns true whenever it returns, because SQLite failures surface as exceptions rather
     * than as false.
     */
    public boolean insetEmployeeDetails(ArrayList<EmployeeDetailsInfo> result) {
        dbFile = SqliteDbHelper.dbFile;
        dbFile.execSQL("DELETE FROM tb_employee_details");
        // Logs at error level under the tag "Replace string" the permanent address with
        // apostrophes removed; commas remain in the logged text, unlike the stored value.
        Log.e("Replace string", "" + String.valueOf(result.get(0).getPermanantAddress()).replaceAll("'", ""));
        dbFile.beginTransaction();
        // The statement names no columns, so its 88 placeholders and the 88 values below must
        // match the table's column count and order one for one; adding a field means changing the
        // table, the placeholders and this array together. ContactPersonHouse,
        // ContactPersonStreet, Height, PermanantAddress and PresentAddress lose every apostrophe
        // and comma first, so "12, O'Neil Rd" is stored as "12 ONeil Rd".
        dbFile.execSQL("insert into tb_employee_details values (?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?)", new Object[]{
                String.valueOf(result.get(0).getAccountNo()),
                String.valueOf(result.get(0).getAdhaarIssuePlace()),
                String.valueOf(result.get(0).getAdhaarIssuedDate()),
                String.valueOf(result.get(0).getAdhaarNo()),
                String.valueOf(result.get(0).getAge()),
                String.valueOf(result.get(0).getBankBranch()),
                String.valueOf(result.get(0).getBankCode()),
                String.valueOf(result.get(0).getBloodGroup()),
                String.valueOf(result.get(0).getCaste()),
                String.valueOf(result.get(0).getCategory()),
                String.valueOf(result.get(0).getConfirmationDate()),
                String.valueOf(result.get(0).getContactPersonCountry()),
                String.valueOf(result.get(0).getContactPersonEmail()),
                String.valueOf(result.get(0).getContactPersonHouse()).replaceAll("'", "").replaceAll(",", ""),
                String.valueOf(result.get(0).getContactPersonMobile()),
                String.valueOf(result.get(0).getContactPersonName()),
                String.valueOf(result.get(0).getContactPersonPhone()),
                String.valueOf(result.get(0).getContactPersonPin()),
                String.valueOf(result.get(0).getContactPersonRelation()),
                String.valueOf(result.get(0).getContactPersonState()),
                String.valueOf(result.get(0).getContactPersonStreet()).replaceAll("'", "").replaceAll(",", ""),
                String.valueOf(result.get(0).getDOB()),
                String.valueOf(result.get(0).getDOJ()), String.valueOf(result.get(0).getDOR()),
                String.valueOf(result.get(0).getDOW()),
                String.valueOf(result.get(0).getDepartment()),
                String.valueOf(result.get(0).getDesignation()),
                String.valueOf(result.get(0).getDisabled()),
                String.valueOf(result.get(0).getDivision()),
                String.valueOf(result.get(0).getDrivingLicenceIssuePlace()),
                String.valueOf(result.get(0).getDrivingLicenceIssuedDate()),
                String.valueOf(result.get(0).getDrivingLicenceNo()),
                String.valueOf(result.get(0).getEPFno()),
                String.valueOf(result.get(0).getEmployee()),
                String.valueOf(result.get(0).getExperience()),
                String.valueOf(result.get(0).getFileNo()),
                String.valueOf(result.get(0).getGender()),
                String.valueOf(result.get(0).getGrade()),
                String.valueOf(result.get(0).getGratuityNo()),
                String.valueOf(result.get(0).getGroupCompany()),
                String.valueOf(result.get(0).getHeight()).replaceAll("'", "").replaceAll(",", ""),
                String.valueOf(result.get(0).getID()),
                String.valueOf(result.get(0).getIFSCCode()),
                String.valueOf(result.get(0).getLevelOfGrade()),
                String.valueOf(result.get(0).getLocation()),
                String.valueOf(result.get(0).getLocationDOJ()),
                String.valueOf(result.get(0).getMaritalStatus()),
                String.valueOf(result.get(0).getPanCardIssuePlace()),
                String.valueOf(result.get(0).getPanCardIssuedDate()),
                String.valueOf(result.get(0).getPanCardNo()),
                String.valueOf(result.get(0).getPassportIssuePlace()),
                String.valueOf(result.get(0).getPassportIssuedDate()),
                String.valueOf(result.get(0).getPassportNo()),
                String.valueOf(result.get(0).getPassportRenewalDate()),
                String.valueOf(result.get(0).getPayRivisionDate()),
                String.valueOf(result.get(0).getPaymentMode()),
                String.valueOf(result.get(0).getPayrollGroup()),
                String.valueOf(result.get(0).getPermanantAddress()).replaceAll("'", "").replaceAll(",", ""),
                String.valueOf(result.get(0).getPermanantEmail()),
                String.valueOf(result.get(0).getPermanantMobile()),
                String.valueOf(result.get(0).getPermanantPhone()),
                String.valueOf(result.get(0).getPlaceOfBirth()),
                String.valueOf(result.get(0).getPosition()),
                String.valueOf(result.get(0).getPresentAddress()).replaceAll("'", "").replaceAll(",", ""),
                String.valueOf(result.get(0).getPresentEmail()),
                String.valueOf(result.get(0).getPresentMobile()),
                String.valueOf(result.get(0).getPresentPhone()), String.valueOf(result.get(0).getPromotionDate()), String.valueOf(result.get(0).getReligion()), String.valueOf(result.get(0).getSalaryStructure()), String.valueOf(result.get(0).getSalutation()), String.valueOf(result.get(0).getSection()), String.valueOf(result.get(0).getSmoker()), String.valueOf(result.get(0).getUAN()), String.valueOf(result.get(0).getVotersIdIssuePlace()), String.valueOf(result.get(0).getVotersIdIssuedDate()), String.valueOf(result.get(0).getVotersIdNo()), String.valueOf(result.get(0).getWeight()), String.valueOf(result.get(0).getAnnualCTC()), String.valueOf(result.get(0).getAnnualGrossAmount()), String.valueOf(result.get(0).getEmpApproved()), String.valueOf(result.get(0).getEmpCode()), String.valueOf(result.get(0).getEmpExclude()), String.valueOf(result.get(0).getEmpPhoto()), String.valueOf(result.get(0).getEmpStatus()), String.valueOf(result.get(0).getMonthlyCTC()), String.valueOf(result.get(0).getMonthlyGrossAmount()), String.valueOf(result.get(0).getPreEnrollCode())});
        dbFile.setTransactionSuccessful();
        dbFile.endTransaction();
        return true;
    }
}
