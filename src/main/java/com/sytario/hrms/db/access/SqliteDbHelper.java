package com.sytario.hrms.db.access;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Provides the app database by copying a prebuilt file from assets rather than creating a schema
 * in onCreate.
 */
public class SqliteDbHelper extends SQLiteOpenHelper {

	private static final String TAG = "SqliteDbHelper";

	// Database Name and Version
	private static final String DB_NAME = "hrms.sqlite";
	/**
	 * onUpgrade is empty, so raising this number does not change the schema of an existing file.
	 */
	private static final int DB_VERSION = 10;
	private final String dbPath = "/data/data/com.sytario.hrms/databases/"
			+ DB_NAME;
	private File database;
	private SQLiteDatabase db;
	Context context;
	AssetManager manager;
	InputStream input;

	public static SQLiteDatabase dbFile;

	/**
	 * The name, factory and version arguments are ignored; the constants above are always used.
	 */
	public SqliteDbHelper(Context context, String name,
						  android.database.sqlite.SQLiteDatabase.CursorFactory factory,
						  int version) {
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
		database = context.getDatabasePath(DB_NAME);

	}

	/**
	 * Copies the bundled database on first run, then opens the shared handle dbFile for read and
	 * write; it stays open for the access classes that use it.
	 */
	public void initializeDatabase() throws IOException {

		// Existence must be checked before getReadableDatabase, which creates an empty file at the
		// same path and would make this check true.
		boolean databaseExist = checkDatabase();// Look if database exists or
		// not
		SQLiteDatabase readableDatabase = getReadableDatabase();
		if (!databaseExist) {
			try {
				// Overwrites the empty file just created. A failed copy is only logged, so later
				// queries run against the empty database.
				copyDatabase();
			} catch (Exception e) {
				Log.e(TAG, "Database " + DB_NAME
						+ " does not exists and there is no Original Version in Asset dir");
			}
		}
		// Initializing Database File for read and write
		dbFile = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.OPEN_READWRITE);

		Cursor c = dbFile.rawQuery("select * from sqlite_master", null);

		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
		}

		readableDatabase.close();
		c.close();

	}

	/**
	 * Check if the database file exists
	 * 
	 * @return true if exists, false otherwise
	 */
	private boolean checkDatabase() {
		return database.exists();
	}

	@Override
	public void
			onCreate(
						android.database.sqlite.SQLiteDatabase sqLiteDatabase) {

	}

	/**
	 * Left empty, so the copied asset file alone defines the tables.
	 */
	@Override
	public void onUpgrade(
							android.database.sqlite.SQLiteDatabase sqLiteDatabase,
							int oldVersion, int newVersion) {

	}

	private void copyDatabase() throws IOException {
		manager = context.getAssets();
		// Open bundled database asset as the input stream
		input = manager.open(DB_NAME);
		new File(dbPath).getParentFile().mkdirs();
		OutputStream output = new FileOutputStream(dbPath);
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop.
		while ((length = input.read(buffer)) > 0) {
			output.write(buffer, 0, length);
		}
		output.flush();
		output.close();
		input.close();
	}

	public SQLiteDatabase openDataBase() throws SQLException {
		db = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		return db;
	}

	@Override
	public synchronized void close() {
		if (db != null)
			db.close();
		super.close();
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		// Write-ahead logging is turned off on every open through this helper.
		db.disableWriteAheadLogging();
		super.onOpen(db);
	}

}
