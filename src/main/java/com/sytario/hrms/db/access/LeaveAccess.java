/*
 * Reads and writes the leave tables of the app's local SQLite database: leave history, leave
 * applications, leave intimations, per-type balances, per-leave details and sync timestamps. Most
 * methods go through the shared static SqliteDbHelper.dbFile, which must already be open.
 * getLeaveBalance, getLeaveBalanceInfo, getLeaveDetails, insertLeaveBalanceDetails and
 * getLeaveSummary instead open a new handle at dbPath into this class's static dbFile on every
 * call. Balance and detail rows are replaced wholesale by the two bulk insert methods and then
 * read back by the getters. Each update...Sync method stamps local time into one tb_sync_table
 * row, and the matching getLast...SyncTime method reads it back as a 12-hour string.
 */
package com.sytario.hrms.db.access;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sytario.hrms.model.LeaveBalanceInfo;
import com.sytario.hrms.model.LeaveDetailsInfo;
import com.sytario.hrms.model.LeaveInfo;
import com.sytario.hrms.model.LeaveSummaryInfo;

import java.util.ArrayList;

public class LeaveAccess {
	/**
	 * Static, so one handle is shared by all instances; each method that opens dbPath overwrites
	 * it, and it is distinct from SqliteDbHelper.dbFile.
	 */
	public static SQLiteDatabase dbFile ;	
	/**
	 * Absolute location of the database file; every openDatabase call in this class opens it
	 * read-write.
	 */
	private final String dbPath = "/data/data/com.sytario.hrms/databases/hrms.sqlite";

	/**
	 * Returns true only when tb_leave_history yields at least one row; a null cursor or zero rows
	 * gives false.
	 */
	public boolean hasLeaveHistory() {
		boolean status = false;
		String sql = "select * from tb_leave_history";
		Cursor rs = SqliteDbHelper.dbFile.rawQuery(sql, null);
		if (rs != null && rs.getCount() > 0) {
			status = true;
			rs.close();
		}
		return status;
	}

	private ArrayList<LeaveInfo> leaveHistory ;
	/**
	 * Builds one LeaveInfo per history row from month, year and leave_count; a null cursor or an
	 * empty table gives an empty list, never null.
	 */
	public ArrayList<LeaveInfo> getLeaveAppliedHistory () {
		ArrayList<LeaveInfo> leaveHistory = new ArrayList<>();
		String sql = "SELECT * FROM tb_leave_history ";
		Cursor c = SqliteDbHelper.dbFile.rawQuery(sql, null);
		LeaveInfo leaveInfoObj;
		if (c != null && c.getCount() > 0) {
			if (c.moveToFirst()) {
				do {
					leaveInfoObj = new LeaveInfo();
					leaveInfoObj.setMonth(c.getString(c.getColumnIndex("month")));
					leaveInfoObj.setYear(c.getInt(c.getColumnIndex("year")));
					leaveInfoObj.setLeaveCnt(c.getInt(c.getColumnIndex("leave_count")));
					leaveHistory.add(leaveInfoObj);
				} while (c.moveToNext());
			}
		}
		return leaveHistory;
	}

