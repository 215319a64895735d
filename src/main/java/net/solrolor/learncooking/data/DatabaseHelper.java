/*
 * Opens and caches one writable SQLiteDatabase per instance: at RawTextReader's file when it gives
 * one, else the context's private database, or in memory when the name is null. On each open the
 * stored user version is compared with 2: version 0 runs onCreate, any other mismatch runs
 * onUpgrade, both in a transaction that then sets version 2.
 */
package net.solrolor.learncooking.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import net.solrolor.learncooking.utils.RawTextReader;

public abstract class DatabaseHelper {
	private static final String TAG = DatabaseHelper.class.getSimpleName();
	private final Context context;
	private final SQLiteDatabase.CursorFactory factory;
	private final String name;
	private SQLiteDatabase database = null;
	private boolean opening = false;
	private final int version;

	public DatabaseHelper(Context context, String name) {
		this.context = context;
		this.name = name;
		this.factory = null;
		this.version = 2;
	}

	public abstract void onCreate(SQLiteDatabase db);

	public abstract void onUpgrade();

	/**
	 * Returns the cached handle unless it is missing, closed (CookbookDatabase closes it after
	 * every query) or read-only, in which case a new one is opened.
	 */
	public final synchronized SQLiteDatabase getWritableDatabase() {
		if (this.database == null || !this.database.isOpen() || this.database.isReadOnly()) {
			// Catches onCreate or onUpgrade calling back into this method while the handle is
			// still being opened.
			if (this.opening) {
				throw new IllegalStateException("getWritableDatabase called recursively");
			}
			SQLiteDatabase db = null;
			try {
				this.opening = true;
				if (this.name == null) {
					db = SQLiteDatabase.create(null);
				} else {
					File dbFile = RawTextReader.getDatabaseFile(this.context, this.name);
					if (dbFile != null) {
						db = SQLiteDatabase.openOrCreateDatabase(dbFile.getPath(), this.factory);
					} else {
						db = this.context.openOrCreateDatabase(this.name, Context.MODE_PRIVATE, this.factory);
					}
				}
				// A new file reports 0 and gets onCreate; a file at version 1 gets onUpgrade; both
				// are then stamped 2, so the next open changes nothing.
				int version = db.getVersion();
				if (version != this.version) {
					db.beginTransaction();
					try {
						if (version == 0) {
							onCreate(db);
						} else {
							onUpgrade();
						}
						// Set inside the transaction, so if onCreate or onUpgrade throws,
						// endTransaction rolls back and the old version stays.
						db.setVersion(this.version);
						db.setTransactionSuccessful();
					} finally {
						db.endTransaction();
					}
				}
				this.opening = false;
				// The old handle is closed before being replaced so it is not left open.
				if (this.database != null) {
					try {
						this.database.close();
					} catch (Exception e) {
						// the previous handle is replaced either way
					}
				}
				this.database = db;
			} catch (Throwable th) {
				// The flag is cleared so a later call can retry, and the partly opened database is
				// closed before the error is rethrown.
				this.opening = false;
				if (db != null) {
					db.close();
				}
				throw th;
			}
		}
		return this.database;
	}
}
