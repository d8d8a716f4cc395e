/*
 * Checks the launcher. With an empty employee table it starts Login and finishes. With a row
 * written straight into the app's SQLite file it starts Home, tagged as coming from
 * SplashActivity. A launch also leaves exactly one new open database handle, the helper's shared
 * one.
 */
package com.sytario.hrms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.sytario.hrms.activities.ui.HomeActivity;
import com.sytario.hrms.activities.ui.LoginActivity;
import com.sytario.hrms.activities.ui.SplashActivity;
import com.sytario.hrms.db.access.SqliteDbHelper;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

/** The launcher: it prepares the database, then opens Login, or Home when an employee is stored. */
public class StartTest extends AppTestBase {

    @Test
    public void newUserIsSentToLogin() {
        SplashActivity splash = launch();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedEmployeeIsSentHome() {
        launch();
        // The first launch creates the database. A separate connection then adds an employee row
        // and closes, so the second launch finds a stored employee.
        SQLiteDatabase db = SQLiteDatabase.openDatabase("/data/data/com.sytario.hrms/databases/hrms.sqlite", null,
                SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("insert into tb_employee_details (empCode, Employee) values (?, ?)", new Object[]{"1003", "John Mathew"});
        db.close();

        Intent next = shadowOf(launch()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SplashActivity", next.getStringExtra("isFrom"));
    }

    @Test
    public void theLauncherLeavesOnlyTheSharedDatabaseHandleOpen() throws Exception {
        Set<SQLiteDatabase> before = openDatabases();
        launch();
        Set<SQLiteDatabase> opened = openDatabases();
        // Handles that were already open before the launch are dropped, leaving only those the
        // launch opened and did not close.
        opened.removeAll(before);
        assertEquals(Collections.singleton(SqliteDbHelper.dbFile), opened);
    }

    /** The database handles open in this process, from the framework's own list of them. */
    @SuppressWarnings("unchecked")
    static Set<SQLiteDatabase> openDatabases() throws Exception {
        // sActiveDatabases is a private static field of the framework's SQLiteDatabase. On a
        // platform without it, getDeclaredField throws NoSuchFieldException.
        Field field = SQLiteDatabase.class.getDeclaredField("sActiveDatabases");
        field.setAccessible(true);
        Map<SQLiteDatabase, Object> active = (Map<SQLiteDatabase, Object>) field.get(null);
        // An identity set, because handles are compared as objects.
        Set<SQLiteDatabase> open = Collections.newSetFromMap(new IdentityHashMap<>());
        // The framework map is locked while it is copied, so another thread opening or closing a
        // database cannot change it during the loop.
        synchronized (active) {
            for (SQLiteDatabase db : active.keySet()) if (db.isOpen()) open.add(db);
        }
        return open;
    }
}
