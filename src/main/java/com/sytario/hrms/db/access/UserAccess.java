/*
 * Queries and clears tables through the shared handle SqliteDbHelper.dbFile. Every method copies
 * that handle into its own static dbFile before use, so SqliteDbHelper.initializeDatabase must
 * have run first. isLogin depends on tb_employee_details, while the code getters read
 * tbUserDetails. deleteTables empties the former but not the latter, whereas deleteUser empties
 * both.
 */
package com.sytario.hrms.db.access;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class UserAccess {
	private final String dbPath = "/data/data/com.sytario.hrms/databases/hrms.sqlite";
	public static SQLiteDatabase dbFile;

	public UserAccess() {

	}

	/*CHECK IS LOGIN*/
	public boolean isLogin() {
		boolean status = false;
		dbFile = SqliteDbHelper.dbFile;

		String query="select * from tb_employee_details";
		Cursor cursor = dbFile.rawQuery(query, null);

		// Returns true as soon as tb_employee_details holds at least one row; the row contents are
		// not checked.
		if (cursor != null && cursor.getCount() > 0) {
			status = true;
			cursor.close();

		}
		return status;
	}
/*GET EMP CODE*/
	public int getEmpCodee() {
		// Stays 0 when tbUserDetails is empty. With several rows, the loop keeps the last row's
		// muhEmpCode.
		int empcode = 0;
		dbFile = SqliteDbHelper.dbFile;

		String query = "SELECT muhEmpCode FROM tbUserDetails";
		Cursor cursor = dbFile.rawQuery(query, null);

		if (cursor != null && cursor.getCount() > 0) {

			if (cursor.moveToFirst()) {
				do {
					empcode = cursor.getInt(cursor.getColumnIndex("muhEmpCode"));

				} while (cursor.moveToNext());

			}
		}
		cursor.close();
		return empcode;
	}
	
	/*GET EMP CODE*/
	public String getEmpCode() {
		// Runs the same query as getEmpCodee but reads the value as text, so an empty table gives
		// the empty string rather than 0.
		String empcode = "";
		dbFile = SqliteDbHelper.dbFile;

		String query = "SELECT muhEmpCode FROM tbUserDetails";
		Cursor cursor = dbFile.rawQuery(query, null);

		if (cursor != null && cursor.getCount() > 0) {

			if (cursor.moveToFirst()) {
				do {
					empcode = cursor.getString(cursor.getColumnIndex("muhEmpCode"));

				} while (cursor.moveToNext());

			}
		}
		cursor.close();
		return empcode;
	}

/*GET USER CODE*/
	public String getUserCode() {
		// Unlike getEmpCode, this returns null when tbUserDetails has no rows.
		String usercode = null;
		dbFile = SqliteDbHelper.dbFile;

		String query = "SELECT muhCode FROM tbUserDetails";
		Cursor cursor = dbFile.rawQuery(query, null);

		if (cursor != null && cursor.getCount() > 0) {

			if (cursor.moveToFirst()) {
				do {
					usercode = cursor.getString(cursor.getColumnIndex("muhCode"));

				} while (cursor.moveToNext());

			}
		}
		cursor.close();
		return usercode;
	}
	
/*DELETE ATTENDANCE, EMPLOYEE, LEAVE AND GPS DETAILS*/
	public void deleteTables() {
		// tbUserDetails is left untouched. Afterwards isLogin returns false while getEmpCode and
		// getUserCode still return the stored codes.
		dbFile = SqliteDbHelper.dbFile;

		dbFile.execSQL("DELETE FROM  tb_attendance");
		dbFile.execSQL("DELETE FROM  tb_employee_details");
		dbFile.execSQL("DELETE FROM  tb_leave_history");
		dbFile.execSQL("DELETE FROM  tb_monthly_attendance");
		dbFile.execSQL("DELETE FROM  tb_gps_locations");
		dbFile.execSQL("DELETE FROM  tb_gps_offline_location");

	}
	
	/*DELETE ALL DETAILS*/
	public void deleteUser() {
		dbFile = SqliteDbHelper.dbFile;

		// Each DELETE runs on its own with no transaction, so if one fails, the tables cleared
		// before it stay empty. After a full run, getEmpCodee gives 0, getEmpCode the empty string
		// and getUserCode null.
		dbFile.execSQL("DELETE FROM  tbUserDetails");
		dbFile.execSQL("DELETE FROM  tbEmpSalaryDetails");
		dbFile.execSQL("DELETE FROM  tbEmpSalaryDetails");
		dbFile.execSQL("DELETE FROM  tbEmployeeIncentive");
		dbFile.execSQL("DELETE FROM  tbSalaryStructure");
		dbFile.execSQL("DELETE FROM  tb_attendance");
		dbFile.execSQL("DELETE FROM  tb_employeeDirectory");
		dbFile.execSQL("DELETE FROM  tb_employee_details");
		dbFile.execSQL("DELETE FROM  tb_growth_history");
		dbFile.execSQL("DELETE FROM  tb_incentive_month_details");
		dbFile.execSQL("DELETE FROM  tb_leave_Apply");
		dbFile.execSQL("DELETE FROM  tb_leave_balance_details");
		dbFile.execSQL("DELETE FROM  tb_leave_details");
		dbFile.execSQL("DELETE FROM  tb_leave_history");
		dbFile.execSQL("DELETE FROM  tb_monthly_attendance");
		dbFile.execSQL("DELETE FROM  tb_celebrity");
        dbFile.execSQL("DELETE FROM  tb_UserPermission");

	}
}
