/*
 * Builds a database file name by appending ".db" to the app's package name.
 */
package com.quabedor.contacts.utils;

import android.content.Context;

public class DatabaseKeys {
    public static String get(Context context) {
        return context.getPackageName() + ".db";
    }
}
