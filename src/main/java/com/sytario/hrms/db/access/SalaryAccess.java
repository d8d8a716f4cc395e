/*
 * Reads and replaces the locally cached salary, growth history and salary structure tables in the
 * app's SQLite database, and records when salary data was last synced. Every method opens the
 * database file at dbPath for reading and writing itself and stores that handle in the static
 * dbFile, instead of using the handle SqliteDbHelper sets up. The insert methods empty their table
 * first and then write the whole given list, so a call replaces the cached rows rather than adding
 * to them. updateSalarySync and getLastSalaryeSyncTime work together through the salary_sync row
 * of tb_sync_table.
 */
package com.sytario.hrms.db.access;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sytario.hrms.model.GrowthHistoryInfo;
import com.sytario.hrms.model.MySalaryDetailsInfo;
import com.sytario.hrms.model.SalaryStructureInfo;

import java.util.ArrayList;

public class SalaryAccess {

	
	private final String dbPath = "/data/data/com.sytario.hrms/databases/hrms.sqlite";
	/**
	 * Overwritten by each method with the handle it opens. It is a separate field from
	 * SqliteDbHelper.dbFile and UserAccess.dbFile.
	 */
	public static SQLiteDatabase dbFile;

	public SalaryAccess() {

	}

	/*GET SALARY DETAILS*/
	public ArrayList<MySalaryDetailsInfo> getSalaryDetails() {
		ArrayList<MySalaryDetailsInfo> salaryDetails = new ArrayList<MySalaryDetailsInfo>();
		dbFile = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		// Rows come back newest month first by monthCode. The empCode column is not read back, so
		// the returned objects never get an employee code set.
		String query = "SELECT * FROM tbEmpSalaryDetails order by monthCode DESC";
		Cursor c = dbFile.rawQuery(query, null);

		// An empty table gives an empty list, never null.
		if (c != null && c.getCount() > 0) {
			if (c.moveToFirst()) {
				do {

					MySalaryDetailsInfo salaryInfos = new MySalaryDetailsInfo();
					salaryInfos.setEmpGrosspay(c.getString(c.getColumnIndex("empGrosspay")));
					salaryInfos.setEmpGrossDed(c.getString(c.getColumnIndex("empGrossDed")));
					salaryInfos.setEmpNetpay(c.getString(c.getColumnIndex("empNetpay")));
					salaryInfos.setMonthName(c.getString(c.getColumnIndex("monthName")));
					salaryInfos.setEmpLopAmount(c.getString(c.getColumnIndex("empLopAmount")));
					salaryInfos.setMonthCode(c.getString(c.getColumnIndex("monthCode")));
					salaryInfos.setEmpName(c.getString(c.getColumnIndex("empName")));

					salaryDetails.add(salaryInfos);
				} while (c.moveToNext());

			}
		}
		return salaryDetails;

	}

	/*GET GROWTH HISTORY DETAILS*/
	public ArrayList<GrowthHistoryInfo> getGrowthHistoryDetails() {
		ArrayList<GrowthHistoryInfo> GrowthHistoryInfos = new ArrayList<GrowthHistoryInfo>();
		dbFile = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		// strftime renders HisDate as day-month-year with dashes under the alias Date, which the
		// loop reads. A HisDate that SQLite cannot parse yields a null Date. Ordering still uses
		// the raw HisDate value, not the formatted text.
		String query = "SELECT HisCTC,HisCode,strftime('%d-%m-%Y',HisDate)[Date],HisDepartment,HisDesignation,HisGrade,HisLocation,HisType FROM tb_growth_history ORDER BY HisDate DESC";
		Cursor c = dbFile.rawQuery(query, null);
		if (c != null && c.getCount() > 0) {

			if (c.moveToFirst()) {
				do {

					GrowthHistoryInfo growthInfos = new GrowthHistoryInfo();
					growthInfos.setHisCTC(c.getString(c.getColumnIndex("HisCTC")));
					growthInfos.setHisCode(c.getString(c.getColumnIndex("HisCode")));
					growthInfos.setHisDate(c.getString(c.getColumnIndex("Date")));
					growthInfos.setHisDepartment(c.getString(c.getColumnIndex("HisDepartment")));
					growthInfos.setHisDesignation(c.getString(c.getColumnIndex("HisDesignation")));
					growthInfos.setHisGrade(c.getString(c.getColumnIndex("HisGrade")));
					growthInfos.setHisLocation(c.getString(c.getColumnIndex("HisLocation")));
					growthInfos.setHisType(c.getString(c.getColumnIndex("HisType")));
					GrowthHistoryInfos.add(growthInfos);
				} while (c.moveToNext());
			}

		}
		Log.e("salaryInfos", "salaryInfos " + GrowthHistoryInfos.size());
		return GrowthHistoryInfos;

	}

