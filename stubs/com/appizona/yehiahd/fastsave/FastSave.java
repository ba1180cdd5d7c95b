// Stand-in for com.appizona.yehiahd.fastsave.FastSave (the FastSave library), which no reachable
// registry serves. Only the members this app calls, over SharedPreferences.
package com.appizona.yehiahd.fastsave;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store over one private SharedPreferences file. init must run first (the Application
 * does it); getInstance before init throws.
 */
public class FastSave {
    private static final String PREFERENCES_NAME = "FastSave";

    private static FastSave instance;
    private static SharedPreferences sharedPreferences;

    private FastSave() {
    }

    public static void init(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static FastSave getInstance() {
        if (sharedPreferences == null) {
            throw new IllegalStateException("FastSave is not initialized: call FastSave.init(context) first");
        }
        if (instance == null) {
            instance = new FastSave();
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void saveBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
