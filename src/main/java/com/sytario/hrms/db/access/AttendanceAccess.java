/*
 * Both methods use the same fixed database path and the static dbFile handle.
 * insertAttendanceDetails rewrites tb_monthly_attendance in one transaction, and
 * getAttendanceMonthlyy reads it back up to a date. Each call opens the file itself and closes it
 * before returning, so dbFile holds an open database only during a call.
 */
package com.sytario.hrms.db.access;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sytario.hrms.model.AttendanceDetailsInfo;

import java.util.ArrayList;

/**
 * Local copy of the day rows of the last month fetched (table tb_monthly_attendance). Each insert
 * replaces the whole table, so it always holds one month.
 */
public class AttendanceAccess {
	private final String dbPath = "/data/data/com.sytario.hrms/databases/hrms.sqlite";
	public static SQLiteDatabase dbFile;

	/**
	 * An empty list clears the table and inserts nothing.
	 */
	public void insertAttendanceDetails(ArrayList<AttendanceDetailsInfo> attendanceList) {

		dbFile = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		Log.e("attendanceList", "attendanceList access:  " + attendanceList.size());
		dbFile.beginTransaction();
		// The delete shares the transaction with the inserts, so both take effect together when it
		// is committed.
		dbFile.execSQL("DELETE FROM tb_monthly_attendance");
		for (int i = 0; i < attendanceList.size(); i++) {
			AttendanceDetailsInfo info = attendanceList.get(i);
			// Values are bound to the ? placeholders, so quotes in the text cannot break the
			// statement, and null fields are stored as NULL.
			dbFile.execSQL("insert into tb_monthly_attendance(mDate, mDayOfWeek, mDayStatus, mIntime, mOutTime," +
							" mTotalTime, mLeaveName, mLeaveType) values (?,?,?,?,?,?,?,?)",
					new Object[]{info.getmDate(), info.getmDayOfWeek(), info.getmDayStatus(), info.getmIntime(),
							info.getmOutTime(), info.getmTotalTime(), info.getmLeaveName(), info.getmLeaveType()});
		}
		dbFile.setTransactionSuccessful();
		dbFile.endTransaction();
		dbFile.close();
	}

	/**
	 * The stored days up to and including date (yyyy-MM-dd), oldest first; days after it are not
	 * shown yet.
	 */
	public ArrayList<AttendanceDetailsInfo> getAttendanceMonthlyy(String date) {

		dbFile = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		ArrayList<AttendanceDetailsInfo> attendanceList = new ArrayList<>();
		// The first 10 characters are compared as text, which orders like dates for zero-padded
		// year-month-day values. Any time part after them is cut off, so rows on the given day
		// itself pass. ORDER BY mDate sorts by the same text.
		Cursor cur = dbFile.rawQuery("SELECT * FROM tb_monthly_attendance " +
				"where substr(mDate, 1, 10) <= ? ORDER BY mDate", new String[]{date});
		// With no matching rows the method returns an empty list, not null.
		if (cur != null && cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				do {
					AttendanceDetailsInfo info = new AttendanceDetailsInfo();
					// Columns are looked up by name, so the table's column order does not matter.
					info.setmDate(cur.getString(cur.getColumnIndex("mDate")));
					info.setmDayOfWeek(cur.getString(cur.getColumnIndex("mDayOfWeek")));
					info.setmDayStatus(cur.getString(cur.getColumnIndex("mDayStatus")));
					info.setmIntime(cur.getString(cur.getColumnIndex("mIntime")));
					info.setmOutTime(cur.getString(cur.getColumnIndex("mOutTime")));
					info.setmTotalTime(cur.getString(cur.getColumnIndex("mTotalTime")));
					info.setmLeaveName(cur.getString(cur.getColumnIndex("mLeaveName")));
					info.setmLeaveType(cur.getString(cur.getColumnIndex("mLeaveType")));
					attendanceList.add(info);
				} while (cur.moveToNext());
			}
		}
		if (cur != null) {
			cur.close();
		}
		dbFile.close();
		return attendanceList;
	}
}
