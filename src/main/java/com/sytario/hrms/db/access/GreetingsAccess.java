/*
 * Keeps a local copy of events of type BirthDay, Wedding and Joining in tb_celebrity, answers
 * count and list queries about them, and records the greetings sync time in tb_sync_table.
 * insertCelebrityDetails replaces the whole table with a new list. Each event date is stored
 * twice: once converted to "MM-DD" by modifyDateFormat, and once as received. The date queries
 * compare the "MM-DD" value with strftime('%m-%d', ...) of today or a shifted day, so matches
 * ignore the year. updateGreetingsSync stamps the local time, and getLastGreetingsSyncTime reads
 * it back as 12-hour text.
 */
package com.sytario.hrms.db.access;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sytario.hrms.model.CelebrityDetailsInfo;

import java.util.ArrayList;

/**
 * getTotalGreetingsCount, insertCelebrityDetails, getCurretntDateGreeting and getAllGreetingsList
 * point the static dbFile at the shared SqliteDbHelper.dbFile handle; the other methods use that
 * handle directly.
 */
public class GreetingsAccess {
    private final String dbPath = "/data/data/com.sytario.hrms/databases/hrms.sqlite";
    public static SQLiteDatabase dbFile;

    /**
     * COUNT always returns exactly one row, so the loop reads a single value, and 0 comes back
     * when nothing matches. The bracket-quoted alias [count] is how getColumnIndex("count") finds
     * the column.
     */
    public static int getTotalGreetingsCount() {
        int count = 0;
        dbFile = SqliteDbHelper.dbFile;
        Cursor cursor = dbFile.rawQuery("SELECT COUNT(*)[count] FROM tb_celebrity WHERE eventDate = strftime('%m-%d','now') AND (cType = 'BirthDay' OR cType = 'Joining' OR cType ='Wedding')", null);
        if (cursor.getCount() > 0) {
            // Position -1 is before the first row, so the first moveToNext in the while loop lands
            // on row 0.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("count"));

            }
        }
        cursor.close();
        return count;
    }

    /**
     * COUNT(empName) skips rows whose empName is NULL, unlike the COUNT(*) in
     * getTotalGreetingsCount. SQLite evaluates 'now' in UTC, so near midnight "today" here can
     * differ from the device's local date.
     */
    public static int getBirthdayCount() {
        int count = 0;
        // eventDate already holds "MM-DD", so it is compared with today's "MM-DD" directly.
        Cursor cursor = SqliteDbHelper.dbFile.rawQuery("SELECT  COUNT(empName) AS count FROM tb_celebrity WHERE eventDate = strftime('%m-%d','now') AND cType = 'BirthDay'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("count"));

            }
        }
        cursor.close();
        return count;
    }

    /**
     * Like getBirthdayCount, for the Wedding events.
     */
    public static int getWeddingAnniversaryCount() {
        int count = 0;
        Cursor cursor = SqliteDbHelper.dbFile.rawQuery("SELECT  COUNT(empName) AS count FROM tb_celebrity WHERE eventDate = strftime('%m-%d','now') AND cType = 'Wedding'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("count"));

            }
        }
        cursor.close();
        return count;
    }

    /**
     * Like getBirthdayCount, for the Joining events.
     */
    public static int getJoiningAnniversaryCount() {
        int count = 0;
        Cursor cursor = SqliteDbHelper.dbFile.rawQuery("SELECT  COUNT(empName) AS count FROM tb_celebrity WHERE eventDate = strftime('%m-%d','now') AND cType = 'Joining'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("count"));
            }
        }
        cursor.close();
        return count;
    }




    /*SYNC*/

    public void insertCelebrityDetails(ArrayList<CelebrityDetailsInfo> celebrityList) {
        // Every sync replaces all rows, so an empty list leaves tb_celebrity empty.
        Log.e("celebrityList","celebrityList access:  "+celebrityList.size());
        dbFile = SqliteDbHelper.dbFile;
        dbFile.execSQL("DELETE FROM tb_celebrity");

        // Only when setTransactionSuccessful has run does endTransaction commit. If an insert
        // throws, the finally block ends the transaction without that call, and the inserts are
        // rolled back.
        dbFile.beginTransaction();
        Log.e("", "leaveDetailsList access " + celebrityList.size());
        String sql = "insert into tb_celebrity values (?,?,?,?,?,?,?,?)";
        try {
            for (int i = 0; i < celebrityList.size(); i++) {
                // Values are positional, so their order must match the table's column order. The
                // converted "MM-DD" date is sixth and the date as received is eighth. A null event
                // date throws NullPointerException inside modifyDateFormat.
                dbFile.execSQL(sql, new Object[]{celebrityList.get(i).getRemarks(),
                        celebrityList.get(i).getcType(), String.valueOf(celebrityList.get(i).getEmpCode()), celebrityList.get(i).getEmpName(),
                        celebrityList.get(i).getEmpUserCode(), modifyDateFormat(celebrityList.get(i).getEventDate()), celebrityList.get(i).getEventName(), celebrityList.get(i).getEventDate()});
            }
            dbFile.setTransactionSuccessful();
        } finally {
            dbFile.endTransaction();
        }
    }


    /**
     * type must be "today" or "coming". Any other value leaves cursor null, so an empty list is
     * returned, and a null type throws. "coming" compares "MM-DD" text, so it finds only dates
     * later in the current calendar year. For example, on "11-20" the date "12-01" matches but
     * "01-05" does not.
     */
    public ArrayList<CelebrityDetailsInfo> getGreetingsList(String eventType, String type) {
        ArrayList<CelebrityDetailsInfo> celebrityList = new ArrayList<>();
        Cursor cursor = null;
        if (type.equals("today")) {
            cursor = SqliteDbHelper.dbFile.rawQuery("select empCode,cType,empName,event_date_string,eventName from tb_celebrity " +
                    "where eventDate = strftime('%m-%d','now') AND cType = ? ORDER BY eventDate", new String[]{String.valueOf(eventType)});
        }
        if (type.equals("coming")) {
            cursor = SqliteDbHelper.dbFile.rawQuery("select empCode,cType,empName,event_date_string,eventName from tb_celebrity " +
                    "where eventDate > strftime('%m-%d','now') AND cType = ? ORDER BY eventDate", new String[]{String.valueOf(eventType)});
        }
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    CelebrityDetailsInfo celebrityDetailsInfo = new CelebrityDetailsInfo();
                    celebrityDetailsInfo.setEmpCode(cursor.getInt(cursor.getColumnIndex("empCode")));
                    celebrityDetailsInfo.setEmpName(cursor.getString(cursor.getColumnIndex("empName")));
                    celebrityDetailsInfo.setEventName(cursor.getString(cursor.getColumnIndex("eventName")));
                    celebrityDetailsInfo.setEventDate(cursor.getString(cursor.getColumnIndex("event_date_string")));
                    celebrityList.add(celebrityDetailsInfo);
                } while (cursor.moveToNext());
            }
        }
        return celebrityList;
    }

    /**
     * Matches on the date string as received, not the "MM-DD" column, so curentDate must equal the
     * stored text exactly. It filters on eventName 'Birth Day' rather than cType 'BirthDay'.
     */
    public static int getCurretntDateGreeting(String curentDate) {
        int count =0 ;
        dbFile = SqliteDbHelper.dbFile;
        Cursor cursor = dbFile.rawQuery("SELECT  COUNT(empName) AS count FROM tb_celebrity WHERE event_date_string = ? and eventName = 'Birth Day'", new String[]{String.valueOf(curentDate)});
        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("count"));

            }
        }
        cursor.close();
        Log.e("currentdate", "greeting Count: "+count );
        return count;
    }


    /**
     * Returns every event of one cType regardless of date, ordered by "MM-DD" so January dates
     * come first. Unlike getGreetingsList, it also fills empUserCode.
     */
    public ArrayList<CelebrityDetailsInfo> getAllGreetingsList(String eventType, String type) {
        dbFile = SqliteDbHelper.dbFile;

        ArrayList<CelebrityDetailsInfo> celebrityList = new ArrayList<>();
        Cursor cursor = dbFile.rawQuery("select empCode,empUserCode,cType,empName,event_date_string,eventName from tb_celebrity where cType = ? ORDER BY eventDate",
                new String[]{String.valueOf(eventType)});

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    CelebrityDetailsInfo celebrityDetailsInfo = new CelebrityDetailsInfo();
                    celebrityDetailsInfo.setEmpCode(cursor.getInt(cursor.getColumnIndex("empCode")));
                    celebrityDetailsInfo.setEmpUserCode(cursor.getString(cursor.getColumnIndex("empUserCode")));
                    celebrityDetailsInfo.setEmpName(cursor.getString(cursor.getColumnIndex("empName")));
                    celebrityDetailsInfo.setEventName(cursor.getString(cursor.getColumnIndex("eventName")));
                    celebrityDetailsInfo.setEventDate(cursor.getString(cursor.getColumnIndex("event_date_string")));
                    celebrityList.add(celebrityDetailsInfo);
                } while (cursor.moveToNext());
            }
        }
        return celebrityList;
    }


    /**
     * The birthdays ("empdob"), wedding days ("empdow") or joining days ("empdoj") falling three
     * days from now, matched on the "MM-DD" eventDate.
     */
    public ArrayList<CelebrityDetailsInfo> getComingGreetings(String whatDate) {
        ArrayList<CelebrityDetailsInfo> celebrityList = new ArrayList<>();
        Cursor cursor = null;
        // Any other whatDate value leaves cursor null and yields an empty list. The '+3 days'
        // shift crosses the year end: on "12-30" it looks for "01-02".
        if (whatDate.equals("empdob")) {
            cursor = SqliteDbHelper.dbFile.rawQuery("select empCode,empName,eventName,event_date_string from tb_celebrity " +
                    " where eventDate = strftime('%m-%d','now','+3 days') AND cType = 'BirthDay'", null);
        }
        if (whatDate.equals("empdow")) {
            cursor = SqliteDbHelper.dbFile.rawQuery("select empCode,empName,eventName,event_date_string from tb_celebrity " +
                    " where eventDate = strftime('%m-%d','now','+3 days') AND cType = 'Wedding'", null);
        }
        if (whatDate.equals("empdoj")) {
            cursor = SqliteDbHelper.dbFile.rawQuery("select empCode,empName,eventName,event_date_string from tb_celebrity " +
                    " where eventDate = strftime('%m-%d','now','+3 days') AND cType = 'Joining'", null);
        }
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    CelebrityDetailsInfo celebrityDetailsInfo = new CelebrityDetailsInfo();
                    celebrityDetailsInfo.setEmpCode(cursor.getInt(cursor.getColumnIndex("empCode")));
                    celebrityDetailsInfo.setEmpName(cursor.getString(cursor.getColumnIndex("empName")));
                    celebrityDetailsInfo.setEventName(cursor.getString(cursor.getColumnIndex("eventName")));
                    celebrityDetailsInfo.setEventDate(cursor.getString(cursor.getColumnIndex("event_date_string")));
                    celebrityList.add(celebrityDetailsInfo);
                } while (cursor.moveToNext());
            }
        }
        return celebrityList;
    }



    /**
     * Turns "day/Mon" or "day/Mon/year" into "MM-DD"; for example, "5/Mar/1990" and "5/Mar" both
     * give "03-05". Empty input is returned unchanged. Input without a "/" throws
     * ArrayIndexOutOfBoundsException.
     */
    public String modifyDateFormat(String date) {
        // A null date throws NullPointerException at the first equals call, before the null check
        // is reached.
        if (date.equals("") || date.equals(null)) {
        } else
        {
            String dateParts[] = date.split("/");
            // Part 1 is the month and part 0 is the day; any year part is ignored. An unknown
            // month falls to getMonthCode's default, so "12/Xyz/2000" gives "01-12".
            date = getMonthCode(dateParts[1]) + "-" + modifyDate(dateParts[0]);
        }
        return date;
    }

    /**
     * Pads a day below 10 with a leading zero, so "5" becomes "05" and "15" is unchanged.
     * Non-numeric text throws NumberFormatException.
     */
    public String modifyDate(String date) {
        if (date.equals("") || date.equals(null)) {
        } else {
            int num = Integer.parseInt(date);
            if (num < 10) {
                date = "0" + date;
            }
        }
        return date;
    }

    /**
     * Only these exact three-letter English abbreviations are recognised. Because matching is
     * case-sensitive, "mar" or "March" falls to the default "01".
     */
    public String getMonthCode(String month) {
        switch (month) {
            case "Jan":
                month = "01";
                break;
            case "Feb":
                month = "02";
                break;
            case "Mar":
                month = "03";
                break;
            case "Apr":
                month = "04";
                break;
            case "May":
                month = "05";
                break;
            case "Jun":
                month = "06";
                break;
            case "Jul":
                month = "07";
                break;
            case "Aug":
                month = "08";
                break;
            case "Sep":
                month = "09";
                break;
            case "Oct":
                month = "10";
                break;
            case "Nov":
                month = "11";
                break;
            case "Dec":
                month = "12";
                break;
            default:
                month = "01";
                break;
        }
        return month;
    }


    /**
     * Turns the stored 24-hour time into 12-hour text. Hour 12 keeps its value and gets PM. Hours
     * above 12 have 12 hours subtracted, so 15:40 shows "03:40 PM" and the date never changes. All
     * other hours get AM, so 00:15 shows "00:15 AM". Returns null when no 'greetings_sync' row
     * exists, and if there are several rows the last one read wins.
     */
    public String getLastGreetingsSyncTime() {
        String lastSync = null;
        Cursor cursor = SqliteDbHelper.dbFile.rawQuery("SELECT CASE\n" +
                "WHEN CAST(strftime('%H', sync_time) AS INTEGER) = 12 \n" +
                "THEN strftime('%d-%m-%Y  %H:%M', sync_time) || ' PM' \n" +
                "WHEN CAST(strftime('%H', sync_time) AS INTEGER) > 12 \n" +
                "THEN strftime('%d-%m-%Y %H:%M', sync_time, '-12 Hours') || ' PM' \n" +
                "ELSE strftime('%d-%m-%Y %H:%M', sync_time) || ' AM' \n" +
                "END [sync_time] FROM tb_sync_table WHERE sync_name = 'greetings_sync'", null);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    lastSync = cursor.getString(cursor.getColumnIndex("sync_time"));
                } while (cursor.moveToNext());
            }
        }
        Log.e("", "lastSync " + lastSync);
        return lastSync;
    }

    public void updateGreetingsSync() {
        // Stores local time as "YYYY-MM-DD HH:MM:SS". This only updates an existing row, so
        // without a 'greetings_sync' row nothing is written and getLastGreetingsSyncTime keeps
        // returning null.
        SqliteDbHelper.dbFile.execSQL("Update tb_sync_table Set sync_time = datetime('now','localtime') WHERE sync_name = 'greetings_sync'");
    }


}
