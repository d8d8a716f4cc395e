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

		if (cursor != null && cursor.getCount() > 0) {
			status = true;
			cursor.close();

		}
		return status;
	}
/*GET EMP CODE*/
	public int getEmpCodee() {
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
		dbFile = SqliteDbHelper.dbFile;

		// Each delete runs on its own without a transaction; if one fails, tables cleared before
		// it stay cleared.
		String sql = "DELETE FROM  tb_attendance";
		dbFile.execSQL(sql);
		String sql1 = "DELETE FROM  tb_employee_details";
		dbFile.execSQL(sql1);
		String sql2 = "DELETE FROM  tb_leave_history";
		dbFile.execSQL(sql2);
		String sql3 = "DELETE FROM  tb_monthly_attendance";
		dbFile.execSQL(sql3);
		String sql4 = "DELETE FROM  tb_gps_locations";
		dbFile.execSQL(sql4);
		String sql5 = "DELETE FROM  tb_gps_offline_location";
		dbFile.execSQL(sql5);

	}
	
	/*DELETE ALL DETAILS*/
	public void deleteUser() {
		dbFile = SqliteDbHelper.dbFile;

		String sql6 = "DELETE FROM  tbUserDetails";
		dbFile.execSQL(sql6);
		String sql7 = "DELETE FROM  tbEmpSalaryDetails";
		dbFile.execSQL(sql7);
		String sql8 = "DELETE FROM  tbEmpSalaryDetails";
		dbFile.execSQL(sql8);
		String sql9 = "DELETE FROM  tbEmployeeIncentive";
		dbFile.execSQL(sql9);
		String sql10 = "DELETE FROM  tbSalaryStructure";
		dbFile.execSQL(sql10);
		String sql11 = "DELETE FROM  tb_attendance";
		dbFile.execSQL(sql11);
		String sql12 = "DELETE FROM  tb_employeeDirectory";
		dbFile.execSQL(sql12);
		String sql13 = "DELETE FROM  tb_employee_details";
		dbFile.execSQL(sql13);
		String sql14 = "DELETE FROM  tb_growth_history";
		dbFile.execSQL(sql14);
		String sql15 = "DELETE FROM  tb_incentive_month_details";
		dbFile.execSQL(sql15);
		String sql17 = "DELETE FROM  tb_leave_Apply";
		dbFile.execSQL(sql17);
		String sql18 = "DELETE FROM  tb_leave_balance_details";
		dbFile.execSQL(sql18);
		String sql19 = "DELETE FROM  tb_leave_details";
		dbFile.execSQL(sql19);
		String sql20 = "DELETE FROM  tb_leave_history";
		dbFile.execSQL(sql20);
		String sql21 = "DELETE FROM  tb_monthly_attendance";
		dbFile.execSQL(sql21);
		String sql22 = "DELETE FROM  tb_celebrity";
		dbFile.execSQL(sql22);
        String sql23 = "DELETE FROM  tb_UserPermission";
        dbFile.execSQL(sql23);

	}
}
