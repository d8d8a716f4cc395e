/*
 * Stores and reads GPS location records in the app's SQLite database through one static handle.
 * Each method reopens that handle when it is null or closed, and closes it before returning.
 * insertLocation replaces tb_gps_locations with a supplied list, which getLocationList and
 * getLocationListByType read back with cTime rendered as 12-hour text. insertOffLineLocation and
 * deletegpsofflineTable fill and empty tb_gps_offline_location, which getLocDetails and the
 * "Offline" branch of getLocationList read. insertlogLocation and getLocationLog write and read
 * tb_locationlog. Because the handle is static, all instances share it, and each method's close
 * ends it for every other holder.
 */
package com.sytario.hrms.db.access;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sytario.hrms.model.LocationInfo;
import com.sytario.hrms.model.MyTeamDetailsInfo;

import java.util.ArrayList;

public class LocationAccess {
	/**
	 * Absolute path to the database file; every method opens it read-write.
	 */
	private final  String dbPath = "/data/data/com.sytario.hrms/databases/hrms.sqlite";
	/**
	 * Shared by every LocationAccess instance; it is a separate field from SqliteDbHelper.dbFile,
	 * which the other access classes use.
	 */
	public static SQLiteDatabase dbFile;

	/**
	 * Replaces the whole of tb_gps_locations with locationList. The DELETE runs before
	 * beginTransaction, so it is applied on its own, and the inserts then commit together. An
	 * empty list leaves the table empty.
	 */
	public void insertLocation(ArrayList<MyTeamDetailsInfo> locationList) {

		if (dbFile == null || !dbFile.isOpen()) {
		dbFile = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.OPEN_READWRITE);
			} dbFile.execSQL("DELETE FROM tb_gps_locations");
		dbFile.beginTransaction();
		
