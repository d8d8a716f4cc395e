/*
 * Maintains the month master table. It finds the code of the month whose date range contains
 * today, lists up to six months ending at a given code, and replaces the table with a supplied
 * list. All three methods run on the helper's handle and leave it open, closing only their own
 * cursors.
 */
package com.sytario.hrms.db.access;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sytario.hrms.model.MonthInfo;

import java.util.ArrayList;

/**
 * Month master data access. These methods point dbFile at the shared SqliteDbHelper.dbFile handle,
 * which stays open.
 */
public class MonthAccess {
	private final  String dbPath = "/data/data/com.sytario.hrms/databases/hrms.sqlite";
	public static SQLiteDatabase dbFile;

	/**
	 * Returns the mpCode of the row whose mpDateFrom to mpDateTo range contains today's date. That
	 * date comes from SQLite's 'now' in UTC, formatted as YYYY-MM-DD. If several rows match, the
	 * last one read wins; if none match, the result is 0.
	 */
	public int getCurrentMonthCode() {

		dbFile = SqliteDbHelper.dbFile;
		int monthCode = 0;
		Cursor cur = dbFile.rawQuery("SELECT mpCode FROM mobMstMonthDetails " +
				"where strftime('%Y-%m-%d','now') BETWEEN mpDateFrom AND mpDateTo", null);
		if(cur!=null && cur.getCount()>0) {
			if(cur.moveToFirst()) {
				do {
					monthCode = cur.getInt(cur.getColumnIndex("mpCode"));
					Log.e("Access", "monthCode: " + monthCode);
				} while(cur.moveToNext());
			}
		}
		cur.close();
		return monthCode;
	} 
	
	/**
	 * Selects codes from monthCode - 5 through monthCode, newest first. For monthCode 20 that is
	 * codes 15 to 20, up to six rows.
	 */
	public ArrayList<MonthInfo> getMonthList(int monthCode) {

		dbFile = SqliteDbHelper.dbFile;
		ArrayList<MonthInfo> monthList = new ArrayList<>();
		Cursor cur = dbFile.rawQuery("SELECT * FROM mobMstMonthDetails " +
				"where mpCode > '" +(monthCode - 6)+ "' and mpCode <= '" +monthCode+ "' " +
				"ORDER BY mpCode DESC", null);
		if(cur!=null && cur.getCount()>0) {
			if(cur.moveToFirst()) {
				do {
					MonthInfo monthInfo = new MonthInfo();
					monthInfo.setMonthCode(cur.getInt(cur.getColumnIndex("mpCode")));
					monthInfo.setMonthName(cur.getString(cur.getColumnIndex("mpName")));
					monthList.add(monthInfo);
				} while(cur.moveToNext());
			}
		}
		cur.close();
		return monthList;
	}
	
	/**
	 * The positional insert binds dateFrom, dateTo, code and name, so the table's columns must be
	 * in that order.
	 */
	public void insertMonthDetails(ArrayList<MonthInfo> monthList) {

		dbFile = SqliteDbHelper.dbFile;

		Log.e("monthList", "monthList access:  " + monthList.size());
		// This delete runs before the transaction begins. If an insert throws, the finally block
		// ends the transaction without success: the inserts roll back while the delete stays
		// applied.
		dbFile.execSQL("DELETE FROM mobMstMonthDetails");
		dbFile.beginTransaction();
		Log.e("", "monthList access " + monthList.size());
		try {
			for(int i=0; i<monthList.size(); i++) {
			
				dbFile.execSQL("insert into mobMstMonthDetails values (?,?,?,?)",
						new Object[]{String.valueOf(monthList.get(i).getDateFrom()), String.valueOf(monthList.get(i).getDateTo()),
								String.valueOf(monthList.get(i).getMonthCode()), String.valueOf(monthList.get(i).getMonthName())});
			}
			dbFile.setTransactionSuccessful();
		} finally {
			dbFile.endTransaction();
		}

	}
	
	
}
