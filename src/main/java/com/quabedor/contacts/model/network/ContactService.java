/*
 * Writes contacts into the app's own contacts table. New contacts are inserted as one batch on a
 * background thread, while an edit is applied through the ContactsProvider update on the caller's
 * thread, and addOrUpdateContact chooses between the two. One shared instance comes from
 * getInstance, and its database helper is created lazily on the first insert and then reused. Each
 * call stores its callback in a field and reports the outcome through onSuccess or onFail.
 */
package com.quabedor.contacts.model.network;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.ContactsContract;

import com.quabedor.contacts.GLauncherApplication;
import com.quabedor.contacts.db.DatabaseHelper;
import com.quabedor.contacts.model.custombean.ContactInfo;
import com.quabedor.contacts.provider.ContactsProvider;
import com.quabedor.contacts.utils.ContactNumbers;
import com.quabedor.contacts.utils.DatabaseKeys;

import java.util.ArrayList;

public class ContactService {
    private Context mContext;
    /**
     * Once this exists, the Context passed to later getInstance calls is ignored.
     */
    private static ContactService instance;
    MyCallback myCallback;
    MyCountCallback myCountCallback;

    private DatabaseHelper mDatabaseHelper;

    private ContactService(Context mContext) {
        this.mContext = mContext;
    }

    public static ContactService getInstance(Context mContext) {
        if (instance == null) {
            instance = new ContactService(mContext);
        }
        return instance;
    }


    private String getSortKey(String sortKeyString) {
        // Upper-cases the first character and keeps it only if it is an ASCII letter, e.g. "bob"
        // gives "B" while "9lives" or "émile" give "#"; an empty string throws from substring.
        String key = sortKeyString.substring(0, 1).toUpperCase();
        if (key.matches("[A-Z]")) {
            return key;
        } else
            return "#";
    }

    private boolean isChinese(char c) {
        String aChar = String.valueOf(c);
        // Matches the range U+4E00 to U+9FA5 of CJK Unified Ideographs, so Latin letters and
        // digits return false.
        if (aChar.matches("[\u4e00-\u9fa5]")) {
            return true;
        } else
            return false;
    }


    public void addContactAsyncServer(final ArrayList<ContactInfo> contactInfos, MyCallback myCallback) {
        this.myCallback = myCallback;
        // The insert runs on an io scheduler thread and the result is observed on the main thread,
        // so both callback paths run on the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                GLauncherApplication application = GLauncherApplication.getInstance();
                // Locking on the service serializes helper creation and whole batches, so
                // concurrent calls cannot interleave their transactions.
                synchronized (ContactService.this) {
                    if (mDatabaseHelper == null) {
                        mDatabaseHelper = DatabaseHelper.create(application, DatabaseKeys.get(application));
                    }
                    SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();
                    final String sql = "insert into " + "contacts" + "(" + "number," + "name" + ") values(?,?)";
                    SQLiteStatement statement = db.compileStatement(sql);
                    db.beginTransaction();
                    try {
                        for (ContactInfo contactInfo : contactInfos) {
                            statement.bindString(1, ContactNumbers.encode(contactInfo));
                            statement.bindString(2, contactInfo.getName());
                            statement.executeInsert();
                        }
                        // Marked successful only after every row went in; if any encode or insert
                        // throws, endTransaction rolls the whole batch back and the error reaches
                        // onFail.
                        db.setTransactionSuccessful();
                    } finally {
                        statement.close();
                        db.endTransaction();
                        db.close();
                    }
                }
                // An empty list commits nothing but still reaches this point and leads to
                // onSuccess.
                e.onNext("");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String rec) throws Exception {
                        if (myCallback != null)
                            myCallback.onSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (myCallback != null)
                            myCallback.onFail();
                    }
                });
    }


    public interface MyCallback {
        public abstract void onSuccess();

        public abstract void onFail();
    }

    public interface MyCountCallback {
        public abstract void onSuccess(int count);
    }

    /**
     * A null editData leaves the list empty, so an add reports success without inserting, while an
     * update with null editData throws before any callback runs.
     */
    public void addOrUpdateContact(boolean isUpdate, ContactInfo editData, MyCallback myCallback) {
        ArrayList<ContactInfo> arrayList = new ArrayList<>();
        if (editData != null) {
            arrayList.add(editData);
        }
        if (isUpdate) {
            updateContactAsyncServer(editData, myCallback);
        }else
        addContactAsyncServer(arrayList, myCallback);
    }

    public void updateContactAsyncServer(ContactInfo contactInfo,MyCallback myCallback) {
        this.myCallback = myCallback;
        String original = ContactNumbers.encode(contactInfo);
        System.out.println("=======updateContactAsyncServer========"+original);
        Uri uri = Uri.parse(ContactsProvider.CONTENT_URI+"/contacts");
        ContentValues contentValues = new ContentValues();
        contentValues.put("number",original);
        contentValues.put("name",contactInfo.getName());
        // Runs synchronously through the content resolver; the provider maps the /contacts path to
        // its contacts table, and the row is chosen by _ID equal to getContactId.
        int result = GLauncherApplication.getInstance().getContentResolver().update(uri, contentValues, ContactsContract.Contacts._ID + "=?", new String[]{"" + contactInfo.getContactId()});

        // Success means exactly one row changed; zero rows, or -1 when the provider does not match
        // the URI, both go to onFail.
        if (myCallback != null&&result==1) {
            myCallback.onSuccess();
        } else if (myCallback != null) {
            myCallback.onFail();
        }
    }

}