	/**
	 * Writes one row to tb_leave_Apply; each argument goes through String.valueOf, so a null
	 * argument is stored as the text "null" rather than SQL NULL.
	 */
	public static void insertDetails(String name, String typeofLeave,String leavedays,
									 String NoofLeaves, String datenewstart, String datenewend, String reason) {
		// Each argument is logged at error level with an empty tag before the insert.
		Log.e("", "Name : " + name);
		Log.e("", "TypeofLeave : " + typeofLeave);
		Log.e("", "leavedays : " + leavedays);
		Log.e("", "NoofLeaves : " + NoofLeaves);
		Log.e("", "datenewstart : " + datenewstart);
		Log.e("", "datenewend : " + datenewend);
		Log.e("", "reason : " + reason);

		// Values bind by position to the quoted column list, so leavedays lands in the
		// leaveBalance column and NoofLeaves in NoofLeaves.
		SqliteDbHelper.dbFile
				.execSQL("Insert into tb_leave_Apply ('Name','typeofLeave','leaveBalance','NoofLeaves','startDate','endDate','reason') values (?,?,?,?,?,?,?)",
						new Object[]{
								String.valueOf(name),
								String.valueOf(typeofLeave),
								String.valueOf(leavedays),
								String.valueOf(NoofLeaves),
								String.valueOf(datenewstart),
								String.valueOf(datenewend),
								String.valueOf(reason)});
	}
	/**
	 * SUM without GROUP BY always yields exactly one row, even on an empty table, so the list
	 * normally holds a single LeaveInfo carrying the summed balance.
	 */
	public ArrayList<LeaveInfo> getTotalLeaveBalance() {
		ArrayList<LeaveInfo> totalLeaveBalance = new ArrayList<>();
		String sql = "SELECT Sum(balance) as total_leave_balance FROM tb_leave_balance_details";
		Cursor c = SqliteDbHelper.dbFile.rawQuery(sql, null);
		LeaveInfo leaveInfoObj;
		if (c != null && c.getCount() > 0) {
			if (c.moveToFirst()) {
				do {
					leaveInfoObj = new LeaveInfo();
					leaveInfoObj.setTotal_leave_balance(c.getFloat(c.getColumnIndex("total_leave_balance")));
					totalLeaveBalance.add(leaveInfoObj);
				} while (c.moveToNext());
			}
		}
		return totalLeaveBalance;
	}

	/**
	 * Reopens the database at dbPath and maps every balance row, all eight columns, into a
	 * LeaveBalanceInfo, in the order the table returns them.
	 */
	public ArrayList<LeaveBalanceInfo> getLeaveBalance(){
		dbFile = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.OPEN_READWRITE);
			ArrayList<LeaveBalanceInfo> leavebalance = new ArrayList<>();
			String sql = "SELECT * FROM tb_leave_balance_details";
			Cursor c = dbFile.rawQuery(sql, null);
		LeaveBalanceInfo leaveBalanceInfo;
			if (c != null && c.getCount() > 0) {
				if (c.moveToFirst()) {
					do {
						leaveBalanceInfo = new LeaveBalanceInfo();
						leaveBalanceInfo.setDecrement(c.getDouble(c.getColumnIndex("Decrement")));
						leaveBalanceInfo.setIncrement(c.getDouble(c.getColumnIndex("Increment")));
						leaveBalanceInfo.setLeaveAlreadyApplied(c.getDouble(c.getColumnIndex("leaveAlreadyApplied")));
						leaveBalanceInfo.setLeaveClosing(c.getDouble(c.getColumnIndex("leaveClosing")));
						leaveBalanceInfo.setLeaveName(c.getString(c.getColumnIndex("leaveName")));
						leaveBalanceInfo.setLeaveOpening(c.getDouble(c.getColumnIndex("leaveOpening")));
						leaveBalanceInfo.setLeaveSurrender(c.getDouble(c.getColumnIndex("leaveSurrender")));
						leaveBalanceInfo.setLeaveTaken(c.getDouble(c.getColumnIndex("leaveTaken")));

						leavebalance.add(leaveBalanceInfo);
					} while (c.moveToNext());
				}
			}

