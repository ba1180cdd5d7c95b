// Stand-in for com.github.javiersantos.appupdater.AppUpdater (the AppUpdater library), which no
// reachable registry serves. Only the members this app calls.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.util.Log;

/**
 * Checks for a newer version of the app. No store or update feed is reachable from this build, so
 * the check never finds one and nothing is ever offered.
 */
public class AppUpdater {
    private final Context context;

    public AppUpdater(Context context) {
        this.context = context;
    }

    public void start() {
        Log.d("AppUpdater", "No update source for " + context.getPackageName() + ": no update offered");
    }
}
