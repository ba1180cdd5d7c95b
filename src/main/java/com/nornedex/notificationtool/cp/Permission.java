package com.nornedex.notificationtool.cp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks. A permission that was asked for and denied is remembered in its own
 * preferences file, so a later check can tell "never asked" from "don't ask again": in both the
 * system shows no rationale.
 */
public class Permission {
    private static final String PERMISSION_STATUS = "permission_status";

    /**
     * True only when every permission given is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Remembers each of these permissions that is still denied as asked for and denied.
     */
    public static void setShouldShowStatus(Context context, String[] permissions) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PERMISSION_STATUS, Context.MODE_PRIVATE).edit();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                editor.putBoolean(permission, true);
            }
        }
        editor.apply();
    }

    /**
     * True when any of these permissions was asked for before, is still denied, and the system no
     * longer shows a rationale for it, so a new request would show no prompt.
     */
    public static boolean neverAskAgainSelected(Activity activity, String[] permissions) {
        SharedPreferences preferences = activity.getSharedPreferences(PERMISSION_STATUS, Context.MODE_PRIVATE);
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && preferences.getBoolean(permission, false)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
