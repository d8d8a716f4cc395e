/*
 * Reads and rewrites a local SQLite employee directory. tb_employeeDirectory holds individual
 * employees, tb_GroupCompanies holds employees tagged by group company, and tb_sync_table records
 * when the group company data was last refreshed. Each reader runs one SQL query, walks the Cursor
 * from its first row, and copies named columns into new EmployeedirectoryInfo objects or plain
 * strings; it returns an empty list when no rows match. Each insert method deletes every row of
 * its table, then adds the given list inside a transaction, so a reload replaces the table's
 * contents. Four methods open their own handle from dbPath into the static dbFile; the rest use
 * SqliteDbHelper.dbFile, which must already hold an open database.
 */
package com.sytario.hrms.db.access;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sytario.hrms.model.EmployeedirectoryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the fixed path, instances keep no state of their own, so any instance behaves the
 * same. The only state shared between calls and instances is the static dbFile handle.
 */
public class DirectoryAccess {

    /**
     * Static, so every instance sees the handle most recently opened by getAllEmployeeDetails,
     * insertAllEmployee, getDesignationNames or getDepartmentNames. Each of those calls replaces
     * it with a newly opened handle rather than reusing the previous one.
     */
    public static SQLiteDatabase dbFile;
    /**
     * Absolute location of the database file inside the app's private data directory. It is used
     * only for the four methods that open their own handle.
     */
    private final String dbPath = "/data/data/com.sytario.hrms/databases/hrms.sqlite";

    /**
     * Opens nothing; every method obtains its database handle at call time.
     */
    public DirectoryAccess() {
    }

    /**
     * Returns every tb_employeeDirectory row as an object with eleven columns copied in, including
     * Photo, and sorted by empName. Columns such as LiveStatus and Location are not read here.
     */
    public List<EmployeedirectoryInfo> getAllEmployeeDetails() {
        EmployeedirectoryInfo mDirectoryInfo;
        // OPEN_READWRITE without CREATE_IF_NECESSARY throws SQLiteException when no file exists at
        // dbPath, so the database must already be in place before this runs.
        dbFile = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);

        List<EmployeedirectoryInfo> mEmployeeeInfoList = new ArrayList<>();

        String query = "SELECT * FROM tb_employeeDirectory ORDER BY empName";

        Cursor mCursor = dbFile.rawQuery(query, null);

        // With zero rows, getCount() fails the check, the loop is skipped and an empty list is
        // returned. moveToFirst positions the cursor so the do-while reads row one before
        // advancing with moveToNext.
        if ((mCursor != null) && (mCursor.getCount() > 0) && mCursor.moveToFirst()) {

            do {
                mDirectoryInfo = new EmployeedirectoryInfo();

                // getColumnIndex returns -1 for a name absent from the result set, so every column
                // name read in this loop must exist in the table as spelled.
                mDirectoryInfo.setEmpName(mCursor.getString(mCursor.getColumnIndex("empName")));

                mDirectoryInfo.setEmail(mCursor.getString(mCursor.getColumnIndex("Email")));

                mDirectoryInfo.setEmpCode(mCursor.getString(mCursor.getColumnIndex("empCode")));

                mDirectoryInfo.setEmpUserCode(mCursor.getString(mCursor.getColumnIndex("empUserCode")));

                mDirectoryInfo.setMobile(mCursor.getString(mCursor.getColumnIndex("Mobile")));

                mDirectoryInfo.setDesignation(mCursor.getString(mCursor.getColumnIndex("Designation")));

                mDirectoryInfo.setPhoto(mCursor.getString(mCursor.getColumnIndex("Photo")));

                mDirectoryInfo.setLiveMessage(mCursor.getString(mCursor.getColumnIndex("LiveMessage")));

                mDirectoryInfo.setCompany(mCursor.getString(mCursor.getColumnIndex("Company")));

                mDirectoryInfo.setGroupCompany(mCursor.getString(mCursor.getColumnIndex("GroupCompany")));

                mDirectoryInfo.setDepartment(mCursor.getString(mCursor.getColumnIndex("Department")));


                // A fresh object is built per row, so list entries never share state; for three
                // matching rows, the list holds three distinct objects.
                mEmployeeeInfoList.add(mDirectoryInfo);
            } while (mCursor.moveToNext());
        }

        // Logs only the result count, at error level, and has no effect on the returned list.
        Log.e("team Size ", "" + mEmployeeeInfoList.size());

