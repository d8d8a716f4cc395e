/*
 * Stores timesheet entries in tb_timesheet_entry and reads them back as lists of EntryInfo, using
 * the shared SqliteDbHelper.dbFile handle, which must be open before any method here runs.
 * insert_NewEntry writes one row from six bound values. Each read method runs one query and copies
 * the same six columns of every row, in cursor order, into a new EntryInfo. getClientNames builds
 * a label array headed by "All Clients", and getClientsAscending and getClientDesc treat that same
 * string as "no client filter", so the two strings must stay identical.
 */
package com.sytario.hrms.db.access;

import android.database.Cursor;
import android.util.Log;

import com.sytario.hrms.model.EntryInfo;

import java.util.ArrayList;
import java.util.Arrays;

public class EntryDetailsAccess {

    /**
     * All six values are bound through placeholders, so quotes or commas in a client name or
     * remark need no escaping. Hours and minutes are stored exactly as given, with no check that
     * they are numeric.
     */
    public static void insert_NewEntry(String date, String client, String project, String remark, String hours, String minutes) {
        Log.e("date", " " + date);
        Log.e("client", " " + client);
        Log.e("project", " " + project);
        Log.e("remarks", "" + remark);
        Log.e("hours", " " + hours);
        Log.e("minutes", "" + minutes);
        SqliteDbHelper.dbFile.execSQL("Insert into tb_timesheet_entry ('date','client','project','remarks','hours','minutes') " +
                "values (?,?,?,?,?,?)", new Object[]{date, client, project, remark, hours, minutes});
    }

