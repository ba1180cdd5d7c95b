package com.nornedex.notificationtool.cp.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one private SharedPreferences file whose name is held in APP_SETTINGS. It keeps
 * no other state.
 */
public class Pref {
    /**
     * This is an instance field, not a constant, so each Pref object reads whatever name its own
     * field holds.
     */
    public String APP_SETTINGS = "APP_SETTINGS";

    /**
     * Fetches the saved SharedPreferences instance for the application
     *
     * @return SharedPreferences
     */

    public SharedPreferences getSharedPreferences(Context context) {

        return context.getSharedPreferences(APP_SETTINGS,
                Context.MODE_PRIVATE);

    }

    /**
     * Returns the certain value from Shared Preference as String
     *
     * @param KEY The unique key used for identification of value
     */

    public String getSomeStringValue(Context context, String KEY) {

        // A missing key reads as "", so it cannot be told apart from a stored empty string.
        return getSharedPreferences(context).getString(KEY, "");

    }

    /**
     * Assign any value to shared preference as String. The passed value will be
     * overridden if the specific key already exists.
     *
     * @param KEY   The unique key used for identification of value
     * @param value The value to be assigned to Preference
     */

    public void setSomeStringValue(Context context, String KEY, String value) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(KEY, value);
        // apply() writes to disk in the background, but the new value is visible to readers
        // straight away.
        editor.apply();
    }

    /**
     * Returns the certain value from Shared Preference as Integer
     *
     * @param KEY The unique key used for identification of value
     */

    public int getIntValue(Context context, String KEY) {


        // A missing key reads as 0. A key stored under another type makes getInt throw
        // ClassCastException.
        return getSharedPreferences(context).getInt(KEY, 0);

    }

    /**
     * Assign any value to shared preference as Integer. The passed value will be
     * overridden if the specific key already exists.
     *
     * @param KEY   The unique key used for identification of value
     * @param value The value to be assigned to Preference
     */

    public void setIntValue(Context context, String KEY, int value) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(KEY, value);
        editor.apply();
    }

    /**
     * Returns the certain value from Shared Preference as Boolean
     *
     * @param KEY The unique key used for identification of value
     */

    public boolean getBooleanValue(Context context, String KEY) {

        // A missing key reads as false, so flags that were never set count as off.
        return getSharedPreferences(context).getBoolean(KEY, false);

    }

    /**
     * Assign any value to shared preference as Boolean. The passed value will
     * be overridden if the specific key already exists.
     *
     * @param KEY   The unique key used for identification of value
     * @param value The value to be assigned to Preference
     */

    public void setBooleanValue(Context context, String KEY, boolean value) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(KEY, value);
        editor.apply();
    }


}
