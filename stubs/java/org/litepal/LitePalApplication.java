/*
 * Stand-in for LitePal's LitePalApplication (org.litepal), which no registry serves: written from
 * the app's calls. It keeps the application context for the DataSupport replacement.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    private static Context context;

    public LitePalApplication() {
        context = this;
    }

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        // A new start opens the database in its own context.
        org.litepal.crud.DataSupport.closeDatabase();
    }

    public static Context getContext() {
        return context;
    }
}
