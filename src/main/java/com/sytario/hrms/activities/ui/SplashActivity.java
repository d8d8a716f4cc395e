/*
 * Runs at launch without a layout. It sets up the local database first, but a failure there is
 * only logged, so the login check via UserAccess still runs. It then starts HomeActivity or
 * LoginActivity and finishes itself, so Back never returns to it.
 */
package com.sytario.hrms.activities.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.sytario.hrms.db.access.SqliteDbHelper;
import com.sytario.hrms.db.access.UserAccess;

import java.io.IOException;

/**
 * Launcher: prepares the local database, then opens HomeActivity when an employee is stored, or
 * LoginActivity when not.
 */
public class SplashActivity extends AppCompatActivity
{
    private String TAG = SplashActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try
        {
            // The helper is built with null, null and 0 only to run initializeDatabase, and it is
            // not kept.
            new SqliteDbHelper(this, null, null, 0).initializeDatabase();
        }
        catch (IOException e)
        {
            Log.e(TAG, "initializeDatabase: " + e.getMessage());
        }

        Intent intent;
        if (new UserAccess().isLogin())
        {
            intent = new Intent(this, HomeActivity.class);
            // The extra carries this class's simple name, "SplashActivity", as the caller's tag.
            intent.putExtra("isFrom", TAG);
        }
        else
        {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
