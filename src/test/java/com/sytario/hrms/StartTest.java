package com.sytario.hrms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.sytario.hrms.activities.ui.HomeActivity;
import com.sytario.hrms.activities.ui.LoginActivity;
import com.sytario.hrms.activities.ui.SplashActivity;

import org.junit.Test;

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
        SQLiteDatabase db = SQLiteDatabase.openDatabase("/data/data/com.sytario.hrms/databases/hrms.sqlite", null,
                SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("insert into tb_employee_details (empCode, Employee) values (?, ?)", new Object[]{"1003", "John Mathew"});
        db.close();

        Intent next = shadowOf(launch()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SplashActivity", next.getStringExtra("isFrom"));
    }
}