		return leavebalance;
	}

	// remaining balance of one leave type; 100.0 when the type is not found
	public double getLeaveBalanceInfo(String leavename){
		// Each call opens a new handle at dbPath into the static dbFile.
		dbFile = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		String  sql = "SELECT * FROM tb_leave_balance_details where leaveName = ?";
		Cursor c = dbFile.rawQuery(sql, new String[]{String.valueOf(leavename)});
		double remaining=100.0;
		if (c != null && c.getCount() > 0) {
			if (c.moveToFirst()) {
				do {
					double leaveclosing = c.getDouble(c.getColumnIndex("leaveClosing"));
					double leaveapplied = c.getDouble(c.getColumnIndex("leaveAlreadyApplied"));
					// remaining is overwritten on every row, so if several rows share the name the
					// last row wins; for example closing 12.0 and already applied 2.5 give 9.5.
					remaining = leaveclosing - leaveapplied;

				} while (c.moveToNext());
			}
		}
		return remaining;
	}



	/**
	 * leaveName only chooses between two fixed queries: exactly "On Duty" returns On Duty rows,
	 * and any other value returns every row whose leaveName is not On Duty. A null leaveName
	 * throws from equals before any query runs.
	 */
	public ArrayList<LeaveDetailsInfo> getLeaveDetails(String leaveName){
		dbFile = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		ArrayList<LeaveDetailsInfo> leavedetails = new ArrayList<>();
		Cursor c;
		if(leaveName.equals("On Duty")) {
			// strftime rewrites the stored leaveFrom and leaveTo as day-month-year and aliases
			// them back to their own names so getColumnIndex below still finds them; a value
			// SQLite cannot parse as a date comes back NULL.
			String sql = "SELECT empCode,empName," +
					"strftime('%d-%m-%Y',leaveFrom)[leaveFrom],leaveReason," +
					"strftime('%d-%m-%Y',leaveTo)[leaveTo],totalLeaveTaken,leaveName,leaveStatus,totalLeaveTaken FROM tb_leave_details WHERE leaveName = 'On Duty'";
			c = dbFile.rawQuery(sql, null);
		}else{
			String sql = "SELECT empCode,empName," +
					"strftime('%d-%m-%Y',leaveFrom)[leaveFrom],leaveReason," +
					"strftime('%d-%m-%Y',leaveTo)[leaveTo],totalLeaveTaken,leaveName,leaveStatus,totalLeaveTaken FROM tb_leave_details WHERE leaveName != 'On Duty'";
			c = dbFile.rawQuery(sql, null);
		}
		LeaveDetailsInfo leaveDetailsInfo;

		if (c != null && c.getCount() > 0) {
			if (c.moveToFirst()) {
				do {
					leaveDetailsInfo = new LeaveDetailsInfo();
					leaveDetailsInfo.setEmpCode(c.getInt(c.getColumnIndex("empCode")));
					leaveDetailsInfo.setEmpName(c.getString(c.getColumnIndex("empName")));
					leaveDetailsInfo.setLeaveFrom(c.getString(c.getColumnIndex("leaveFrom")));
					leaveDetailsInfo.setLeaveReason(c.getString(c.getColumnIndex("leaveReason")));
					leaveDetailsInfo.setLeaveTo(c.getString(c.getColumnIndex("leaveTo")));
					leaveDetailsInfo.setTotalLeaveTaken(c.getDouble(c.getColumnIndex("totalLeaveTaken")));
					leaveDetailsInfo.setLeaveName(c.getString(c.getColumnIndex("leaveName")));
					leaveDetailsInfo.setLeaveStatus(c.getString(c.getColumnIndex("leaveStatus")));
					leavedetails.add(leaveDetailsInfo);

				} while (c.moveToNext());
			}
		}
		return leavedetails;
	}

	// leave intimation

	public ArrayList<LeaveInfo> getLeaveIntimation() {
		ArrayList<LeaveInfo> leaveapply = new ArrayList<>();
		String sql = "SELECT * FROM tb_leave_Intimation";

		Cursor c = SqliteDbHelper.dbFile.rawQuery(sql, null);
		if (c != null && c.getCount() > 0) {

			if (c.moveToFirst()) {

				do {

					LeaveInfo leaveInfo = new LeaveInfo();
					leaveInfo.setName(c.getString(c
							.getColumnIndex("Name")));
					leaveInfo.setNoofLeaves(c.getString(c
							.getColumnIndex("NoofLeaves")));

					leaveInfo.setStartDate(c.getString(c
							.getColumnIndex("startDate")));
					leaveInfo.setEndDate(c.getString(c
							.getColumnIndex("endDate")));
					leaveInfo.setReason(c.getString(c
							.getColumnIndex("reason")));

					leaveInfo.setDay_type_from(c.getString(c
							.getColumnIndex("day_type_from")));

					leaveInfo.setDay_type_to(c.getString(c
							.getColumnIndex("day_type_to")));

					leaveInfo.setEntry_date(c.getString(c
							.getColumnIndex("entry_date")));
					leaveapply.add(leaveInfo);

				} while (c.moveToNext());
			}

		}
		return leaveapply;
	}

	/**
	 * Only name, startDate, reason and entry_date come from the caller. NoofLeaves, endDate,
	 * day_type_from and day_type_to are written as empty string literals, which is what
	 * getLeaveIntimation later reads for them.
	 */
	public static void insert_Leave_Intimation(String name, String startDate,
											   String reason, String entry_date) {

		SqliteDbHelper.dbFile
				.execSQL("Insert into tb_leave_Intimation('Name','NoofLeaves','startDate','endDate','reason',"
						+ "'day_type_from','day_type_to','entry_date') values (?,'',?,'',?,'','',?)",
						new Object[]{
								String.valueOf(name),
								String.valueOf(startDate),
								String.valueOf(reason),
								String.valueOf(entry_date)});
	}

