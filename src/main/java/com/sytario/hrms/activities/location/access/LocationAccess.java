/*
 * Reads and writes GPS location rows in a local SQLite file at a fixed path. It uses three tables:
 * tb_gps_locations, which is replaced wholesale from a list; tb_gps_offline_location, which is
 * appended one point at a time and cleared in one call; and tb_locationlog, which is appended and
 * queried by date. Every method follows the same cycle on the shared static connection: open it
 * read-write if it is null or closed, run its statements, then close it. The list readers turn
 * cursor rows into LocationInfo objects. Several queries build a 12-hour "hh:mm AM/PM" label from
 * cTime in SQL.
 */
package com.sytario.hrms.activities.location.access;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sytario.hrms.model.LocationInfo;
import com.sytario.hrms.model.MyTeamDetailsInfo;

import java.util.ArrayList;

@SuppressWarnings("ResultSetIndexZero")
public class LocationAccess {

    /**
     * Static, so all instances share one handle; because each method closes it before returning,
     * the next call always reopens it.
     */
    public static SQLiteDatabase dbFile;
    private final String dbPath = "/data/data/com.sytario.hrms/databases/hrms.sqlite";

    public void insertLocation(ArrayList<MyTeamDetailsInfo> arrayList) {
        if (dbFile == null || !dbFile.isOpen()) {
            // Read-write without CREATE_IF_NECESSARY, so the file
            // must already exist at dbPath.
            dbFile = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
        // Removes all rows first, so the table ends up holding exactly the passed list; an empty
        // list leaves it empty. The delete runs before beginTransaction, so it takes effect
        // independently of the inserts.
        dbFile.execSQL("DELETE FROM tb_gps_locations");
        dbFile.beginTransaction();
        for (int i = 0; i < arrayList.size(); i++) {
            // The insert names no columns, so the twelve values must follow the table's column
            // order: address, card id, date, employee code, latitude, longitude, reader, status,
            // time, app version, distance, duration.
            String query = "insert into tb_gps_locations values (?,?,?,?,?,?,?,?,?,?,?,?)";

            // Single quotes are stripped from the address. Every field goes through String.valueOf,
            // so a null, the address included, becomes the text "null".
            dbFile.execSQL(query, new Object[]{
                    String.valueOf(arrayList.get(i).getcAddress()).replace("'", ""),
                    String.valueOf(arrayList.get(i).getcCardId()),
                    String.valueOf(arrayList.get(i).getcDate()),
                    String.valueOf(arrayList.get(i).getcEmpCode()),
                    String.valueOf(arrayList.get(i).getcLatitude()),
                    String.valueOf(arrayList.get(i).getcLongitude()),
                    String.valueOf(arrayList.get(i).getcReader()),
                    String.valueOf(arrayList.get(i).getcStatus()),
                    String.valueOf(arrayList.get(i).getcTime()),
                    String.valueOf(arrayList.get(i).getcAppVersion()),
                    String.valueOf(arrayList.get(i).getDistance()),
                    String.valueOf(arrayList.get(i).getDuration())});
        }
        // Marking success makes endTransaction commit all the inserts together; without this call
        // they would be rolled back.
        dbFile.setTransactionSuccessful();
        dbFile.endTransaction();
        dbFile.close();
    }

    /**
     * Option "all" returns every row and ignores both dates; any other value filters by cDate. The
     * option must be non-null, since equals is called on it.
     */
    public Cursor getLocationLog(String fromDate, String toDate, String option) {
        if (dbFile == null || !dbFile.isOpen()) {
            dbFile = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
        String query;
        Cursor cursor;
        if (option.equals("all")) {
            query = "select * from tb_locationlog ";
            cursor = dbFile.rawQuery(query, null);
        } else {
            // BETWEEN is inclusive at both ends and compares cDate as stored, so both bounds must
            // use the same format as the column.
            query = "select * from tb_locationlog Where cDate BETWEEN ? AND ?";

            cursor = dbFile.rawQuery(query, new String[]{String.valueOf(fromDate), String.valueOf(toDate)});
        }
        // Counting fills the cursor's rows while the handle is still open; the caller reads them after the close.
        cursor.getCount();
        dbFile.close();
        return cursor;
    }


    /**
     * Reads offline points newest first by cTime and maps only date, coordinates, status and raw
     * time; an empty table yields an empty list.
     */
    public ArrayList<LocationInfo> getLocDetails() {
        if (dbFile == null || !dbFile.isOpen()) {
            dbFile = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
        ArrayList<LocationInfo> locationInfoList = new ArrayList<>();
        String query = "SELECT * FROM tb_gps_offline_location ORDER BY cTime DESC";
        Cursor cursor = dbFile.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    LocationInfo info = new LocationInfo();

                    info.setDate(cursor.getString(cursor.getColumnIndex("cDate")));
                    info.setLatitude(cursor.getDouble(cursor.getColumnIndex("cLatitude")));
                    info.setLongitude(cursor.getDouble(cursor.getColumnIndex("cLongitude")));
                    info.setType(cursor.getString(cursor.getColumnIndex("cStatus")));
                    info.setTime(cursor.getString(cursor.getColumnIndex("cTime")));

                    locationInfoList.add(info);

                } while (cursor.moveToNext());
            }
        }
        dbFile.close();
        return locationInfoList;
    }

