/*
 * Listens for a broadcast, fetches the shared ContactService on the first delivery, and for the
 * sync action sends a message whose what is 3 to a handler bound to the looper of the thread that
 * created the receiver.
 */
package com.quabedor.contacts.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.quabedor.contacts.model.network.ContactService;
import com.quabedor.contacts.utils.Logger;

public class PrivacyContactSync extends BroadcastReceiver {

    private static final String SYNC_ACTION = "com.godinsec.syncontacts";

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    };

    ContactService contactService;

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("PrivacyContactSync", "onReceive");
        if (contactService == null) {
            contactService = ContactService.getInstance(context);
        }
        // A null intent or any other action still creates the service but sends no message.
        if (intent != null && SYNC_ACTION.equals(intent.getAction())) {
            Message msg = handler.obtainMessage();
            msg.what = 3;
            handler.sendMessage(msg);
        }
    }
}