    /**
     * Returns every entry, newest first. The order is SQLite's comparison of the stored date
     * values, so it matches calendar order only if the stored format sorts that way, for example
     * year first.
     */
    public ArrayList<EntryInfo> getHistoryDetails() {
        ArrayList<EntryInfo> historylList = new ArrayList<>();
        Cursor cursor = SqliteDbHelper.dbFile.rawQuery("SELECT * FROM tb_timesheet_entry order by date DESC", null);
        Log.e("", "historylList" + historylList.size());
        // An empty table gives an empty list, never null, so callers can iterate the result
        // without a null check.
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    EntryInfo info = new EntryInfo();
                    info.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    info.setClient(cursor.getString(cursor.getColumnIndex("client")));
                    info.setProject(cursor.getString(cursor.getColumnIndex("project")));
                    info.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                    info.setHours(cursor.getString(cursor.getColumnIndex("hours")));
                    info.setMiuutes(cursor.getString(cursor.getColumnIndex("minutes")));
                    historylList.add(info);

                } while (cursor.moveToNext());
            }
        }
        Log.e("hiosotryList", "" + historylList.size());
        return historylList;
    }

    /**
     * Uses the same row-to-EntryInfo mapping as getHistoryDetails, but the query has no ORDER BY,
     * so rows come back in whatever order SQLite returns them.
     */
    public ArrayList<EntryInfo> getClientDetails() {
        ArrayList<EntryInfo> historylList = new ArrayList<>();
        Cursor cursor = SqliteDbHelper.dbFile.rawQuery("SELECT * FROM tb_timesheet_entry", null);
        Log.e("", "historylList" + historylList.size());
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    EntryInfo info = new EntryInfo();
                    info.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    info.setClient(cursor.getString(cursor.getColumnIndex("client")));
                    info.setProject(cursor.getString(cursor.getColumnIndex("project")));
                    info.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                    info.setHours(cursor.getString(cursor.getColumnIndex("hours")));
                    info.setMiuutes(cursor.getString(cursor.getColumnIndex("minutes")));
                    historylList.add(info);

                } while (cursor.moveToNext());
            }
        }
        Log.e("hiosotryList", "" + historylList.size());
        return historylList;
    }
    /**
     * Matches client exactly, and SQLite's default comparison is case-sensitive. String.valueOf
     * turns a null argument into the text "null", so a null viewclient matches only a client
     * literally named "null".
     */
    public ArrayList<EntryInfo> getClientFilter(String viewclient) {
        Log.e("client", " " + viewclient);
        ArrayList<EntryInfo> historylList = new ArrayList<>();
        Cursor cursor = SqliteDbHelper.dbFile.rawQuery("SELECT * FROM tb_timesheet_entry where client = ?", new String[]{String.valueOf(viewclient)});
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    EntryInfo info = new EntryInfo();
                    info.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    info.setClient(cursor.getString(cursor.getColumnIndex("client")));
                    info.setProject(cursor.getString(cursor.getColumnIndex("project")));
                    info.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                    info.setHours(cursor.getString(cursor.getColumnIndex("hours")));
                    info.setMiuutes(cursor.getString(cursor.getColumnIndex("minutes")));
                    historylList.add(info);
                } while (cursor.moveToNext());
            }
        }
        return historylList;
    }


    /**
     * Slot 0 is always the "All Clients" label, followed by the distinct clients in sorted order.
     * The array has at least seven slots and grows to hold every client; slots with no client stay
     * null.
     */
    public String[] getClientNames() {
        // Seven slots are the minimum size even when the table has fewer clients.
        String clientName[] = new String[7];
        clientName[0] = "All Clients";
        Cursor cursor = SqliteDbHelper.dbFile.rawQuery("SELECT distinct client from tb_timesheet_entry  order by client ", null);
        // With no rows, the result is seven slots: the label followed by six nulls.
        if (null != cursor && cursor.getCount() > 0) {
            // Filling starts at 1 so slot 0 keeps the "All Clients" label.
            int index = 1;
            // One extra slot is kept for the label. For example, 3 distinct clients give max(7, 4)
            // = 7 slots, with slots 1–3 filled and 4–6 null. Ten clients give max(7, 11) = 11
            // slots, all filled. DISTINCT also returns a NULL client as one row, and that row
            // stores null.
            clientName = Arrays.copyOf(clientName, Math.max(7, cursor.getCount() + 1));
            if (cursor.moveToFirst()) {
                do {
                    clientName[index] = cursor.getString(cursor.getColumnIndex("client"));
                    index = index + 1;
                }
                while (cursor.moveToNext());
            }
        }
        return clientName;
    }
    /**
     * client must not be null, because the equals call would throw NullPointerException. The "All
     * Clients" label selects every row; any other value selects that exact client. Rows come back
     * oldest date first.
     */
    public ArrayList<EntryInfo> getClientsAscending(String client) {
        ArrayList<EntryInfo> historylList = new ArrayList<>();
        Cursor cursor;

        // This is the same label that getClientNames puts in slot 0, so choosing that slot means
        // "every client".
        if(client.equals("All Clients")){
            cursor= SqliteDbHelper.dbFile.rawQuery("SELECT * FROM tb_timesheet_entry ORDER BY date ASC", null);
        }
        else{
            cursor = SqliteDbHelper.dbFile.rawQuery("SELECT * FROM tb_timesheet_entry where client = ? ORDER BY date ASC", new String[]{client});
        }
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    EntryInfo info = new EntryInfo();
                    info.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    info.setClient(cursor.getString(cursor.getColumnIndex("client")));
                    info.setProject(cursor.getString(cursor.getColumnIndex("project")));
                    info.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                    info.setHours(cursor.getString(cursor.getColumnIndex("hours")));
                    info.setMiuutes(cursor.getString(cursor.getColumnIndex("minutes")));
                    historylList.add(info);

                } while (cursor.moveToNext());
            }
        }
        return historylList;
    }

    /**
     * Same selection as getClientsAscending, but the newest date comes first.
     */
    public ArrayList<EntryInfo> getClientDesc(String client) {
        ArrayList<EntryInfo> historylList = new ArrayList<>();
        Cursor cursor;
        if(client.equals("All Clients")){
            cursor= SqliteDbHelper.dbFile.rawQuery("SELECT * FROM tb_timesheet_entry ORDER BY date DESC", null);
        }
        else{
            cursor = SqliteDbHelper.dbFile.rawQuery("SELECT * FROM tb_timesheet_entry where client = ? ORDER BY date DESC", new String[]{client});
        }
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    EntryInfo info = new EntryInfo();
                    info.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    info.setClient(cursor.getString(cursor.getColumnIndex("client")));
                    info.setProject(cursor.getString(cursor.getColumnIndex("project")));
                    info.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                    info.setHours(cursor.getString(cursor.getColumnIndex("hours")));
                    info.setMiuutes(cursor.getString(cursor.getColumnIndex("minutes")));
                    historylList.add(info);

                } while (cursor.moveToNext());
            }
        }
        return historylList;
    }
}