    /**
     * Appends one point to the offline table; the parameter named reader fills cReader, and
     * cAddress is not written. Every value goes through String.valueOf, so doubles are stored as
     * decimal text (latitude 12.5 becomes "12.5") and null Strings as the text "null".
     */
    public void insertOffLineLocation(String date, String empCode, double latitude,
                                      double longitude, String reader, String status, String time,
                                      String internetStatus, String accuracy, String app, String model,
                                      String deviceId) {

        if (dbFile == null || !dbFile.isOpen()) {
            dbFile = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);

        }
        String query = "INSERT INTO tb_gps_offline_location (cDate,cEmpCode,cLatitude,cLongitude,cReader,cStatus,cTime," +
                "cInternetStatus,cAccuracy,cAppVersion,cModel,cDeviceId) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";

        dbFile.execSQL(query, new Object[]{String.valueOf(date), String.valueOf(empCode),
                String.valueOf(latitude), String.valueOf(longitude), String.valueOf(reader),
                String.valueOf(status), String.valueOf(time), String.valueOf(internetStatus),
                String.valueOf(accuracy), String.valueOf(app), String.valueOf(model), String.valueOf(deviceId)});
        dbFile.close();
    }

    /**
     * Appends one row to tb_locationlog; both branches run the same fifteen-column insert and
     * differ only in how the address is prepared.
     */
    public void insertlogLocation(String address, String date, String empCode, double latitude,
                                  double longitude, String reader, String status, String time,
                                  String internetStatus, String accuracy, String app, String model,
                                  String deviceId, String distance, String duration) {

        if (dbFile == null || !dbFile.isOpen()) {
            dbFile = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);

        }

        // A non-null address loses its single quotes. In the else branch, String.valueOf turns the
        // null address into the text "null" rather than SQL NULL.
        if (address != null) {
            address = address.replace("'", "");
            String query = "INSERT INTO tb_locationlog (cAddress,cDate,cEmpCode,cLatitude,cLongitude,cReader,cStatus,cTime," +
                    "cInternetStatus,cAccuracy,cAppVersion,cModel,cDeviceId,cDistance,cDuration) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

            dbFile.execSQL(query, new Object[]{address, String.valueOf(date), String.valueOf(empCode),
                    String.valueOf(latitude), String.valueOf(longitude), String.valueOf(reader),
                    String.valueOf(status), String.valueOf(time), String.valueOf(internetStatus),
                    String.valueOf(accuracy), String.valueOf(app), String.valueOf(model),
                    String.valueOf(deviceId), String.valueOf(distance), String.valueOf(duration)});
            dbFile.close();
        } else {
            String query = "INSERT INTO tb_locationlog (cAddress,cDate,cEmpCode,cLatitude,cLongitude,cReader,cStatus,cTime," +
                    "cInternetStatus,cAccuracy,cAppVersion,cModel,cDeviceId,cDistance,cDuration) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

            dbFile.execSQL(query, new Object[]{String.valueOf(address), String.valueOf(date), String.valueOf(empCode),
                    String.valueOf(latitude), String.valueOf(longitude), String.valueOf(reader),
                    String.valueOf(status), String.valueOf(time), String.valueOf(internetStatus),
                    String.valueOf(accuracy), String.valueOf(app), String.valueOf(model),
                    String.valueOf(deviceId), String.valueOf(distance), String.valueOf(duration)});
            dbFile.close();
        }


    }

    /**
     * Only the exact, case-sensitive value "Offline" reads the offline table; any other value
     * reads tb_gps_locations.
     */
    public ArrayList<LocationInfo> getLocationList(String connectionType) {
        if (dbFile == null || !dbFile.isOpen()) {
            dbFile = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
        ArrayList<LocationInfo> locationInfoList = new ArrayList<>();
        String query;
        Cursor cursor;
        if (connectionType.equals("Offline")) {
            // The CASE keeps hour 12 as PM (12:30 becomes "12:30 PM") and subtracts twelve hours
            // above that (15:40 becomes "03:40 PM"). Every other hour gets AM, so 00:15 becomes
            // "00:15 AM". The sort is on the raw cTime, newest first, not on that label text.
            query = "SELECT CASE\n" +
                    "WHEN CAST(strftime('%H',cTime) AS INTEGER) = 12 \n" +
                    "                            THEN strftime('%H:%M', cTime) || ' PM' \n" +
                    "                                              WHEN CAST(strftime('%H', cTime) AS INTEGER) > 12\n" +
                    "                                              THEN strftime('%H:%M', cTime, '-12 Hours') || ' PM'\n" +
                    "                                           ELSE strftime('%H:%M', cTime) || ' AM'\n" +
                    "                                               END [modifiedTime],cDate,cLatitude,cLongitude,cAddress,cStatus,cAccuracy," +
                    "cAppVersion,cModel,cDeviceId FROM tb_gps_offline_location ORDER BY cTime DESC";
            cursor = dbFile.rawQuery(query, null);
        } else {
            // This branch selects the label, date, coordinates, address, status and app version;
            // the table has no accuracy, model or device id, so those come back as NULL. It sorts
            // newest first by the raw cTime.
            query = "SELECT CASE\n" +
                    "WHEN CAST(strftime('%H',cTime) AS INTEGER) = 12 \n" +
                    "                              THEN strftime('%H:%M', cTime) || ' PM' \n" +
                    "                                              WHEN CAST(strftime('%H', cTime) AS INTEGER) > 12 \n" +
                    "                                              THEN strftime('%H:%M', cTime, '-12 Hours') || ' PM'\n" +
                    "                                             ELSE strftime('%H:%M', cTime) || ' AM' \n" +
                    "                                              END [modifiedTime],cDate,cLatitude,cLongitude,cAddress,cStatus," +
                    "cAppVersion,NULL [cAccuracy],NULL [cModel],NULL [cDeviceId] FROM tb_gps_locations ORDER BY cTime DESC";
            cursor = dbFile.rawQuery(query, null);
        }
        // An empty result skips the loop and returns an empty list; the label, not cTime, becomes
        // the item's time.
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    LocationInfo info = new LocationInfo();
                    info.setDate(cursor.getString(cursor.getColumnIndex("cDate")));
                    info.setLatitude(cursor.getDouble(cursor.getColumnIndex("cLatitude")));
                    info.setLongitude(cursor.getDouble(cursor.getColumnIndex("cLongitude")));
                    info.setAddress(cursor.getString(cursor.getColumnIndex("cAddress")));
                    info.setType(cursor.getString(cursor.getColumnIndex("cStatus")));
                    info.setTime(cursor.getString(cursor.getColumnIndex("modifiedTime")));
                    info.setAccuracy(cursor.getString(cursor.getColumnIndex("cAccuracy")));
                    info.setAppVersion(cursor.getString(cursor.getColumnIndex("cAppVersion")));
                    info.setModel(cursor.getString(cursor.getColumnIndex("cModel")));
                    info.setDeviceId(cursor.getString(cursor.getColumnIndex("cDeviceId")));

                    locationInfoList.add(info);

                } while (cursor.moveToNext());
            }
        }
        dbFile.close();
        return locationInfoList;
    }

    /**
     * Deletes every row of the offline table in one statement, with no filter.
     */
    public void deletegpsofflineTable() {
        if (dbFile == null || !dbFile.isOpen()) {
            dbFile = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
        String query = "DELETE FROM  tb_gps_offline_location";
        dbFile.execSQL(query);
        dbFile.close();
    }

    /**
     * Uses four independent checks; a type matching none leaves the cursor null and returns an
     * empty list. All four queries read tb_gps_locations, oldest first by cTime.
     */
    public ArrayList<LocationInfo> getLocationListByType(String type) {
        if (dbFile == null || !dbFile.isOpen()) {
            dbFile = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
        ArrayList<LocationInfo> locationInfoList = new ArrayList<>();
        String query;
        Cursor cursor = null;

        // "reader" keeps rows whose cReader is not GeoTagging. GROUP BY on the label keeps one row
        // per distinct hh:mm label, and since the label carries no date, the same minute on
        // different days also collapses into one row.
        if (type.equals("reader")) {
            query = "SELECT CASE\n" +
                    "WHEN CAST(strftime('%H',cTime) AS INTEGER) = 12 \n" +
                    "            THEN strftime('%H:%M', cTime) || ' PM' \n" +
                    "                            WHEN CAST(strftime('%H', cTime) AS INTEGER) > 12\n" +
                    "                            THEN strftime('%H:%M', cTime, '-12 Hours') || ' PM' \n" +
                    "                           ELSE strftime('%H:%M', cTime) || ' AM'\n" +
                    "                             END [modifiedTime],cAppVersion, cAddress,cCardId,cDate,cEmpCode,cLatitude,cLongitude,cReader,cStatus,cDistance,cDuration " +
                    "FROM tb_gps_locations WHERE NOT cReader = 'GeoTagging' GROUP BY modifiedTime ORDER BY cTime ASC";
            cursor = dbFile.rawQuery(query, null);
        }

        if (type.equals("mobile")) {
            // The format ' %H:%M' has a leading space, so labels here look like " 03:40 PM". This
            // query has no GROUP BY, so every matching row is kept.
            query = "SELECT CASE\n" +
                    "WHEN CAST(strftime('%H',cTime) AS INTEGER) = 12 \n" +
                    "                              THEN strftime('%H:%M', cTime) || ' PM'\n" +
                    "                          WHEN CAST(strftime('%H', cTime) AS INTEGER) > 12\n" +
                    "                            THEN strftime(' %H:%M', cTime, '-12 Hours') || ' PM' \n" +
                    "                             ELSE strftime(' %H:%M', cTime) || ' AM' \n" +
                    "                              END [modifiedTime],cAppVersion, cAddress,cCardId,cDate,cEmpCode,cLatitude,cLongitude,cReader,cStatus" +
                    ",cDistance,cDuration FROM tb_gps_locations WHERE cReader = 'GeoTagging' AND (cStatus = 'In' OR cStatus = 'Out') " +
                    "ORDER BY cTime ASC";
            cursor = dbFile.rawQuery(query, null);
        }

        // "location" keeps GeoTagging rows with status Location, one per distinct time label.
        if (type.equals("location")) {
            query = "SELECT CASE\n" +
                    "WHEN CAST(strftime('%H',cTime) AS INTEGER) = 12\n" +
                    "                        THEN strftime('%H:%M', cTime) || ' PM'  \n" +
                    "                              WHEN CAST(strftime('%H', cTime) AS INTEGER) > 12  \n" +
                    "                           THEN strftime('%H:%M', cTime, '-12 Hours') || ' PM'  \n" +
                    "                           ELSE strftime('%H:%M', cTime) || ' AM'  \n" +
                    "                             END [modifiedTime],cAppVersion, cAddress,cCardId,cDate,cEmpCode,cLatitude,cLongitude,cReader,cStatus, " +
                    "cDistance,cDuration FROM tb_gps_locations WHERE cReader = 'GeoTagging' AND cStatus = 'Location' GROUP BY modifiedTime ORDER BY cTime ASC";
            cursor = dbFile.rawQuery(query, null);
        }

        // "online" keeps all GeoTagging rows regardless of status, again one per distinct time
        // label.
        if (type.equals("online")) {
            query = "SELECT CASE\n" +
                    "WHEN CAST(strftime('%H',cTime) AS INTEGER) = 12\n" +
                    "                        THEN strftime('%H:%M', cTime) || ' PM'  \n" +
                    "                              WHEN CAST(strftime('%H', cTime) AS INTEGER) > 12  \n" +
                    "                           THEN strftime('%H:%M', cTime, '-12 Hours') || ' PM'  \n" +
                    "                           ELSE strftime('%H:%M', cTime) || ' AM'  \n" +
                    "                             END [modifiedTime],cAppVersion, cAddress,cCardId,cDate,cEmpCode,cLatitude,cLongitude,cReader,cStatus," +
                    "cDistance,cDuration FROM tb_gps_locations WHERE cReader = 'GeoTagging' GROUP BY modifiedTime ORDER BY cTime ASC";
            cursor = dbFile.rawQuery(query, null);
        }

        // Distance and duration are read as strings, as stored, and the formatted label becomes
        // the item's time.
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    LocationInfo info = new LocationInfo();
                    info.setDate(cursor.getString(cursor.getColumnIndex("cDate")));
                    info.setLatitude(cursor.getDouble(cursor.getColumnIndex("cLatitude")));
                    info.setLongitude(cursor.getDouble(cursor.getColumnIndex("cLongitude")));
                    info.setAddress(cursor.getString(cursor.getColumnIndex("cAddress")));
                    info.setType(cursor.getString(cursor.getColumnIndex("cStatus")));
                    info.setTime(cursor.getString(cursor.getColumnIndex("modifiedTime")));
                    info.setAppVersion(cursor.getString(cursor.getColumnIndex("cAppVersion")));
                    info.setDistance(cursor.getString(cursor.getColumnIndex("cDistance")));
                    info.setDuration(cursor.getString(cursor.getColumnIndex("cDuration")));
                    locationInfoList.add(info);

                } while (cursor.moveToNext());
            }
        }
        dbFile.close();
        return locationInfoList;
    }

}
