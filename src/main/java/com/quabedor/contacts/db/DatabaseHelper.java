/*
 * Opens a SQLite database whose file name is the given key and, on first creation, builds a
 * contacts table and a calls table, each with an autoincrement _id.
 */
package com.quabedor.contacts.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;

    private DatabaseHelper(Context context, String name) {
        super(context, name, null, VERSION);
    }

    /**
     * The key is passed as the database name, so different keys open different database files.
     */
    public static DatabaseHelper create(Context context, String key) {
        return new DatabaseHelper(context, key);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE contacts(_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, name TEXT)");
        db.execSQL("CREATE TABLE calls(_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, name TEXT, date INTEGER, duration INTEGER, type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