		// Each record's address has every single quote removed. The other eight values are bound
		// as text through String.valueOf, in the column order named in the statement.
		for (int i = 0; i < locationList.size(); i++) {
			 dbFile.execSQL("insert into tb_gps_locations(cAddress, cCardId, cDate," +
				" cEmpCode, cLatitude, cLongitude, cReader, cStatus, cTime) values "
			 		+ "(?,?,?,?,?,?,?,?,?)",
			 		new Object[]{locationList.get(i).getcAddress().replace("'", ""), String.valueOf(locationList.get(i).getcCardId()),
			 		String.valueOf(locationList.get(i).getcDate()), String.valueOf(locationList.get(i).getcEmpCode()),
			 		String.valueOf(locationList.get(i).getcLatitude()), String.valueOf(locationList.get(i).getcLongitude()),
			 		String.valueOf(locationList.get(i).getcReader()), String.valueOf(locationList.get(i).getcStatus()),
			 		String.valueOf(locationList.get(i).getcTime())});
		}
		// Marking success before endTransaction is what commits the inserts; without it
		// endTransaction rolls them back.
		dbFile.setTransactionSuccessful();
		dbFile.endTransaction();
		dbFile.close();
	}
	
	/**
	 * Returns every row of tb_locationlog when month is "all", ignoring fromDate and toDate.
	 * Otherwise it returns the rows whose cDate lies between the two bounds inclusive. The caller
	 * owns the returned cursor and must close it.
	 */
	public Cursor getLocationLog(String fromDate, String toDate, String month) {

		if(dbFile == null || !dbFile.isOpen()) {
			dbFile = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
		}
		Cursor cr;
		   if(month.equals("all")){
			   cr=dbFile.rawQuery("select * from tb_locationlog ", null);
			  }else{
				  cr=dbFile.rawQuery("select * from tb_locationlog Where cDate BETWEEN ? AND ?",
						  new String[]{String.valueOf(fromDate), String.valueOf(toDate)});
				  }
		// Counting fills the cursor's rows while the handle is still open; the caller reads them
		// after the close.
		cr.getCount();
		dbFile.close();
		return cr;
	}
	
	/**
	 * Builds one LocationInfo per row of tb_gps_offline_location, newest cTime first, with date,
	 * coordinates, cStatus as type and the raw cTime. An empty table gives an empty list.
	 * Coordinates were stored as text and are read back with getDouble, leaving the conversion to
	 * SQLite.
	 */
	public ArrayList<LocationInfo> getLocDetails() {

		if(dbFile == null || !dbFile.isOpen()) {
			dbFile = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
		}
		ArrayList<LocationInfo> locList = new ArrayList<LocationInfo>();
		Cursor cr=dbFile.rawQuery("SELECT * FROM tb_gps_offline_location ORDER BY cTime DESC", null);

		if (cr != null && cr.getCount() > 0) {
			if (cr.moveToFirst()) {
					do {
						LocationInfo locInfo = new LocationInfo();
						locInfo.setDate(cr.getString(cr.getColumnIndex("cDate")));
						locInfo.setLatitude(cr.getDouble(cr.getColumnIndex("cLatitude")));
						locInfo.setLongitude(cr.getDouble(cr.getColumnIndex("cLongitude")));
						locInfo.setType(cr.getString(cr.getColumnIndex("cStatus")));
						locInfo.setTime(cr.getString(cr.getColumnIndex("cTime")));
						locList.add(locInfo);
					} while (cr.moveToNext());
					}
			}
		dbFile.close();
		return locList;
	}
	/**
	 * latitude and longitude are bound into cLatitude and cLongitude in that order. Like every other
	 * argument, they are stored as text.
	 */
	public void insertOffLineLocation(
		String date,String code, double latitude, double longitude, String reader, String status, String time,String internetStatus, String accuracy, String model,String deviceId) {

		if(dbFile == null || !dbFile.isOpen()) {
			dbFile = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
		}
		// Values are bound in the same order as the column list. A null String argument is stored
		// as the text "null", because String.valueOf(Object) returns that.
		dbFile.execSQL("INSERT INTO tb_gps_offline_location (cDate,cEmpCode,cLatitude,cLongitude,cReader,cStatus,cTime,cInternetStatus," +
		"cAccuracy,cModel,cDeviceId) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
		new Object[]{String.valueOf(date), String.valueOf(code), String.valueOf(latitude), String.valueOf(longitude), String.valueOf(reader),
		String.valueOf(status), String.valueOf(time), String.valueOf(internetStatus), String.valueOf(accuracy), String.valueOf(model), String.valueOf(deviceId)});
		dbFile.close();
	}
	/**
	 * Appends one row to tb_locationlog with the same eleven values insertOffLineLocation takes,
	 * plus an address in front.
	 */
	public void insertlogLocation(
		String address,String date,String code, double latitude, double longitude, String reader, String status, String time,String internetStatus, String accuracy, String model,String deviceId) {

		if(dbFile == null || !dbFile.isOpen()) {
			dbFile = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
		}

		// A non-null address has every single quote removed before binding. A null address goes
		// through String.valueOf and is stored as the four-letter text "null", not as SQL NULL.
		if (address !=null){
			dbFile.execSQL("INSERT INTO tb_locationlog (cAddress,cDate,cEmpCode,cLatitude,cLongitude,cReader,cStatus,cTime,cInternetStatus," +
					"cAccuracy,cModel,cDeviceId) VALUES " +
					"(?,?,?,?,?,?,?,?,?,?,?,?)",
					new Object[]{address.replace("'", ""), String.valueOf(date), String.valueOf(code), String.valueOf(latitude),
					String.valueOf(longitude), String.valueOf(reader), String.valueOf(status), String.valueOf(time), String.valueOf(internetStatus),
					String.valueOf(accuracy), String.valueOf(model), String.valueOf(deviceId)});

		}else {
			dbFile.execSQL("INSERT INTO tb_locationlog (cAddress,cDate,cEmpCode,cLatitude,cLongitude,cReader,cStatus,cTime,cInternetStatus," +
					"cAccuracy,cModel,cDeviceId) VALUES " +
					"(?,?,?,?,?,?,?,?,?,?,?,?)",
					new Object[]{String.valueOf(address), String.valueOf(date), String.valueOf(code), String.valueOf(latitude),
					String.valueOf(longitude), String.valueOf(reader), String.valueOf(status), String.valueOf(time), String.valueOf(internetStatus),
					String.valueOf(accuracy), String.valueOf(model), String.valueOf(deviceId)});
		}

		dbFile.close();

	}
	/**
	 * Reads either tb_gps_offline_location (type "Offline") or tb_gps_locations (any other value)
	 * into LocationInfo objects. Their time is the 12-hour text built by the query.
	 */
	public ArrayList<LocationInfo> getLocationList(String type) {

		if(dbFile == null || !dbFile.isOpen()) {
			dbFile = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
		}
		ArrayList<LocationInfo> locList = new ArrayList<LocationInfo>();
		Cursor cr = null;
		if(type.equals("Offline")){
			// The CASE turns cTime into 12-hour text. Hour 12 keeps its digits and gets " PM".
			// Hours above 12 drop twelve hours, so 14:05 becomes "02:05 PM". Everything else,
			// including hour 00, gets " AM", so 00:30 becomes "00:30 AM". This branch sorts on
			// that text rather than on cTime.
			cr = dbFile.rawQuery(
					"SELECT CASE\n" +
							"WHEN CAST(strftime('%H',cTime) AS INTEGER) = 12 \n" +
							"                            THEN strftime('%H:%M', cTime) || ' PM' \n" +
							"                                              WHEN CAST(strftime('%H', cTime) AS INTEGER) > 12\n" +
							"                                              THEN strftime('%H:%M', cTime, '-12 Hours') || ' PM'\n" +
							"                                           ELSE strftime('%H:%M', cTime) || ' AM'\n" +
							"                                               END [modifiedTime],cDate,cLatitude,cLongitude,cAddress,cStatus,cAccuracy,cModel,cDeviceId FROM tb_gps_offline_location ORDER BY modifiedTime DESC",
					null);
		}else {
			// Same conversion over tb_gps_locations, but sorted by raw cTime, newest first.
			cr = dbFile.rawQuery("SELECT CASE\n" +
							"WHEN CAST(strftime('%H',cTime) AS INTEGER) = 12 \n" +
							"                              THEN strftime('%H:%M', cTime) || ' PM' \n" +
							"                                              WHEN CAST(strftime('%H', cTime) AS INTEGER) > 12 \n" +
							"                                              THEN strftime('%H:%M', cTime, '-12 Hours') || ' PM'\n" +
							"                                             ELSE strftime('%H:%M', cTime) || ' AM' \n" +
							"                                              END [modifiedTime],cDate,cLatitude,cLongitude,cAddress,cStatus  FROM tb_gps_locations ORDER BY cTime DESC",
					null);
		}
		if (cr != null && cr.getCount() > 0) {
			if (cr.moveToFirst()) {
				do {
					LocationInfo locInfo = new LocationInfo();
					locInfo.setDate(cr.getString(cr.getColumnIndex("cDate")));
					locInfo.setLatitude(cr.getDouble(cr.getColumnIndex("cLatitude")));
					locInfo.setLongitude(cr.getDouble(cr.getColumnIndex("cLongitude")));
					locInfo.setAddress(cr.getString(cr.getColumnIndex("cAddress")));
					locInfo.setType(cr.getString(cr.getColumnIndex("cStatus")));
					locInfo.setTime(cr.getString(cr.getColumnIndex("modifiedTime")));
					// Only the offline query selects these columns
					if (type.equals("Offline")) {
						locInfo.setAccuracy(cr.getString(cr.getColumnIndex("cAccuracy")));
						locInfo.setModel(cr.getString(cr.getColumnIndex("cModel")));
						locInfo.setDeviceId(cr.getString(cr.getColumnIndex("cDeviceId")));
					}

					locList.add(locInfo);
				} while (cr.moveToNext());
			}
		}
		dbFile.close();
		return locList;
	}

	/**
	 * Empties tb_gps_offline_location, the table insertOffLineLocation fills and getLocDetails and
	 * getLocationList("Offline") read.
	 */
	public void deletegpsofflineTable() {

		if (dbFile == null || !dbFile.isOpen()) {
			dbFile = SQLiteDatabase.openDatabase(dbPath, null,
					SQLiteDatabase.OPEN_READWRITE);
		}
		dbFile.execSQL("DELETE FROM  tb_gps_offline_location");
		dbFile.close();
	}

	/**
	 * Filters tb_gps_locations by reader and status, oldest cTime first, with the same 12-hour
	 * time text as getLocationList. "reader" keeps non-GeoTagging rows, "mobile" keeps GeoTagging
	 * In and Out rows, "location" keeps GeoTagging Location rows, and "online" keeps every
	 * GeoTagging row. Any other LogType leaves cr null, so an empty list is returned.
	 */
	public ArrayList<LocationInfo> getLocationListByType(String LogType) {

		if(dbFile == null || !dbFile.isOpen()) {
			dbFile = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
		}
		ArrayList<LocationInfo> locList = new ArrayList<LocationInfo>();
		Cursor cr = null;
		// NOT cReader = 'GeoTagging' evaluates to NULL rather than true for a row whose cReader is
		// NULL, so such rows are left out too.
		if(LogType.equals("reader")){
			cr = dbFile.rawQuery(
					"SELECT CASE\n" +
					"WHEN CAST(strftime('%H',cTime) AS INTEGER) = 12 \n" +
					"            THEN strftime('%H:%M', cTime) || ' PM' \n" +
							"                            WHEN CAST(strftime('%H', cTime) AS INTEGER) > 12\n" +
							"                            THEN strftime('%H:%M', cTime, '-12 Hours') || ' PM' \n" +
							"                           ELSE strftime('%H:%M', cTime) || ' AM'\n" +
							"                             END [modifiedTime], cAddress,cCardId,cDate,cEmpCode,cLatitude,cLongitude,cReader,cStatus FROM tb_gps_locations WHERE NOT cReader = 'GeoTagging' ORDER BY cTime ASC",
					null);
		}

		// GeoTagging "In" and "Out" rows only. Here the format strings have a leading space, which
		// gives times like " 02:05 PM".
		if(LogType.equals("mobile")){
			cr = dbFile.rawQuery(
					"SELECT CASE\n" +
						"WHEN CAST(strftime('%H',cTime) AS INTEGER) = 12 \n" +
							"                              THEN strftime('%H:%M', cTime) || ' PM'\n" +
							"                          WHEN CAST(strftime('%H', cTime) AS INTEGER) > 12\n" +
							"                            THEN strftime(' %H:%M', cTime, '-12 Hours') || ' PM' \n" +
							"                             ELSE strftime(' %H:%M', cTime) || ' AM' \n" +
							"                              END [modifiedTime], cAddress,cCardId,cDate,cEmpCode,cLatitude,cLongitude,cReader,cStatus FROM tb_gps_locations WHERE cReader = 'GeoTagging' AND (cStatus = 'In' OR cStatus = 'Out') ORDER BY cTime ASC",
					null);
		}

		if(LogType.equals("location")){
			cr=dbFile.rawQuery(
					"SELECT CASE\n" +
						"WHEN CAST(strftime('%H',cTime) AS INTEGER) = 12\n"+
							"                        THEN strftime('%H:%M', cTime) || ' PM'  \n" +
							"                              WHEN CAST(strftime('%H', cTime) AS INTEGER) > 12  \n" +
							"                           THEN strftime('%H:%M', cTime, '-12 Hours') || ' PM'  \n" +
							"                           ELSE strftime('%H:%M', cTime) || ' AM'  \n" +
							"                             END [modifiedTime], cAddress,cCardId,cDate,cEmpCode,cLatitude,cLongitude,cReader,cStatus FROM tb_gps_locations WHERE cReader = 'GeoTagging' AND cStatus = 'Location' ORDER BY cTime ASC",
					null);
		}
		if(LogType.equals("online")){
			cr=dbFile.rawQuery(
					"SELECT CASE\n" +
						"WHEN CAST(strftime('%H',cTime) AS INTEGER) = 12\n"+
							"                        THEN strftime('%H:%M', cTime) || ' PM'  \n" +
							"                              WHEN CAST(strftime('%H', cTime) AS INTEGER) > 12  \n" +
							"                           THEN strftime('%H:%M', cTime, '-12 Hours') || ' PM'  \n" +
							"                           ELSE strftime('%H:%M', cTime) || ' AM'  \n" +
							"                             END [modifiedTime], cAddress,cCardId,cDate,cEmpCode,cLatitude,cLongitude,cReader,cStatus " +
							"FROM tb_gps_locations WHERE cReader = 'GeoTagging' ORDER BY cTime ASC",
					null);
		}

		// The four checks above are separate ifs but match distinct values, so at most one query
		// runs. Accuracy, model and device id are never set here.
		if (cr != null && cr.getCount() > 0) {
			if (cr.moveToFirst()) {
				do {
					LocationInfo locInfo = new LocationInfo();
					locInfo.setDate(cr.getString(cr.getColumnIndex("cDate")));
					locInfo.setLatitude(cr.getDouble(cr.getColumnIndex("cLatitude")));
					locInfo.setLongitude(cr.getDouble(cr.getColumnIndex("cLongitude")));
					locInfo.setAddress(cr.getString(cr.getColumnIndex("cAddress")));
					locInfo.setType(cr.getString(cr.getColumnIndex("cStatus")));
					locInfo.setTime(cr.getString(cr.getColumnIndex("modifiedTime")));

					locList.add(locInfo);
				} while (cr.moveToNext());
			}
		}
		dbFile.close();
		return locList;
	}

}
