/*
 * Exposes the calls and contacts tables of a DatabaseHelper database through a ContentProvider.
 * Each operation matches the URI, opens the database and passes selection, arguments and values
 * straight to SQLite for the matched table. An unmatched URI is not treated as an error by the
 * data methods: it yields -1 or null, while getType throws. onCreate builds the helper, and every
 * other method relies on it having done so.
 */
package com.quabedor.contacts.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

import com.quabedor.contacts.db.DatabaseHelper;
import com.quabedor.contacts.utils.DatabaseKeys;

public class ContactsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.godinsec.call_log";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);
    /**
     * Only "calls" and "contacts" are registered below, so match returns CALLS, CONTACTS or
     * NO_MATCH (-1); a URI with an appended id such as .../contacts/5 does not match.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    private static final int CALLS = 1;
    private static final int CALL_ID = 2;
    private static final int CALLS_DIR = 3;
    private static final int CONTACTS = 4;


    static {
        URI_MATCHER.addURI(AUTHORITY, "calls", CALLS);
        URI_MATCHER.addURI(AUTHORITY, "contacts", CONTACTS);
    }


    private DatabaseHelper databaseHelper;

    private void initDatabase() {
        if (databaseHelper == null) {
            // The helper is built with the key DatabaseKeys returns for this context; the null
            // check makes repeat calls reuse it.
            databaseHelper = DatabaseHelper.create(getContext(), DatabaseKeys.get(getContext()));
        }
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        int code = URI_MATCHER.match(uri);
        System.out.println(code+"=====ContactsProvider delete======" + uri.toString());
        // Stays -1 for an unmatched URI, which callers can tell apart from 0 rows deleted.
        int count = -1;
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        switch (code) {
            case CALLS:
                count = db.delete("calls", selection, selectionArgs);
                break;
            case CONTACTS:
                count = db.delete("contacts", selection, selectionArgs);
                break;
            default:
                break;
        }
        return count;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case CALLS:
                return "vnd.android.cursor.dir/calls";

            case CALL_ID:
                return "vnd.android.cursor.item/calls";

            case CALLS_DIR:
                return "vnd.android.cursor.dir/calls";
            case CONTACTS:
                return "vnd.godinsec.cursor.dir/contacts";

            default:
                // Unlike the data methods, an unknown URI here throws instead of returning a
                // sentinel.
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        System.out.println("=====ContactsProvider insert======" + uri.toString());
        Uri callUri = null;
        int code = URI_MATCHER.match(uri);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        switch (code) {
            case CALLS:
                // SQLiteDatabase.insert returns the new row id or -1 on failure, so a failed
                // insert yields a URI ending in /-1 rather than null.
                long call_id = db.insert("calls", null, values);
                callUri = ContentUris.withAppendedId(uri, call_id);
                break;
            case CONTACTS:
                long contact_id = db.insert("contacts", null, values);
                callUri = ContentUris.withAppendedId(uri, contact_id);
                break;
            default:
                break;
        }
        // Null only when the URI matched neither table.
        return callUri;
    }

    @Override
    public boolean onCreate() {
        initDatabase();
        // Tells the system creation failed only when the helper could not be built.
        return databaseHelper != null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = null;
        int code = URI_MATCHER.match(uri);
        System.out.println(code + "=====ContactsProvider query======" + uri);
        switch (code) {
            case CALLS:
                cursor = db.query("calls", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case CONTACTS:
                cursor = db.query("contacts", projection, selection, selectionArgs, null, null, sortOrder);
                // The row count is logged for contacts queries only.
                if (cursor != null) {
                    System.out.println("=====ContactsProvider query Contacts getCount======" + cursor.getCount());
                }
                break;
            default:
                break;
        }
        // The caller owns the returned cursor and must close it; null means the URI matched no
        // table.
        return cursor;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        System.out.println("=====ContactsProvider update======" + uri.toString());

        int count = -1;
        int code = URI_MATCHER.match(uri);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        switch (code) {
            case CALLS:
                count = db.update("calls", values, selection, selectionArgs);
                break;
            case CONTACTS:
                count = db.update("contacts", values, selection, selectionArgs);
                break;
            default:
                break;
        }
        // Like delete, returns the rows changed or -1 for an unmatched URI, and ContactService
        // treats anything but 1 as failure.
        return count;
    }
}