/**
 * Replaces the whole balance table. The DELETE runs before beginTransaction, so it is applied on
 * its own and only the inserts are grouped in the transaction.
 */
public void insertLeaveBalanceDetails(ArrayList<LeaveBalanceInfo> leaveBalanceList){
	Log.e("leaveBalanceList","leaveBalanceList access:  "+leaveBalanceList.size());
	dbFile = SQLiteDatabase.openDatabase(dbPath, null,
			SQLiteDatabase.OPEN_READWRITE);
	dbFile.execSQL("DELETE FROM tb_leave_balance_details");
	dbFile.beginTransaction();
	Log.e("","leaveBalanceList access "+leaveBalanceList.size());
	for (int i = 0; i < leaveBalanceList.size(); i++) {
		// Eight values bind by position in the table's column order, starting Decrement,
		// Increment, leaveAlreadyApplied, leaveClosing, leaveName. Numbers are sent as their
		// String.valueOf text, so a double 1.5 is sent as "1.5".
		dbFile.execSQL("insert into tb_leave_balance_details values (?,?,?,?,?,?,?,?)",
				new Object[]{
				String.valueOf(leaveBalanceList.get(i).getDecrement()),
				String.valueOf(leaveBalanceList.get(i).getIncrement()),
				String.valueOf(leaveBalanceList.get(i).getLeaveAlreadyApplied()),
				String.valueOf(leaveBalanceList.get(i).getLeaveClosing()),
				String.valueOf(leaveBalanceList.get(i).getLeaveName()),
				String.valueOf(leaveBalanceList.get(i).getLeaveOpening()),
				String.valueOf(leaveBalanceList.get(i).getLeaveSurrender()),
				String.valueOf(leaveBalanceList.get(i).getLeaveTaken())}

		);
	}
	// Marking the transaction successful before endTransaction is what commits the inserts;
	// without it endTransaction rolls them back.
	dbFile.setTransactionSuccessful();
	dbFile.endTransaction();
}



	/**
	 * Same replace pattern for tb_leave_details, but through SqliteDbHelper.dbFile. The finally
	 * block always ends the transaction, so an exception in any insert skips
	 * setTransactionSuccessful and rolls back the inserts, while the earlier DELETE stays applied.
	 */
	public void insertLeaveDetails(ArrayList<LeaveDetailsInfo> leaveDetailsList){
		Log.e("leaveDetailsList","leaveDetailsList access:  "+leaveDetailsList.size());
		SqliteDbHelper.dbFile.execSQL("DELETE FROM tb_leave_details");
		SqliteDbHelper.dbFile.beginTransaction();
		Log.e("","leaveDetailsList access "+leaveDetailsList.size());
		try {
			for (int i = 0; i < leaveDetailsList.size(); i++){
				// Nine values bind by position in the column order of tb_leave_details. Here the leave
				// status comes before the leave type and the leave name. A missing reason is stored
				// as NULL.
				SqliteDbHelper.dbFile.execSQL("insert into tb_leave_details values (?,?,?,?,?,?,?,?,?)",
						new Object[]{
						String.valueOf(leaveDetailsList.get(i).getEmpCode()),
						String.valueOf(leaveDetailsList.get(i).getEmpName()),
						String.valueOf(leaveDetailsList.get(i).getLeaveFrom()),
						leaveDetailsList.get(i).getLeaveReason(),
						String.valueOf(leaveDetailsList.get(i).getLeaveTo()),
						String.valueOf(leaveDetailsList.get(i).getTotalLeaveTaken()),
						String.valueOf(leaveDetailsList.get(i).getLeaveStatus()),
						String.valueOf(leaveDetailsList.get(i).getLeaveType()),
						String.valueOf(leaveDetailsList.get(i).getLeaveName())}
				);
			}
			// The emptiness check keeps get(0) from throwing when an empty list was passed.
			if (!leaveDetailsList.isEmpty()) {
				Log.e("inserting datas",""+leaveDetailsList.get(0).getTotalLeaveTaken());
			}
			SqliteDbHelper.dbFile.setTransactionSuccessful();
		} finally {
			SqliteDbHelper.dbFile.endTransaction();
		}
	}	

	/**
	 * Returns only leave name and closing balance per type, highest closing first; the closing
	 * value is read as a float.
	 */
	public ArrayList<LeaveSummaryInfo> getLeaveSummary(){
		dbFile = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		ArrayList<LeaveSummaryInfo> leaveSummary = new ArrayList<>();
		String sql = "SELECT  leaveName,leaveClosing " +
				"FROM tb_leave_balance_details ORDER BY leaveClosing DESC";
		Cursor c = dbFile.rawQuery(sql, null);
		LeaveSummaryInfo leaveSummaryInfo;
		if (c != null && c.getCount() > 0) {
			if (c.moveToFirst()) {
				do {
					leaveSummaryInfo = new LeaveSummaryInfo();

					leaveSummaryInfo.setLeaveName(c.getString(c.getColumnIndex("leaveName")));
					leaveSummaryInfo.setLeaveClosing(c.getFloat(c.getColumnIndex("leaveClosing")));

					leaveSummary.add(leaveSummaryInfo);

				} while (c.moveToNext());
			}
		}

		return leaveSummary;
	}

	/**
	 * The CASE turns the stored 24-hour sync_time into a 12-hour string. Tracing three hours:
	 * 15:30 has hour 15 > 12, so 12 hours are subtracted to give 03:30 PM; hour 12 keeps 12:xx and
	 * adds PM, with two spaces before the time; hour 00 falls to ELSE and gives 00:xx AM.
	 */
	public String getLastLeaveSyncTime(){
		String sql = "SELECT CASE\n" +
				"WHEN CAST(strftime('%H', sync_time) AS INTEGER) = 12 \n" +
				"THEN strftime('%d-%m-%Y  %H:%M', sync_time) || ' PM' \n" +
				"WHEN CAST(strftime('%H', sync_time) AS INTEGER) > 12 \n" +
				"THEN strftime('%d-%m-%Y %H:%M', sync_time, '-12 Hours') || ' PM' \n" +
				"ELSE strftime('%d-%m-%Y %H:%M', sync_time) || ' AM' \n" +
				"END [sync_time] FROM tb_sync_table WHERE sync_name = 'leave_sync'";
		// Stays null when no leave_sync row exists; a NULL sync_time also yields null, because
		// every branch of the CASE then evaluates to NULL.
		String lastSync = null;
		Cursor c = SqliteDbHelper.dbFile.rawQuery(sql, null);
		if (c != null && c.getCount() > 0) {
			if (c.moveToFirst()) {
				do {
					lastSync = c.getString(c.getColumnIndex("sync_time"));
				} while (c.moveToNext());
			}
		}
		Log.e("","lastSync "+lastSync);
		return lastSync;
	}
	/**
	 * datetime('now','localtime') stores device local time as text in year-month-day
	 * hours:minutes:seconds form, which the strftime calls in the getters parse. Being an UPDATE,
	 * it writes nothing if no leave_sync row exists.
	 */
	public void updateLeaveSync(){
		SqliteDbHelper.dbFile.execSQL("Update tb_sync_table "
				+ "Set sync_time = datetime('now','localtime') "
				+ "WHERE sync_name = 'leave_sync'");
	}

	/**
	 * Same 12-hour formatting and null cases as getLastLeaveSyncTime, for the
	 * leaverequesthistory_sync row that updateLeaveRequesthistorySync stamps.
	 */
	public String getLastLeaveRequesthistorySyncTime(){
		String sql = "SELECT CASE\n" +
				"WHEN CAST(strftime('%H', sync_time) AS INTEGER) = 12 \n" +
				"THEN strftime('%d-%m-%Y  %H:%M', sync_time) || ' PM' \n" +
				"WHEN CAST(strftime('%H', sync_time) AS INTEGER) > 12 \n" +
				"THEN strftime('%d-%m-%Y %H:%M', sync_time, '-12 Hours') || ' PM' \n" +
				"ELSE strftime('%d-%m-%Y %H:%M', sync_time) || ' AM' \n" +
				"END [sync_time] FROM tb_sync_table WHERE sync_name = 'leaverequesthistory_sync'";
		String lastSync = null;
		Cursor c = SqliteDbHelper.dbFile.rawQuery(sql, null);
		if (c != null && c.getCount() > 0) {
			if (c.moveToFirst()) {
				do {
					lastSync = c.getString(c.getColumnIndex("sync_time"));
				} while (c.moveToNext());
			}
		}
		Log.e("","lastSync "+lastSync);
		return lastSync;
	}
	/**
	 * Same formatting for the pendingleave_approvals_sync row, which
	 * updatePendingLeaveApprovalSync stamps.
	 */
	public String getLastPendingLeaveApprovalSyncTime(){
		String sql = "SELECT CASE\n" +
				"WHEN CAST(strftime('%H', sync_time) AS INTEGER) = 12 \n" +
				"THEN strftime('%d-%m-%Y  %H:%M', sync_time) || ' PM' \n" +
				"WHEN CAST(strftime('%H', sync_time) AS INTEGER) > 12 \n" +
				"THEN strftime('%d-%m-%Y %H:%M', sync_time, '-12 Hours') || ' PM' \n" +
				"ELSE strftime('%d-%m-%Y %H:%M', sync_time) || ' AM' \n" +
				"END [sync_time] FROM tb_sync_table WHERE sync_name = 'pendingleave_approvals_sync'";
		String lastSync = null;
		Cursor c = SqliteDbHelper.dbFile.rawQuery(sql, null);
		if (c != null && c.getCount() > 0) {
			if (c.moveToFirst()) {
				do {
					lastSync = c.getString(c.getColumnIndex("sync_time"));
				} while (c.moveToNext());
			}
		}
		Log.e("","lastSync "+lastSync);
		return lastSync;
	}

	/**
	 * Same formatting for the pendingfp_approvals_sync row, which updatePendingFPApprovalSync
	 * stamps.
	 */
	public String getLastPendingFpApprovalSyncTime(){
		String sql = "SELECT CASE\n" +
				"WHEN CAST(strftime('%H', sync_time) AS INTEGER) = 12 \n" +
				"THEN strftime('%d-%m-%Y  %H:%M', sync_time) || ' PM' \n" +
				"WHEN CAST(strftime('%H', sync_time) AS INTEGER) > 12 \n" +
				"THEN strftime('%d-%m-%Y %H:%M', sync_time, '-12 Hours') || ' PM' \n" +
				"ELSE strftime('%d-%m-%Y %H:%M', sync_time) || ' AM' \n" +
				"END [sync_time] FROM tb_sync_table WHERE sync_name = 'pendingfp_approvals_sync'";
		String lastSync = null;
		Cursor c = SqliteDbHelper.dbFile.rawQuery(sql, null);
		if (c != null && c.getCount() > 0) {
			if (c.moveToFirst()) {
				do {
					lastSync = c.getString(c.getColumnIndex("sync_time"));
				} while (c.moveToNext());
			}
		}
		Log.e("","lastSync "+lastSync);
		return lastSync;
	}

	/**
	 * Stamps current local time on the pendingfp_approvals_sync row only; a missing row means no
	 * change.
	 */
	public void updatePendingFPApprovalSync(){
		SqliteDbHelper.dbFile.execSQL("Update tb_sync_table "
				+ "Set sync_time = datetime('now','localtime') "
				+ "WHERE sync_name = 'pendingfp_approvals_sync'");
	}

	/**
	 * Stamps current local time on the pendingleave_approvals_sync row only; a missing row means
	 * no change.
	 */
	public void updatePendingLeaveApprovalSync(){
		SqliteDbHelper.dbFile.execSQL("Update tb_sync_table "
				+ "Set sync_time = datetime('now','localtime') "
				+ "WHERE sync_name = 'pendingleave_approvals_sync'");
	}

	/**
	 * Stamps current local time on the leaverequesthistory_sync row only; a missing row means no
	 * change.
	 */
	public void updateLeaveRequesthistorySync(){
		SqliteDbHelper.dbFile.execSQL("Update tb_sync_table "
				+ "Set sync_time = datetime('now','localtime') "
				+ "WHERE sync_name = 'leaverequesthistory_sync'");
	}
}
