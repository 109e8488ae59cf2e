/*
 * Checks the app through its public entry points under Robolectric: provider insert, query,
 * update, delete and getType on the calls and contacts paths, refusals for an unknown path, the
 * contact service's asynchronous add and update results, and sync broadcast delivery. Service
 * results are counted by a callback that waits on the main looper.
 */
package com.quabedor.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.quabedor.contacts.model.custombean.ContactInfo;
import com.quabedor.contacts.model.network.ContactService;
import com.quabedor.contacts.provider.ContactsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactsAppTest {
    private final ContentResolver resolver = GLauncherApplication.getInstance().getContentResolver();

    private static Uri uri(String path) {
        return Uri.withAppendedPath(ContactsProvider.CONTENT_URI, path);
    }

    private static ContentValues row(String number, String name) {
        ContentValues values = new ContentValues();
        values.put("number", number);
        values.put("name", name);
        return values;
    }

    /**
     * Returns rows ordered by _id as strings like "1:111:Ada", so a table's whole content can be
     * compared with one assertEquals.
     */
    private List<String> rows(String table) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = resolver.query(uri(table), new String[]{"_id", "number", "name"}, null, null, "_id")) {
            while (c.moveToNext()) {
                rows.add(c.getLong(0) + ":" + c.getString(1) + ":" + c.getString(2));
            }
        }
        return rows;
    }

    @Test
    public void callsAndContactsRoundTripThroughProvider() {
        // Runs the same sequence on both tables; only calls rows get date, duration and type.
        for (String table : new String[]{"calls", "contacts"}) {
            ContentValues first = row("111", "Ada");
            if (table.equals("calls")) {
                first.put("date", 1L);
                first.put("duration", 42);
                first.put("type", 1);
            }
            // Expects empty tables, so the autoincrement ids start at 1 and the returned URIs end
            // in /1 and /2.
            assertEquals(uri(table + "/1"), resolver.insert(uri(table), first));
            assertEquals(uri(table + "/2"), resolver.insert(uri(table), row("222", "Bob")));
            assertEquals(Arrays.asList("1:111:Ada", "2:222:Bob"), rows(table));
            // After changing row 2 and deleting row 1, only the updated row remains.
            assertEquals(1, resolver.update(uri(table), row("333", "Bo"), "_id=?", new String[]{"2"}));
            assertEquals(1, resolver.delete(uri(table), "_id=?", new String[]{"1"}));
            assertEquals(Arrays.asList("2:333:Bo"), rows(table));
        }
        assertEquals("vnd.android.cursor.dir/calls", resolver.getType(uri("calls")));
        assertEquals("vnd.godinsec.cursor.dir/contacts", resolver.getType(uri("contacts")));
    }

    @Test
    public void unknownUriIsRefused() {
        Uri unknown = uri("groups");
        // The test expects getType to throw for an unknown path while insert returns null and
        // update and delete return -1.
        assertThrows(IllegalArgumentException.class, () -> resolver.getType(unknown));
        assertNull(resolver.insert(unknown, row("111", "Ada")));
        assertEquals(-1, resolver.update(unknown, row("111", "Ada"), null, null));
        assertEquals(-1, resolver.delete(unknown, null, null));
    }

    /** Counts onSuccess and onFail calls and whether each came on the main thread. */
    private static class Callback implements ContactService.MyCallback {
        volatile int successes;
        volatile int failures;
        /**
         * Stays true only while every onSuccess and onFail ran on the main looper thread.
         */
        volatile boolean onMain = true;

        @Override
        public void onSuccess() {
            onMain &= Looper.myLooper() == Looper.getMainLooper();
            successes++;
        }

        @Override
        public void onFail() {
            onMain &= Looper.myLooper() == Looper.getMainLooper();
            failures++;
        }

        void await(int count, int fails) throws InterruptedException {
            // Polls for up to five seconds, idling the main looper each round so callbacks posted
            // to it can run, then checks the exact cumulative totals, e.g. await(2, 0) after a
            // second success.
            for (long end = System.currentTimeMillis() + 5000; successes + failures < count + fails && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(count, successes);
            assertEquals(fails, failures);
            assertTrue(onMain);
        }
    }

    @Test
    public void contactServiceAddsAndUpdatesContacts() throws InterruptedException {
        ContactService service = ContactService.getInstance(GLauncherApplication.getInstance());
        Callback callback = new Callback();
        service.addOrUpdateContact(false, new ContactInfo(0, "Ada", Arrays.asList("111", "222")), callback);
        callback.await(1, 0);
        service.addContactAsyncServer(new ArrayList<>(Arrays.asList(
                new ContactInfo(0, "Bob", Arrays.asList("333")),
                new ContactInfo(0, "Cy", Arrays.asList("444", "555")))), callback);
        callback.await(2, 0);
        // A null contact is expected to succeed without adding a row, since the table below holds
        // only three rows.
        service.addOrUpdateContact(false, null, callback);
        callback.await(3, 0);
        // The expected number field is the comma-joined list, the same format
        // ContactNumbers.encode produces.
        assertEquals(Arrays.asList("1:111,222:Ada", "2:333:Bob", "3:444,555:Cy"), rows("contacts"));

        Callback update = new Callback();
        service.addOrUpdateContact(true, new ContactInfo(2, "Bo", Arrays.asList("666", "777")), update);
        // Id 9 does not exist, so this update is expected to fail while the one for id 2 succeeds.
        service.addOrUpdateContact(true, new ContactInfo(9, "Nobody", Arrays.asList("888")), update);
        update.await(1, 1);
        assertEquals(Arrays.asList("1:111,222:Ada", "2:666,777:Bo", "3:444,555:Cy"), rows("contacts"));

        // A contact with a null name is expected to fail, raising failures to 1 while successes
        // stay at 3.
        service.addOrUpdateContact(false, new ContactInfo(0, null, Arrays.asList("999")), callback);
        callback.await(3, 1);
    }

    @Test
    public void syncBroadcastReachesReceiver() {
        GLauncherApplication.getInstance().sendBroadcast(new Intent("com.godinsec.syncontacts"));
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver is expected to log "onReceive" as its first message under this tag.
        assertEquals("onReceive", ShadowLog.getLogsForTag("PrivacyContactSync").get(0).msg);
    }
}
