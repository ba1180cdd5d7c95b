package com.nornedex.notificationtool.cp.application;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.appizona.yehiahd.fastsave.FastSave;

/**
 * The application. It creates the one notification channel every tool posts on, so receivers can
 * post before any screen has run, and initialises FastSave before any activity reads it.
 */
public class App extends Application {

    /**
     * The channel id shared by every tool notification.
     */
    public static final String CHANNEL_ID = "notification_tools_channel";

    /**
     * Set in onCreate. IsGooglePlayUser reads the installer through it.
     */
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FastSave.init(getApplicationContext());
        createNotificationChannel();
    }

    private void createNotificationChannel() {
        // Channels exist only from O. Creating an existing channel again keeps the user's settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Notification Tools", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * True only when the Play Store ("com.android.vending") installed this app. Any other
     * installer, or none, counts as not a Play user.
     */
    public static boolean IsGooglePlayUser() {
        if (instance == null) {
            return false;
        }
        String installer = null;
        try {
            PackageManager packageManager = instance.getPackageManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InstallSourceInfo info = packageManager.getInstallSourceInfo(instance.getPackageName());
                if (info != null) {
                    installer = info.getInstallingPackageName();
                }
            } else {
                installer = packageManager.getInstallerPackageName(instance.getPackageName());
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("App", "Installer not found: " + e.getMessage());
        }
        return "com.android.vending".equals(installer);
    }
}
