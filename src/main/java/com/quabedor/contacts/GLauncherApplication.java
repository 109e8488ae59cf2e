/*
 * Keeps the running Application object in a static field so code without a Context can reach it.
 */
package com.quabedor.contacts;

import android.app.Application;

public class GLauncherApplication extends Application {
    private static GLauncherApplication instance;

    public static GLauncherApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
