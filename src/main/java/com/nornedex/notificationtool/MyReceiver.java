package com.nornedex.notificationtool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by ScreenEventService for the screen broadcasts. Screen off asks the service to hide
 * the calendar notification, unlock asks it to post it again; screen on needs nothing.
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            ScreenEventService.notShowNotification(context);
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            ScreenEventService.showNotification(context);
        }
    }
}