	/*GET SALARY STRUCTURE DETAILS*/
	public ArrayList<SalaryStructureInfo> getSalaryStracture() {
		ArrayList<SalaryStructureInfo> salaryStructureInfos = new ArrayList<SalaryStructureInfo>();
		dbFile = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		// There is no ORDER BY, so rows come back in whatever order SQLite returns them.
		String query = "SELECT * FROM tbSalaryStructure";
		Cursor c = dbFile.rawQuery(query, null);

		if (c != null && c.getCount() > 0) {

			if (c.moveToFirst()) {
				do {
					SalaryStructureInfo structureInfos = new SalaryStructureInfo();
					structureInfos.setFixed_Allownces(c.getString(c.getColumnIndex("fixedAllowances")));
					structureInfos.setAmount(c.getString(c.getColumnIndex("amount")));
					structureInfos.setAnnualAmount(c.getString(c.getColumnIndex("annualAmount")));

					salaryStructureInfos.add(structureInfos);
				} while (c.moveToNext());

			}
		}
		Log.e("salaryStructure",""+salaryStructureInfos.size());
		return salaryStructureInfos;

	}

	/*GET LAST SALARY SYNC TIME*/
	
	public String getLastSalaryeSyncTime() {

		String lastSync = null;
		dbFile = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.OPEN_READWRITE);

		// Turns the stored 24-hour sync_time into day-month-year with a 12-hour clock. At hour 12
		// the digits are kept and PM is added. An hour above 12 is shifted back 12 hours, so 15:30
		// becomes 03:30 PM. Anything below 12, including 00, gets AM.
		String query = "SELECT CASE\n" +
				"WHEN CAST(strftime('%H', sync_time) AS INTEGER) = 12 \n" +
				"THEN strftime('%d-%m-%Y  %H:%M', sync_time) || ' PM' \n" +
				"WHEN CAST(strftime('%H', sync_time) AS INTEGER) > 12 \n" +
				"THEN strftime('%d-%m-%Y %H:%M', sync_time, '-12 Hours') || ' PM' \n" +
				"ELSE strftime('%d-%m-%Y %H:%M', sync_time) || ' AM' \n" +
				"END [sync_time] FROM tb_sync_table WHERE sync_name = 'salary_sync'";

		Cursor c = dbFile.rawQuery(query, null);

		if (c != null && c.getCount() > 0) {

			if (c.moveToFirst()) {
				// If several salary_sync rows exist, the loop keeps the last one read. With no
				// such row, or a NULL sync_time, the result stays null.
				do {
					lastSync = c.getString(c.getColumnIndex("sync_time"));
				} while (c.moveToNext());

			}

		}