        return mEmployeeeInfoList;
    }


    /**
     * Reads from tb_GroupCompanies rather than tb_employeeDirectory and keeps only rows whose
     * GroupCompany equals the argument, sorted by empName. Ten columns are copied; Photo is not
     * read, matching insertGroupCompanies_Employees, which stores no photo.
     */
    public List<EmployeedirectoryInfo> getAllGroupCompanyEmployeeDetails(String groupCompany) {
        EmployeedirectoryInfo mDirectoryInfo;

        List<EmployeedirectoryInfo> mEmployeeeInfoList = new ArrayList<>();

        String query = "SELECT * FROM tb_GroupCompanies where GroupCompany = ? ORDER BY empName";

        // The value is bound as a parameter, so quotes in it are never parsed as SQL.
        // String.valueOf turns a null argument into the text null, which matches only rows holding
        // that literal text.
        Cursor mCursor = SqliteDbHelper.dbFile.rawQuery(query, new String[]{String.valueOf(groupCompany)});

        if ((mCursor != null) && (mCursor.getCount() > 0) && mCursor.moveToFirst()) {

            do {
                mDirectoryInfo = new EmployeedirectoryInfo();

                mDirectoryInfo.setEmpName(mCursor.getString(mCursor.getColumnIndex("empName")));

                mDirectoryInfo.setEmail(mCursor.getString(mCursor.getColumnIndex("Email")));

                mDirectoryInfo.setEmpCode(mCursor.getString(mCursor.getColumnIndex("empCode")));

                mDirectoryInfo.setEmpUserCode(mCursor.getString(mCursor.getColumnIndex("empUserCode")));

                mDirectoryInfo.setMobile(mCursor.getString(mCursor.getColumnIndex("Mobile")));

                mDirectoryInfo.setDesignation(mCursor.getString(mCursor.getColumnIndex("Designation")));

                mDirectoryInfo.setLiveMessage(mCursor.getString(mCursor.getColumnIndex("LiveMessage")));

                mDirectoryInfo.setCompany(mCursor.getString(mCursor.getColumnIndex("Company")));

                mDirectoryInfo.setGroupCompany(mCursor.getString(mCursor.getColumnIndex("GroupCompany")));

                mDirectoryInfo.setDepartment(mCursor.getString(mCursor.getColumnIndex("Department")));


                mEmployeeeInfoList.add(mDirectoryInfo);
            } while (mCursor.moveToNext());
        }

        Log.e("team Size ", "" + mEmployeeeInfoList.size());

        return mEmployeeeInfoList;
    }


    /**
     * Returns one object per distinct GroupCompany with its row count, sorted by name. For
     * example, rows tagged A, A and B yield A with count 2, then B with count 1. No other fields
     * are set.
     */
    public List<EmployeedirectoryInfo> getGroupCompanyDetails() {
        EmployeedirectoryInfo mDirectoryInfo;

        List<EmployeedirectoryInfo> mEmployeeeInfoList = new ArrayList<>();

        String query = "SELECT GroupCompany,Count(GroupCompany) FROM tb_GroupCompanies Group by GroupCompany ORDER BY GroupCompany";

        Cursor mCursor = SqliteDbHelper.dbFile.rawQuery(query, null);

        if ((mCursor != null) && (mCursor.getCount() > 0) && mCursor.moveToFirst()) {

            do {
                mDirectoryInfo = new EmployeedirectoryInfo();

                mDirectoryInfo.setGroupCompany(mCursor.getString(mCursor.getColumnIndex("GroupCompany")));

                // Without an AS alias, SQLite names the column after the expression text, so this
                // lookup string must match the spelling in the query exactly.
                mDirectoryInfo.setGroupCompanyCount(mCursor.getInt(mCursor.getColumnIndex("Count(GroupCompany)")));

                mEmployeeeInfoList.add(mDirectoryInfo);
            } while (mCursor.moveToNext());
        }

        Log.e("team Size ", "" + mEmployeeeInfoList.size());

        return mEmployeeeInfoList;

    }


    /**
     * Returns each distinct Designation of tb_employeeDirectory in sorted order, wrapped in an
     * object with only the designation set; a NULL designation becomes one entry whose value is
     * null.
     */
    public ArrayList<EmployeedirectoryInfo> getDesignationFilter() {
        EmployeedirectoryInfo mDirectoryInfo;
        ArrayList<EmployeedirectoryInfo> mEmployeelist = new ArrayList<>();


        String query = "SELECT distinct Designation FROM tb_employeeDirectory  ORDER BY Designation";

        Cursor mCursor = SqliteDbHelper.dbFile.rawQuery(query, null);

        if ((mCursor != null) && (mCursor.getCount() > 0) && mCursor.moveToFirst()) {

            do {
                mDirectoryInfo = new EmployeedirectoryInfo();

                mDirectoryInfo.setDesignation(mCursor.getString(mCursor.getColumnIndex("Designation")));

                mEmployeelist.add(mDirectoryInfo);

            } while (mCursor.moveToNext());

        }

        Log.e("team Size ", "" + mEmployeelist.size());

        return mEmployeelist;
    }

    /**
     * Returns every employee whose Designation equals the argument, with the same eleven columns
     * as getAllEmployeeDetails.
     */
    public List<EmployeedirectoryInfo> getDesignationFilterby(String Designation) {
        EmployeedirectoryInfo mDirectoryInfo;
        List<EmployeedirectoryInfo> mEmployeelist = new ArrayList<>();


        // Every matching row has the same Designation, so this ORDER BY leaves the relative order
        // of rows to SQLite.
        String query = "SELECT * FROM tb_employeeDirectory  where Designation = ? ORDER BY Designation";

        Cursor mCursor = SqliteDbHelper.dbFile.rawQuery(query, new String[]{String.valueOf(Designation)});

        if ((mCursor != null) && (mCursor.getCount() > 0) && mCursor.moveToFirst()) {

            do {

                mDirectoryInfo = new EmployeedirectoryInfo();

                mDirectoryInfo.setEmpName(mCursor.getString(mCursor.getColumnIndex("empName")));

                mDirectoryInfo.setEmail(mCursor.getString(mCursor.getColumnIndex("Email")));

                mDirectoryInfo.setEmpCode(mCursor.getString(mCursor.getColumnIndex("empCode")));

                mDirectoryInfo.setEmpUserCode(mCursor.getString(mCursor.getColumnIndex("empUserCode")));

                mDirectoryInfo.setMobile(mCursor.getString(mCursor.getColumnIndex("Mobile")));

                mDirectoryInfo.setDesignation(mCursor.getString(mCursor.getColumnIndex("Designation")));

                mDirectoryInfo.setPhoto(mCursor.getString(mCursor.getColumnIndex("Photo")));

                mDirectoryInfo.setLiveMessage(mCursor.getString(mCursor.getColumnIndex("LiveMessage")));

                mDirectoryInfo.setCompany(mCursor.getString(mCursor.getColumnIndex("Company")));

                mDirectoryInfo.setGroupCompany(mCursor.getString(mCursor.getColumnIndex("GroupCompany")));

                mDirectoryInfo.setDepartment(mCursor.getString(mCursor.getColumnIndex("Department")));


                mEmployeelist.add(mDirectoryInfo);


            } while (mCursor.moveToNext());

        }

        Log.e("team Size ", "" + mEmployeelist.size());

        return mEmployeelist;
    }


    /**
     * Same filter as getAllGroupCompanyEmployeeDetails, but applied to tb_employeeDirectory, and
     * it also copies Photo.
     */
    public List<EmployeedirectoryInfo> getGroupCompanyFilterby(String GroupCompanyFilter) {
        EmployeedirectoryInfo mDirectoryInfo;
        List<EmployeedirectoryInfo> mEmployeelist = new ArrayList<>();


        String query = "SELECT * FROM tb_employeeDirectory  where GroupCompany = ? ORDER BY empName";

        Cursor mCursor = SqliteDbHelper.dbFile.rawQuery(query, new String[]{String.valueOf(GroupCompanyFilter)});

        if ((mCursor != null) && (mCursor.getCount() > 0) && mCursor.moveToFirst()) {

            do {
                mDirectoryInfo = new EmployeedirectoryInfo();

                mDirectoryInfo.setEmpName(mCursor.getString(mCursor.getColumnIndex("empName")));

                mDirectoryInfo.setEmail(mCursor.getString(mCursor.getColumnIndex("Email")));

                mDirectoryInfo.setEmpCode(mCursor.getString(mCursor.getColumnIndex("empCode")));

                mDirectoryInfo.setEmpUserCode(mCursor.getString(mCursor.getColumnIndex("empUserCode")));

                mDirectoryInfo.setMobile(mCursor.getString(mCursor.getColumnIndex("Mobile")));

                mDirectoryInfo.setDesignation(mCursor.getString(mCursor.getColumnIndex("Designation")));

                mDirectoryInfo.setPhoto(mCursor.getString(mCursor.getColumnIndex("Photo")));

                mDirectoryInfo.setLiveMessage(mCursor.getString(mCursor.getColumnIndex("LiveMessage")));

                mDirectoryInfo.setCompany(mCursor.getString(mCursor.getColumnIndex("Company")));

                mDirectoryInfo.setGroupCompany(mCursor.getString(mCursor.getColumnIndex("GroupCompany")));

                mDirectoryInfo.setDepartment(mCursor.getString(mCursor.getColumnIndex("Department")));


                mEmployeelist.add(mDirectoryInfo);


            } while (mCursor.moveToNext());


        }

        Log.e("team Size ", "" + mEmployeelist.size());

        return mEmployeelist;
    }

    /**
     * Returns employees whose Department equals the argument, sorted by empName, with the
     * eleven-column mapping used throughout.
     */
    public List<EmployeedirectoryInfo> getDepartmentFilterby(String DepartmentFilter) {
        EmployeedirectoryInfo mDirectoryInfo;
        List<EmployeedirectoryInfo> mEmployeelist = new ArrayList<>();


        String query = "SELECT * FROM tb_employeeDirectory  where Department = ? ORDER BY empName";

        Cursor mCursor = SqliteDbHelper.dbFile.rawQuery(query, new String[]{String.valueOf(DepartmentFilter)});

        if ((mCursor != null) && (mCursor.getCount() > 0) && mCursor.moveToFirst()) {

            do {

                mDirectoryInfo = new EmployeedirectoryInfo();

                mDirectoryInfo.setEmpName(mCursor.getString(mCursor.getColumnIndex("empName")));

                mDirectoryInfo.setEmail(mCursor.getString(mCursor.getColumnIndex("Email")));

                mDirectoryInfo.setEmpCode(mCursor.getString(mCursor.getColumnIndex("empCode")));

                mDirectoryInfo.setEmpUserCode(mCursor.getString(mCursor.getColumnIndex("empUserCode")));

                mDirectoryInfo.setMobile(mCursor.getString(mCursor.getColumnIndex("Mobile")));

                mDirectoryInfo.setDesignation(mCursor.getString(mCursor.getColumnIndex("Designation")));

                mDirectoryInfo.setPhoto(mCursor.getString(mCursor.getColumnIndex("Photo")));

                mDirectoryInfo.setLiveMessage(mCursor.getString(mCursor.getColumnIndex("LiveMessage")));

                mDirectoryInfo.setCompany(mCursor.getString(mCursor.getColumnIndex("Company")));

                mDirectoryInfo.setGroupCompany(mCursor.getString(mCursor.getColumnIndex("GroupCompany")));

                mDirectoryInfo.setDepartment(mCursor.getString(mCursor.getColumnIndex("Department")));


                mEmployeelist.add(mDirectoryInfo);


            } while (mCursor.moveToNext());

        }

        Log.e("team Size ", "" + mEmployeelist.size());

        return mEmployeelist;
    }


    /**
     * Returns employees whose Company equals the argument, sorted by empName; a null argument
     * binds as the text null.
     */
    public List<EmployeedirectoryInfo> getCompanyFilterby(String CompanyFilter) {
        EmployeedirectoryInfo mDirectoryInfo;
        List<EmployeedirectoryInfo> mEmployeelist = new ArrayList<>();


        String query = "SELECT * FROM tb_employeeDirectory  where Company = ? ORDER BY empName";

        Cursor mCursor = SqliteDbHelper.dbFile.rawQuery(query, new String[]{String.valueOf(CompanyFilter)});

        if ((mCursor != null) && (mCursor.getCount() > 0) && mCursor.moveToFirst()) {

            do {
                mDirectoryInfo = new EmployeedirectoryInfo();

                mDirectoryInfo.setEmpName(mCursor.getString(mCursor.getColumnIndex("empName")));

                mDirectoryInfo.setEmail(mCursor.getString(mCursor.getColumnIndex("Email")));

                mDirectoryInfo.setEmpCode(mCursor.getString(mCursor.getColumnIndex("empCode")));

                mDirectoryInfo.setEmpUserCode(mCursor.getString(mCursor.getColumnIndex("empUserCode")));

                mDirectoryInfo.setMobile(mCursor.getString(mCursor.getColumnIndex("Mobile")));

                mDirectoryInfo.setDesignation(mCursor.getString(mCursor.getColumnIndex("Designation")));

                mDirectoryInfo.setPhoto(mCursor.getString(mCursor.getColumnIndex("Photo")));

                mDirectoryInfo.setLiveMessage(mCursor.getString(mCursor.getColumnIndex("LiveMessage")));

                mDirectoryInfo.setCompany(mCursor.getString(mCursor.getColumnIndex("Company")));

                mDirectoryInfo.setGroupCompany(mCursor.getString(mCursor.getColumnIndex("GroupCompany")));

                mDirectoryInfo.setDepartment(mCursor.getString(mCursor.getColumnIndex("Department")));


                mEmployeelist.add(mDirectoryInfo);

            } while (mCursor.moveToNext());


        }

        Log.e("team Size ", "" + mEmployeelist.size());

        return mEmployeelist;
    }

    /**
     * Builds a fixed-size array with a header label at index 0 followed by the distinct employee
     * names in sorted order.
     */
    public String[] getEmployeeNames() {
        // Capacity is fixed: slot 0 is the header, so at most 9,999 names fit. Slots past the last
        // name stay null; with three names, indices 1 to 3 are filled and 4 to 9999 are null.
        String[] mEmployeeList = new String[10000];
        // Set before the query, so the header is present even when the table is empty.
        mEmployeeList[0] = "All Employees";
        String mQuery = "SELECT distinct empName from tb_employeeDirectory order by empName";

        Cursor mCursor = SqliteDbHelper.dbFile.rawQuery(mQuery, null);

        if ((mCursor != null) && (mCursor.getCount() > 0) && mCursor.moveToFirst()) {
            // Starts at 1 so names follow the header without overwriting it.
            int index = 1;
            do {
                mEmployeeList[index] = mCursor.getString(mCursor.getColumnIndex("empName"));
                index++;
            } while (mCursor.moveToNext());
        }

        return mEmployeeList;
    }

    /**
     * Returns rows whose empCode equals the argument, with only six columns copied and no ORDER
     * BY.
     */
    public ArrayList<EmployeedirectoryInfo> getAllTeamMembersDetails(String EmployeeID) {
        EmployeedirectoryInfo mDirectoryInfo;

        ArrayList<EmployeedirectoryInfo> mTeamList = new ArrayList<>();

        String query = "SELECT * FROM tb_employeeDirectory  where empCode=?";

        Cursor mCursor = SqliteDbHelper.dbFile.rawQuery(query, new String[]{String.valueOf(EmployeeID)});

        // Runs before the loop, so it always logs the size of the still-empty list.
        Log.e("", "EmployeeList" + mTeamList.size());

        if ((mCursor != null) && (mCursor.getCount() > 0) && mCursor.moveToFirst()) {

            do {
                mDirectoryInfo = new EmployeedirectoryInfo();

                mDirectoryInfo.setEmpName(mCursor.getString(mCursor.getColumnIndex("empName")));

                mDirectoryInfo.setEmail(mCursor.getString(mCursor.getColumnIndex("Email")));

                mDirectoryInfo.setEmpCode(mCursor.getString(mCursor.getColumnIndex("empCode")));

                mDirectoryInfo.setEmpUserCode(mCursor.getString(mCursor.getColumnIndex("empUserCode")));

                mDirectoryInfo.setMobile(mCursor.getString(mCursor.getColumnIndex("Mobile")));

                mDirectoryInfo.setDesignation(mCursor.getString(mCursor.getColumnIndex("Designation")));


                mTeamList.add(mDirectoryInfo);
            } while (mCursor.moveToNext());
        }

        Log.e("employeeList", "employeeList" + mTeamList.size());

        return mTeamList;
    }


    /**
     * Returns every employee with the given Designation, copying seven columns including Photo; no
     * ORDER BY, so row order is SQLite's.
     */
    public ArrayList<EmployeedirectoryInfo> getTeamDetails(String designation) {
        ArrayList<EmployeedirectoryInfo> mTeamList = new ArrayList<>();
        EmployeedirectoryInfo mDirectoryInfo;
        String query = "SELECT * FROM tb_employeeDirectory WHERE Designation = ?";

        Cursor mCursor = SqliteDbHelper.dbFile.rawQuery(query, new String[]{String.valueOf(designation)});

        if ((mCursor != null) && (mCursor.getCount() > 0) && mCursor.moveToFirst()) {

            do {

                mDirectoryInfo = new EmployeedirectoryInfo();

                mDirectoryInfo.setEmpName(mCursor.getString(mCursor.getColumnIndex("empName")));

                mDirectoryInfo.setEmail(mCursor.getString(mCursor.getColumnIndex("Email")));

                mDirectoryInfo.setEmpCode(mCursor.getString(mCursor.getColumnIndex("empCode")));

                mDirectoryInfo.setEmpUserCode(mCursor.getString(mCursor.getColumnIndex("empUserCode")));

                mDirectoryInfo.setMobile(mCursor.getString(mCursor.getColumnIndex("Mobile")));

                mDirectoryInfo.setDesignation(mCursor.getString(mCursor.getColumnIndex("Designation")));

                mDirectoryInfo.setPhoto(mCursor.getString(mCursor.getColumnIndex("Photo")));

                mTeamList.add(mDirectoryInfo);

            } while (mCursor.moveToNext());
        }

        return mTeamList;
    }

    /**
     * Replaces tb_employeeDirectory with the given team list, writing only nine named columns per
     * row.
     */
    public void insertTeamDetails(ArrayList<EmployeedirectoryInfo> teamList) {

        Log.e("teamList", "teamList access:  " + teamList.size());
        // Runs before beginTransaction, so the delete takes effect on its own; if a later insert
        // fails, the table stays empty rather than reverting to its old rows.
        SqliteDbHelper.dbFile.execSQL("DELETE FROM tb_employeeDirectory");

        SqliteDbHelper.dbFile.beginTransaction();

        Log.e("", "teamList access " + teamList.size());

        // The try/finally guarantees endTransaction runs. If any insert throws before
        // setTransactionSuccessful, all inserts made in this call are rolled back.
        try {
            for (int i = 0; i < teamList.size(); i++) {


                // The 9 values fill the named columns of tb_employeeDirectory in this order; the
                // other columns stay NULL.
                String mInsertQuery = "insert into tb_employeeDirectory (Email, Mobile, empCode, empName, empUserCode,"
                        + " LiveStatus, LiveMessage, Designation, LiveStatusCode) values (?,?,?,?,?,?,?,?,?)";

                // String.valueOf stores a null field as the text null rather than SQL NULL.
                SqliteDbHelper.dbFile.execSQL(mInsertQuery, new Object[]{
                        String.valueOf(teamList.get(i).getEmail()),
                        String.valueOf(teamList.get(i).getMobile()),
                        String.valueOf(teamList.get(i).getEmpCode()),
                        String.valueOf(teamList.get(i).getEmpName()),
                        String.valueOf(teamList.get(i).getEmpUserCode()),
                        String.valueOf(teamList.get(i).getLiveStatus()),
                        String.valueOf(teamList.get(i).getLiveMessage()),
                        String.valueOf(teamList.get(i).getDesignation()),
                        String.valueOf(teamList.get(i).getLiveStatusCode())});
            }

            // Marks the batch committed; endTransaction in the finally block then writes all rows
            // together.
            SqliteDbHelper.dbFile.setTransactionSuccessful();
        } finally {
            SqliteDbHelper.dbFile.endTransaction();
        }
    }

    /**
     * Opens its own handle into dbFile and replaces tb_employeeDirectory with the given list,
     * filling all fifteen columns of each row.
     */
    public void insertAllEmployee(List<EmployeedirectoryInfo> employeeList) {

        dbFile = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);

        Log.e("teamList", "teamList access:  " + employeeList.size());
        // As in insertTeamDetails, the delete runs outside the transaction and takes effect
        // independently of the inserts.
        dbFile.execSQL("DELETE FROM tb_employeeDirectory");

        dbFile.beginTransaction();

        Log.e("", "teamList access " + employeeList.size());

        for (int i = 0; i < employeeList.size(); i++) {


            // No column list is given, so values bind by position. The table must have exactly
            // fifteen columns in the order Company, Department, Designation, Email, GroupCompany,
            // LiveMessage, LiveStatus, LiveStatusCode, LiveStatusDate, Location, Mobile, Photo,
            // empCode, empName, empUserCode.
            String mInsertQuery = "insert into tb_employeeDirectory values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

            dbFile.execSQL(mInsertQuery, new Object[]{
                    String.valueOf(employeeList.get(i).getCompany()),
                    String.valueOf(employeeList.get(i).getDepartment()),
                    String.valueOf(employeeList.get(i).getDesignation()),
                    String.valueOf(employeeList.get(i).getEmail()),
                    String.valueOf(employeeList.get(i).getGroupCompany()),
                    String.valueOf(employeeList.get(i).getLiveMessage()),
                    String.valueOf(employeeList.get(i).getLiveStatus()),
                    String.valueOf(employeeList.get(i).getLiveStatusCode()),
                    String.valueOf(employeeList.get(i).getLiveStatusDate()),
                    String.valueOf(employeeList.get(i).getLocation()),
                    String.valueOf(employeeList.get(i).getMobile()),
                    String.valueOf(employeeList.get(i).getPhoto()),
                    String.valueOf(employeeList.get(i).getEmpCode()),
                    String.valueOf(employeeList.get(i).getEmpName()),
                    String.valueOf(employeeList.get(i).getEmpUserCode())});
        }

        // Marking success before endTransaction is what makes the inserts persist; endTransaction
        // without it would discard them.
        dbFile.setTransactionSuccessful();

        dbFile.endTransaction();

    }

    /**
     * Replaces tb_GroupCompanies with the given list, using the same positional order as
     * insertAllEmployee minus Photo.
     */
    public void insertGroupCompanies_Employees(List<EmployeedirectoryInfo> groupCompaniesList) {

        Log.e("teamList", "teamList access:  " + groupCompaniesList.size());
        // An empty list logs nothing here and leaves the table cleared below.
        if (!groupCompaniesList.isEmpty()) {
            Log.e("companyname", groupCompaniesList.get(0).getGroupCompany() + "");
        }

        // Clears the table outside the transaction, so the delete takes effect even if the inserts
        // later fail.
        SqliteDbHelper.dbFile.execSQL("DELETE FROM tb_GroupCompanies");

        SqliteDbHelper.dbFile.beginTransaction();

        Log.e("", "teamList access " + groupCompaniesList.size());

        for (int i = 0; i < groupCompaniesList.size(); i++) {


            // Fourteen positional values, so tb_GroupCompanies must have exactly fourteen columns
            // in the order bound below.
            String mInsertQuery = "insert into tb_GroupCompanies values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";


            SqliteDbHelper.dbFile.execSQL(mInsertQuery, new Object[]{
                    String.valueOf(groupCompaniesList.get(i).getCompany()),
                    String.valueOf(groupCompaniesList.get(i).getDepartment()),
                    String.valueOf(groupCompaniesList.get(i).getDesignation()),
                    String.valueOf(groupCompaniesList.get(i).getEmail()),
                    String.valueOf(groupCompaniesList.get(i).getGroupCompany()),
                    String.valueOf(groupCompaniesList.get(i).getLiveMessage()),
                    String.valueOf(groupCompaniesList.get(i).getLiveStatus()),
                    String.valueOf(groupCompaniesList.get(i).getLiveStatusCode()),
                    String.valueOf(groupCompaniesList.get(i).getLiveStatusDate()),
                    String.valueOf(groupCompaniesList.get(i).getLocation()),
                    String.valueOf(groupCompaniesList.get(i).getMobile()),
                    String.valueOf(groupCompaniesList.get(i).getEmpCode()),
                    String.valueOf(groupCompaniesList.get(i).getEmpName()),
                    String.valueOf(groupCompaniesList.get(i).getEmpUserCode())});
        }

        // Commits every inserted row as one unit when endTransaction runs next.
        SqliteDbHelper.dbFile.setTransactionSuccessful();

        SqliteDbHelper.dbFile.endTransaction();
    }

    /**
     * Returns one object per tb_employeeDirectory row with only Designation set. Duplicates are
     * kept and no order is applied, so ten employees sharing two designations still give ten
     * entries.
     */
    public ArrayList<EmployeedirectoryInfo> getDirectReportGroup() {
        EmployeedirectoryInfo mDirectoryInfo;

        ArrayList<EmployeedirectoryInfo> mEmployeeInfoList = new ArrayList<EmployeedirectoryInfo>();
        String query = "SELECT * FROM tb_employeeDirectory";

        Cursor mCursor = SqliteDbHelper.dbFile.rawQuery(query, null);

        if ((mCursor != null) && (mCursor.getCount() > 0) && mCursor.moveToFirst()) {

            do {
                mDirectoryInfo = new EmployeedirectoryInfo();

                mDirectoryInfo.setDesignation(mCursor.getString(mCursor.getColumnIndex("Designation")));

                mEmployeeInfoList.add(mDirectoryInfo);

            } while (mCursor.moveToNext());
        }
        return mEmployeeInfoList;
    }

    /**
     * Opens its own handle into dbFile and returns a header label followed by each distinct
     * Designation in sorted order.
     */
    public List<String> getDesignationNames() {

        dbFile = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);

        List<String> mDesignationList = new ArrayList<>();

        String mQuery = "SELECT distinct Designation from tb_employeeDirectory  order by Designation";

        Cursor mCursor = dbFile.rawQuery(mQuery, null);

        // The header is added only when at least one row exists, so an empty table yields an empty
        // list, unlike getEmployeeNames, whose header is always present.
        if ((mCursor != null) && (mCursor.getCount() > 0)) {
            mDesignationList.add("All Designations");
            if (mCursor.moveToFirst()) {
                do {
                    mDesignationList.add(mCursor.getString(mCursor
                            .getColumnIndex("Designation")));

                } while (mCursor.moveToNext());
            }
        }

        return mDesignationList;
    }

    /**
     * Same header-then-values pattern for distinct GroupCompany values of tb_employeeDirectory,
     * using the shared SqliteDbHelper handle.
     */
    public List<String> getGroupCompanyNames() {

        List<String> mGroupCompanyList = new ArrayList<>();

        String mQuery = "SELECT distinct GroupCompany from tb_employeeDirectory  order by GroupCompany ";

        Cursor mCursor = SqliteDbHelper.dbFile.rawQuery(mQuery, null);

        if ((mCursor != null) && (mCursor.getCount() > 0)) {
            mGroupCompanyList.add("All Group Company");
            if (mCursor.moveToFirst()) {
                do {
                    mGroupCompanyList.add(mCursor.getString(mCursor
                            .getColumnIndex("GroupCompany")));

                } while (mCursor.moveToNext());
            }
        }

        return mGroupCompanyList;
    }

    /**
     * Opens its own handle into dbFile; header-then-values list of distinct Department values.
     */
    public List<String> getDepartmentNames() {

        dbFile = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);

        List<String> mDepartmentList = new ArrayList<>();

        String mQuery = "SELECT distinct Department from tb_employeeDirectory  order by Department ";

        Cursor mCursor = dbFile.rawQuery(mQuery, null);

        if ((mCursor != null) && (mCursor.getCount() > 0)) {
            // As with designations, an empty table yields no header and an empty list.
            mDepartmentList.add("All Departments");
            if (mCursor.moveToFirst()) {
                do {
                    mDepartmentList.add(mCursor.getString(mCursor
                            .getColumnIndex("Department")));

                } while (mCursor.moveToNext());
            }
        }

        return mDepartmentList;
    }

    /**
     * Header-then-values list of distinct Company values through SqliteDbHelper.dbFile; an empty
     * table gives an empty list.
     */
    public List<String> getCompanyNames() {

        List<String> mCompanyList = new ArrayList<>();

        String mQuery = "SELECT distinct Company from tb_employeeDirectory  order by Company ";

        Cursor mCursor = SqliteDbHelper.dbFile.rawQuery(mQuery, null);

        if ((mCursor != null) && (mCursor.getCount() > 0)) {
            mCompanyList.add("All Companies");
            if (mCursor.moveToFirst()) {
                do {
                    mCompanyList.add(mCursor.getString(mCursor
                            .getColumnIndex("Company")));

                } while (mCursor.moveToNext());
            }
        }

        return mCompanyList;
    }

    /**
     * Stamps the groupcompany_sync row with the current local time in SQLite's text datetime form.
     * It only updates, so if that row does not exist, nothing changes and
     * getLastGroupCompanySyncTime keeps returning null.
     */
    public void updateGroupCompanySync() {
        SqliteDbHelper.dbFile.execSQL("Update tb_sync_table"
                + " Set sync_time"
                + " = datetime('now','localtime') WHERE "
                + "sync_name = 'groupcompany_sync'");
    }

    // Returns the last group company sync time formatted on a 12-hour clock with AM/PM
    public String getLastGroupCompanySyncTime() {
        // Stays null when no groupcompany_sync row exists.
        String lastSync = null;
        // The CASE converts the stored 24-hour time to a 12-hour display in day-month-year order.
        // Hour 12 keeps its value with PM, so 12:05 shows as 12:05 PM. Hours above 12 subtract
        // twelve hours with PM, so 15:40 shows as 03:40 PM. All other hours keep their value with
        // AM, so 00:30 shows as 00:30 AM. The bracketed alias names the result column sync_time
        // for the lookup below.
        String sql = "SELECT CASE\n" +
                "WHEN CAST(strftime('%H', sync_time) AS INTEGER) = 12 \n" +
                "THEN strftime('%d-%m-%Y  %H:%M', sync_time) || ' PM' \n" +
                "WHEN CAST(strftime('%H', sync_time) AS INTEGER) > 12 \n" +
                "THEN strftime('%d-%m-%Y %H:%M', sync_time, '-12 Hours') || ' PM' \n" +
                "ELSE strftime('%d-%m-%Y %H:%M', sync_time) || ' AM' \n" +
                "END [sync_time] FROM tb_sync_table"
                + " WHERE sync_name = 'groupcompany_sync'";

        // Reads through the shared SqliteDbHelper handle; the same handle is written by
        // updateGroupCompanySync.
        Cursor cursor = SqliteDbHelper.dbFile.rawQuery(sql, null);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                // Each pass overwrites lastSync, so if several rows carry this sync_name, the last
                // one returned wins.
                do {
                    lastSync = cursor.getString(cursor
                            .getColumnIndex("sync_time"));
                } while (cursor.moveToNext());
            }
        }
        Log.e("", "lastSync " + lastSync);
        // Returns the formatted text, or null when no row matched or sync_time was NULL.
        return lastSync;
    }

}
