/*
 * Receives the equalizer notification's button presses and steps one of five band values held in
 * NotifyActivity's static fields. Each broadcast first releases the static Equalizer and builds a
 * new one on NotifyActivity.audioSesionId, reading its band count and top level. Each plus or
 * minus case then copies all five statics, moves one by 10 within 0 to 100, reposts the ongoing
 * notification showing the five values, sets that band on the equalizer, mirrors the value into
 * SettingsEqualizer.seekbarpos, and ends in sendUpdateBroadcast. That method rewrites every band
 * from the statics and broadcasts them so an open screen can refresh. The "init" action only
 * starts NotifyActivity.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.equelizer.receiver;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.audiofx.Equalizer;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.application.App;
import com.nornedex.notificationtool.cp.equllizer.SettingsEqualizer;
import com.nornedex.notificationtool.cp.ui.main.notify.NotifyActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.equelizer.NewEqualizerActivity;

public class EnalyzerNotificationReceiver extends BroadcastReceiver {
    /**
     * Per-broadcast copies of the five static band values, in band order from 60 Hz to 14000 Hz;
     * they are fields only so every case can share them.
     */
    int value1, value2, value3, value4, value5;
    /**
     * One Equalizer kept across broadcasts, so the levels stay applied after a press. Each
     * broadcast releases it and makes a new one, which takes control of the shared effect.
     */
    public static Equalizer mEqualizer;
    /**
     * Band count read from the equalizer. It starts at 0, which keeps every band 4 write closed
     * until an equalizer has reported five or more bands.
     */
    short bands = 0;
    /**
     * Highest band level in millibels. A value of 0..100 is applied as that share of it.
     */
    short maxLevel = 0;
    NotificationManagerCompat notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The Equalizer is bound to the session NotifyActivity keeps (0, the output mix, as its
            // own equalizer), so the levels reach playing audio.
            int audioSessionId = NotifyActivity.audioSesionId;
            if (audioSessionId != -1) {
                // Priority 100, as NotifyActivity's equalizer on the same session, so the newest
                // instance controls the effect. If the constructor throws, the error is only
                // logged, and the band steps below still update the stored values and the
                // notification.
                if (mEqualizer != null) {
                    mEqualizer.release();
                    mEqualizer = null;
                }
                mEqualizer = new Equalizer(100, audioSessionId);
                mEqualizer.setEnabled(true);
            } else {
                Log.e("Equalizer", "Invalid audio session ID");
            }
        } catch (Exception e) {
            Log.e("Equalizer", "Error initializing Equalizer: " + e.getMessage());
        }

        // Get the number of bands
        if (mEqualizer != null) {
            // The band count gates only band 4 (14000 Hz). Bands 0 to 3 are written whenever
            // mEqualizer is non-null.
            bands = mEqualizer.getNumberOfBands();
            // getBandLevelRange returns the lowest and highest level in millibels; index 1 is the
            // highest, the one level() scales by.
            maxLevel = mEqualizer.getBandLevelRange()[1];
            Log.d("Equalizer", "Number of bands: " + bands);
        } else {
            Log.e("Equalizer", "Equalizer is not initialized.");
        }
        // Handle the broadcast intent here
        String action = intent.getAction();
        // The action picks the one band to step; an action matching no case does nothing beyond
        // the equalizer setup above.
        switch (action) {

            case "minus_60hdz":


                    value1 = NotifyActivity.value_60hdz;
                    value2 = NotifyActivity.value_230hdz;
                    value3= NotifyActivity.value_910hdz;
                    value4 = NotifyActivity.value_3600hdz;
                    value5 = NotifyActivity.value_14000hdz;

                    // The static and the local copy change together, so the notification, the
                    // equalizer and later broadcasts all see the new value. Minus stops at the
                    // floor: 10 becomes 0, and a further press sees 0 > 0 false and leaves it at
                    // 0.
                    if(value1>0){
                        value1 = value1 - 10;
                        NotifyActivity.value_60hdz -= 10;
                    }


                // The notification is reposted before the equalizer is touched, so the shown value
                // changes even when no equalizer could be created.
                addDataNotification(value1 + "",
                        value2 + "",
                      value3 + "",
                       value4 + "",
                       value5 + "",
                        context);

                if (mEqualizer != null) {
                    // Equalizer levels are in millibels, so the step value 100 is passed as the
                    // highest level the equalizer takes.
                    mEqualizer.setBandLevel((short) 0, level(value1));
                }
                // Unlike band 4, bands 0 to 3 are mirrored into seekbarpos whether or not an
                // equalizer exists.
                SettingsEqualizer.seekbarpos[0]= value1;
                sendUpdateBroadcast(context);

                break;

            case "plus_60hdz":




                value1 = NotifyActivity.value_60hdz;
                value2 = NotifyActivity.value_230hdz;
                value3= NotifyActivity.value_910hdz;
                value4 = NotifyActivity.value_3600hdz;
                value5 = NotifyActivity.value_14000hdz;

                // Plus stops at the ceiling: 90 becomes 100, and a further press sees 100 < 100
                // false and leaves it at 100.
                if(value1<100){
                    value1 = value1 + 10;
                    NotifyActivity.value_60hdz += 10;
                }

                addDataNotification(value1 + "",
                        value2 + "",
                        value3 + "",
                        value4 + "",
                        value5 + "",
                        context);

                if (mEqualizer != null) {
                    mEqualizer.setBandLevel((short) 0, level(value1));
                }
                // seekbarpos slot 0 holds the 60 Hz value; slots 1 to 4 follow the band order used
                // by the actions.
                SettingsEqualizer.seekbarpos[0]= value1;
                sendUpdateBroadcast(context);
                break;

            case "minus_230hdz":

                value1 = NotifyActivity.value_60hdz;
                value2 = NotifyActivity.value_230hdz;
                value3= NotifyActivity.value_910hdz;
                value4 = NotifyActivity.value_3600hdz;
                value5 = NotifyActivity.value_14000hdz;
                // Same floor rule for the 230 Hz band, kept in NotifyActivity.value_230hdz and
                // band 1.
                if(value2>0){
                    value2 = value2 - 10;
                    NotifyActivity.value_230hdz -= 10;
                }

                addDataNotification(value1 + "",
                        value2 + "",
                        value3 + "",
                        value4 + "",
                        value5 + "",
                        context);
                if (mEqualizer != null) {
                    mEqualizer.setBandLevel((short) 1, level(value2));
                }
                SettingsEqualizer.seekbarpos[1]= value2;
                sendUpdateBroadcast(context);
                break;

            case "plus_230hdz":


                value1 = NotifyActivity.value_60hdz;
                value2 = NotifyActivity.value_230hdz;
                value3= NotifyActivity.value_910hdz;
                value4 = NotifyActivity.value_3600hdz;
                value5 = NotifyActivity.value_14000hdz;
                // Same ceiling rule for the 230 Hz band.
                if(value2<100){
                    value2 = value2 + 10;
                    NotifyActivity.value_230hdz += 10;
                }


                addDataNotification(value1 + "",
                        value2 + "",
                        value3 + "",
                        value4 + "",
                        value5 + "",
                        context);
                if (mEqualizer != null) {
                    mEqualizer.setBandLevel((short) 1, level(value2));
                }
                SettingsEqualizer.seekbarpos[1]= value2;
                sendUpdateBroadcast(context);

                break;

            case "minus_910hdz":
                value1 = NotifyActivity.value_60hdz;
                value2 = NotifyActivity.value_230hdz;
                value3= NotifyActivity.value_910hdz;
                value4 = NotifyActivity.value_3600hdz;
                value5 = NotifyActivity.value_14000hdz;

                // Same floor rule for the 910 Hz band, band 2 on the equalizer.
                if(value3>0){
                    value3 = value3 - 10;
                    NotifyActivity.value_910hdz -= 10;
                }

                addDataNotification(value1 + "",
                        value2 + "",
                        value3 + "",
                        value4 + "",
                        value5 + "",
                        context);
                if (mEqualizer != null) {
                    mEqualizer.setBandLevel((short) 2, level(value3));
                }
                SettingsEqualizer.seekbarpos[2]= value3;
                sendUpdateBroadcast(context);

                break;

            case "plus_910hdz":
                value1 = NotifyActivity.value_60hdz;
                value2 = NotifyActivity.value_230hdz;
                value3= NotifyActivity.value_910hdz;
                value4 = NotifyActivity.value_3600hdz;
                value5 = NotifyActivity.value_14000hdz;

                // Same ceiling rule for the 910 Hz band.
                if(value3<100){
                    value3 = value3 + 10;
                    NotifyActivity.value_910hdz += 10;
                }
                addDataNotification(value1 + "",
                        value2 + "",
                        value3 + "",
                        value4 + "",
                        value5 + "",
                        context);
                if (mEqualizer != null) {
                    mEqualizer.setBandLevel((short) 2, level(value3));
                }
                SettingsEqualizer.seekbarpos[2]= value3;
                sendUpdateBroadcast(context);

                break;

            case "minus_3600hdz":

                value1 = NotifyActivity.value_60hdz;
                value2 = NotifyActivity.value_230hdz;
                value3= NotifyActivity.value_910hdz;
                value4 = NotifyActivity.value_3600hdz;
                value5 = NotifyActivity.value_14000hdz;
                // Same floor rule for the 3600 Hz band, band 3 on the equalizer.
                if(value4>0){
                    value4 = value4 - 10;
                    NotifyActivity.value_3600hdz -= 10;
                }


                addDataNotification(value1 + "",
                        value2 + "",
                        value3 + "",
                        value4 + "",
                        value5 + "",
                        context);

                if (mEqualizer != null) {
                    mEqualizer.setBandLevel((short) 3, level(value4));
                }
                SettingsEqualizer.seekbarpos[3]= value4;
                sendUpdateBroadcast(context);

                break;

            case "plus_3600hdz":
                value1 = NotifyActivity.value_60hdz;
                value2 = NotifyActivity.value_230hdz;
                value3= NotifyActivity.value_910hdz;
                value4 = NotifyActivity.value_3600hdz;
                value5 = NotifyActivity.value_14000hdz;

                // Same ceiling rule for the 3600 Hz band.
                if(value4<100){
                    value4 = value4 + 10;
                    NotifyActivity.value_3600hdz += 10;
                }
                addDataNotification(value1 + "",
                        value2 + "",
                        value3 + "",
                        value4 + "",
                        value5 + "",
                        context);
                if (mEqualizer != null) {
                    mEqualizer.setBandLevel((short) 3, level(value4));
                }
                SettingsEqualizer.seekbarpos[3]= value4;
                sendUpdateBroadcast(context);

                break;

            case "minus_14000hdz":

                value1 = NotifyActivity.value_60hdz;
                value2 = NotifyActivity.value_230hdz;
                value3= NotifyActivity.value_910hdz;
                value4 = NotifyActivity.value_3600hdz;
                value5 = NotifyActivity.value_14000hdz;

                // Same floor rule for the 14000 Hz band; the static value changes even when the
                // equalizer has no band 4.
                if(value5>0){
                    value5 = value5 - 10;
                    NotifyActivity.value_14000hdz -= 10;
                }

                addDataNotification(value1 + "",
                        value2 + "",
                        value3 + "",
                        value4 + "",
                        value5 + "",
                        context);
                // Ensure mEqualizer is not null and the band index is valid
                if (bands > 4) { // Adjust based on the number of bands available
                    // bands is only set from a non-null mEqualizer, so bands > 4 also means
                    // mEqualizer exists here.
                    mEqualizer.setBandLevel((short) 4, level(value5));
                    SettingsEqualizer.seekbarpos[4]= value5;
                }
                sendUpdateBroadcast(context);

                break;


            case "plus_14000hdz":
                value1 = NotifyActivity.value_60hdz;
                value2 = NotifyActivity.value_230hdz;
                value3= NotifyActivity.value_910hdz;
                value4 = NotifyActivity.value_3600hdz;
                value5 = NotifyActivity.value_14000hdz;

                // Same ceiling rule for the 14000 Hz band.
                if(value5<100){
                    value5 = value5 + 10;
                    NotifyActivity.value_14000hdz += 10;
                }

                addDataNotification(value1 + "",
                        value2 + "",
                        value3 + "",
                        value4 + "",
                        value5 + "",
                        context);
                if (bands > 4) { // Adjust based on the number of bands available
                    // Same gate as the minus case: seekbarpos[4] changes only when the equalizer
                    // has a band 4.
                    mEqualizer.setBandLevel((short) 4, level(value5));
                    SettingsEqualizer.seekbarpos[4]= value5;
                }
                sendUpdateBroadcast(context);

                break;

            case "init":

                // No band value changes for this action, so neither the notification nor the
                // update broadcast is sent.
                Intent notifyIntent = new Intent(context, NotifyActivity.class);
                // Add FLAG_ACTIVITY_NEW_TASK to ensure it starts even if not from an activity context
                notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(notifyIntent); // Start the activity
                break;

        }
    }

    /**
     * Builds the whole notification again from the five strings on every call: every plus and
     * minus button gets its own broadcast back to this receiver, and the close button opens
     * NewEqualizerActivity. Posting under NotifyActivity.EQUALIZER_ID replaces the notification
     * already shown rather than adding a new one.
     */
    private void addDataNotification(String value1,
                                     String value2,
                                     String value3,
                                     String value4,
                                     String value5,
                                     Context context) {

        // Create a NotificationManagerCompat instance
          notificationManager = NotificationManagerCompat.from(context);

        // Create a custom RemoteViews layout for the notification
        RemoteViews notificationLayout = new RemoteViews(context.getPackageName(), R.layout.notify_equalizer_2);

        Intent closeIntent = new Intent(context, NewEqualizerActivity.class);
        closeIntent.putExtra("newintentpass", "Equalizer");
        // SINGLE_TOP with REORDER_TO_FRONT brings an existing NewEqualizerActivity forward instead
        // of stacking another, and NEW_TASK lets it start from a notification.
        closeIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for the close button
        // across reposts, refreshing its extra each time.
        PendingIntent closePendingIntent = PendingIntent.getActivity(context, 0, closeIntent, flags);
        notificationLayout.setOnClickPendingIntent(R.id.close_equalizer, closePendingIntent);

        // Each button's click and its value text are set in plus, text, minus order for the five
        // bands; text and button ids must match the notify_equalizer_2 layout.
        notificationLayout.setOnClickPendingIntent(R.id.plus_60hdz, setintentval_enalyzer("plus_60hdz", context));
        notificationLayout.setTextViewText(R.id.dencity_60hdz, value1);
        notificationLayout.setOnClickPendingIntent(R.id.minus_60hdz, setintentval_enalyzer("minus_60hdz", context));

        notificationLayout.setOnClickPendingIntent(R.id.plus_230hdz, setintentval_enalyzer("plus_230hdz", context));
        notificationLayout.setTextViewText(R.id.dencity_230hdz, value2);
        notificationLayout.setOnClickPendingIntent(R.id.minus_230hdz, setintentval_enalyzer("minus_230hdz", context));

        notificationLayout.setOnClickPendingIntent(R.id.plus_910hdz, setintentval_enalyzer("plus_910hdz", context));
        notificationLayout.setTextViewText(R.id.dencity_910hdz, value3);
        notificationLayout.setOnClickPendingIntent(R.id.minus_910hdz, setintentval_enalyzer("minus_910hdz", context));

        notificationLayout.setOnClickPendingIntent(R.id.plus_3600hdz, setintentval_enalyzer("plus_3600hdz", context));
        notificationLayout.setTextViewText(R.id.dencity_3600hdz, value4);
        notificationLayout.setOnClickPendingIntent(R.id.minus_3600hdz, setintentval_enalyzer("minus_3600hdz", context));

        notificationLayout.setOnClickPendingIntent(R.id.plus_14000hdz, setintentval_enalyzer("plus_14000hdz", context));
        notificationLayout.setTextViewText(R.id.dencity_14000hdz, value5);
        notificationLayout.setOnClickPendingIntent(R.id.minus_14000hdz, setintentval_enalyzer("minus_14000hdz", context));



        // Create the notification
        Notification notification = new NotificationCompat.Builder(context, App.CHANNEL_ID)
                .setSmallIcon(R.drawable.equalizer_tool)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle("Equilizer")
                .setCustomContentView(notificationLayout)
                .setCustomBigContentView(notificationLayout)
                .setOngoing(true)
                .setSound(null)
                .setVibrate(new long[]{0L})
                .setAutoCancel(false)
                .setNotificationSilent()
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .build();
        // Post the notification using NotificationManagerCompat
        notificationManager.notify(NotifyActivity.EQUALIZER_ID, notification);

    }

    /**
     * Returns the PendingIntent a button fires to send its action back to this receiver. The
     * request code is the action's hash, so each of the ten actions keeps its own PendingIntent,
     * which FLAG_UPDATE_CURRENT reuses on every repost. FLAG_IMMUTABLE is added only from Android
     * 12 (S), the level from which a mutability flag is required.
     */
    private PendingIntent setintentval_enalyzer(String action, Context context) {
        Intent intent = new Intent(context, EnalyzerNotificationReceiver.class);
        intent.setAction(action);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, action.hashCode(), intent, flags);
    }


    /** The Equalizer level, in millibels, of a band value of 0..100. */
    private short level(int value) {
        // maxLevel comes from the equalizer made for this broadcast, so every caller first checks
        // mEqualizer or bands.
        return SettingsEqualizer.level(value, maxLevel);
    }

    private  void sendUpdateBroadcast(Context context) {

        // The extras carry the five statics after this broadcast's step, so a listener gets all
        // band values, not only the one that changed.
        Intent broadcastIntent = new Intent("com.nornedex.notificationtool.UPDATE_EQUALIZER");
        broadcastIntent.putExtra("value_60hdz", NotifyActivity.value_60hdz);
        broadcastIntent.putExtra("value_230hdz", NotifyActivity.value_230hdz);
        broadcastIntent.putExtra("value_910hdz", NotifyActivity.value_910hdz);
        broadcastIntent.putExtra("value_3600hdz", NotifyActivity.value_3600hdz);
        broadcastIntent.putExtra("value_14000hdz", NotifyActivity.value_14000hdz);

        // Update the system equalizer here
        if (mEqualizer != null) {
            // All bands are rewritten from the static values, so the single band set earlier in
            // the case receives the same level again. Band 4 only where the equalizer has it.
            mEqualizer.setBandLevel((short) 0, level(NotifyActivity.value_60hdz));
            mEqualizer.setBandLevel((short) 1, level(NotifyActivity.value_230hdz));
            mEqualizer.setBandLevel((short) 2, level(NotifyActivity.value_910hdz));
            mEqualizer.setBandLevel((short) 3, level(NotifyActivity.value_3600hdz));
            if (bands > 4) mEqualizer.setBandLevel((short) 4, level(NotifyActivity.value_14000hdz));
        }

        // Send the broadcast so the activity knows to update
        context.sendBroadcast(broadcastIntent);
    }

}
