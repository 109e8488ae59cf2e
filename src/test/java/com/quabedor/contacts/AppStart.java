/*
 * Drives the app once under Robolectric and prints what happens instead of asserting. It sends the
 * sync broadcast and runs the main looper so the receiver gets it. It then inserts one call row
 * through the content resolver and prints every calls row read back.
 */
package com.quabedor.contacts;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.quabedor.contacts.provider.ContactsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the app under Robolectric, then does what the system and another app would: a sync broadcast and a call log entry. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        GLauncherApplication app = GLauncherApplication.getInstance();
        app.sendBroadcast(new Intent("com.godinsec.syncontacts"));
        // Broadcasts are delivered on the main looper, so without idling the receiver would not
        // run before the test moves on.
        shadowOf(Looper.getMainLooper()).idle();

        ContentResolver resolver = app.getContentResolver();
        Uri calls = Uri.withAppendedPath(ContactsProvider.CONTENT_URI, "calls");
        ContentValues call = new ContentValues();
        call.put("number", "5550100");
        call.put("name", "Ada");
        call.put("date", System.currentTimeMillis());
        call.put("duration", 42);
        call.put("type", 1);
        System.out.println("inserted: " + resolver.insert(calls, call));
        try (Cursor c = resolver.query(calls, null, null, null, null)) {
            while (c.moveToNext()) {
                // Indexes 0 to 5 assume the column order declared for the calls table in
                // DatabaseHelper.
                System.out.println("call: _id=" + c.getLong(0) + " number=" + c.getString(1) + " name=" + c.getString(2)
                        + " date=" + c.getLong(3) + " duration=" + c.getLong(4) + " type=" + c.getInt(5));
            }
        }
    }
}