		Log.e("", "lastSync " + lastSync);
		return lastSync;


	}

	/*INSERT SALARY DETAILS*/
	public void insertsalary(ArrayList<MySalaryDetailsInfo> salary_array) {

		dbFile = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		// The delete runs before beginTransaction, so it takes effect on its own and the old rows
		// are gone even if the inserts that follow do not complete. An empty list simply leaves
		// the table empty.
		dbFile.execSQL("DELETE FROM tbEmpSalaryDetails");

		dbFile.beginTransaction();
		for (int i = 0; i < salary_array.size(); i++) {

			// Values are bound so quotes in the data cannot break the statement
			String query = "insert into tbEmpSalaryDetails values(?,?,?,?,?,?,?,?)";
			// No column list is given, so the eight values must follow the table's own column
			// order. String.valueOf stores a null object field as the text null.
			dbFile.execSQL(query, new Object[]{
					String.valueOf(salary_array.get(i).getEmpCode()),
					String.valueOf(salary_array.get(i).getEmpGrossDed()),
					String.valueOf(salary_array.get(i).getEmpGrosspay()),
					String.valueOf(salary_array.get(i).getEmpLopAmount()),
					String.valueOf(salary_array.get(i).getEmpName()),
					String.valueOf(salary_array.get(i).getEmpNetpay()),
					String.valueOf(salary_array.get(i).getMonthCode()),
					String.valueOf(salary_array.get(i).getMonthName())});

			Log.e("salaryDetailsddd", "salaryDetailsddd " + salary_array.size());
		}
		// Marking the transaction successful before endTransaction is what commits all inserts as
		// one batch. Without it, endTransaction rolls them back.
		dbFile.setTransactionSuccessful();
		dbFile.endTransaction();

	}
	
	/*INSERT GROWTH HISTORY DETAILS*/
	public void insertGrowth(ArrayList<GrowthHistoryInfo> growth_array) {

		dbFile = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		dbFile.execSQL("DELETE FROM tb_growth_history");

		dbFile.beginTransaction();
		for (int i = 0; i < growth_array.size(); i++) {

			String query = "insert into " +
					"tb_growth_history values(?,?,?,?,?,?,?,?)";
			// HisDate is stored exactly as given; getGrowthHistoryDetails reformats it only when
			// reading.
			dbFile.execSQL(query, new Object[]{
					String.valueOf(growth_array.get(i).getHisCTC()),
					String.valueOf(growth_array.get(i).getHisCode()),
					String.valueOf(growth_array.get(i).getHisDate()),
					String.valueOf(growth_array.get(i).getHisDepartment()),
					String.valueOf(growth_array.get(i).getHisDesignation()),
					String.valueOf(growth_array.get(i).getHisGrade()),
					String.valueOf(growth_array.get(i).getHisLocation()),
					String.valueOf(growth_array.get(i).getHisType())});

			Log.e("growthDetails", "growthDetails " + growth_array.size());
		}
		dbFile.setTransactionSuccessful();
		dbFile.endTransaction();

	}
	/*INSERT SALARY STRUCTURE DETAILS*/
	public void insertStructure(ArrayList<SalaryStructureInfo> salary_array) {

		dbFile = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		dbFile.execSQL("DELETE FROM tbSalaryStructure");

		dbFile.beginTransaction();
		for (int i = 0; i < salary_array.size(); i++) {

			String query = "insert into " +
					"tbSalaryStructure values(?,?,?,?)";
			// The fourth value, cType, is written here, but getSalaryStracture never reads it
			// back.
			dbFile.execSQL(query, new Object[]{
					String.valueOf(salary_array.get(i).getFixed_Allownces()),
					String.valueOf(salary_array.get(i).getAmount()),
					String.valueOf(salary_array.get(i).getAnnualAmount()),
					String.valueOf(salary_array.get(i).getcType())});

			Log.e("structureDetails", "structureDetails " + salary_array.size());
		}
		dbFile.setTransactionSuccessful();
		dbFile.endTransaction();

	}

	/*UPDATE LAST SALARY SYNC TIME*/
	public void updateSalarySync() {


		dbFile = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		// This only updates an existing salary_sync row. If that row is missing, nothing is
		// written and getLastSalaryeSyncTime keeps returning null. The local time stored here is
		// the clock that getLastSalaryeSyncTime formats.
		String sql = "Update tb_sync_table Set sync_time = datetime('now','localtime') WHERE sync_name = 'salary_sync'";
		dbFile.execSQL(sql);
	}





}
