/*
 * A long-running foreground service that watches screen-on, screen-off and unlock broadcasts, and
 * shows or withdraws an ongoing month-calendar notification on request. onCreate registers two
 * receivers, creates the low-importance channel and moves the service to the foreground, and
 * onDestroy unregisters both receivers. Other code calls showNotification or notShowNotification,
 * which broadcast an action string; the internal receiver turns that into a call to
 * calender_notification or a cancel of the calendar notification. calender_notification reads
 * preferences and fills a 42-cell grid for the current month, padded with greyed
 * neighbouring-month days. It highlights today, gives each current-month day a click intent, and
 * posts the result.
 */
package com.nornedex.notificationtool;

import android.Manifest;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.config.CommonString;
import com.nornedex.notificationtool.cp.preference.Pref;
import com.nornedex.notificationtool.cp.ui.main.notify.NotifyActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.activity.CalenderActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class ScreenEventService extends Service {
    /**
     * Shared by the foreground notification and the calendar notification, so
     * createNotificationChannel must have run before either is posted on Android O and later.
     */
    private static final String CHANNEL_ID = "screen_event_channel";
    private MyReceiver myReceiver;

    Pref pref;
    /**
     * The receiver filter and the static senders both read these two action strings, so the
     * broadcast and the listener always agree on the name.
     */
    public static String ACTION_SHOW_NOTIFICATION = "show_notification";
    public static String ACTION_NOT_SHOW_NOTIFICATION = "not_show_notification";
    private BroadcastReceiver notificationActionReceiver;
    private NotificationManagerCompat notificationManager;
    /**
     * The selected_* values are reloaded from preferences on each calender_notification call and
     * kept in fields between calls.
     */
    String selected_desing = "";
    String selected_week_day = "";
    boolean selected_lock = false;
    /**
     * Zero-based, as Calendar.MONTH returns it; these three date fields are only valid after
     * this_month has run.
     */
    int current_month = 0;
    int current_year = 0;
    int current_date = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        // Only logs the current lock state; nothing later depends on it.
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

        if (keyguardManager != null) {
            if (keyguardManager.isKeyguardLocked()) {
                Log.e("getAction::", "Device locked");
            } else {
                Log.e("getAction::", "Device is unlocked");
            }
        } else {
            Log.e("getAction::", "KeyguardManager is null");
        }

        // ACTION_SCREEN_ON and ACTION_SCREEN_OFF reach only receivers registered at runtime, which
        // is why this filter is registered here rather than declared statically.
        IntentFilter screenEvents = new IntentFilter();
        screenEvents.addAction(Intent.ACTION_SCREEN_ON);
        screenEvents.addAction(Intent.ACTION_SCREEN_OFF);
        screenEvents.addAction(Intent.ACTION_USER_PRESENT);
        myReceiver = new MyReceiver();
        registerReceiver(myReceiver, screenEvents, ContextCompat.RECEIVER_NOT_EXPORTED);
        registerNotificationReceiver();
        // The channel is created before startForeground below, because on Android O and later a
        // foreground notification on a missing channel is rejected.
        createNotificationChannel();

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Screen Event Service")
                .setContentText("Monitoring screen events")
                .setOngoing(true)  // Ensures the notification can't be dismissed by the user
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(NotificationCompat.CATEGORY_SERVICE);

        Notification notification = notificationBuilder.build();
        notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;

        // Start the service in foreground mode
        startForeground(56, notificationBuilder.build());
    }

    /**
     * START_STICKY asks the system to recreate the service after killing it; the intent is never
     * read, so the null intent of a restart needs no handling.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Service continues running until explicitly stopped
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;  // Not a bound service
    }

    /**
     * Listens for the two internal actions for as long as this service instance lives; the
     * receiver is removed again in onDestroy.
     */
    private void registerNotificationReceiver() {
        IntentFilter intentFilter = new IntentFilter(ACTION_SHOW_NOTIFICATION);
        intentFilter.addAction(ACTION_NOT_SHOW_NOTIFICATION);
        notificationActionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Re-reads the lock-screen preference on each broadcast, so a changed setting
                // takes effect without restarting the service.
                pref = new Pref();
                selected_lock = pref.getBooleanValue(context, CommonString.CALD_LOCK_SCREEN_SET);
                Log.e("checkReceiver:", "Enter in Receiver");

                if (intent.getAction().equals(ACTION_SHOW_NOTIFICATION)) {
                    Log.d("checkAction:", "ACTION_SHOW_NOTIFICATION");
                    calender_notification(context);
                }

                if (intent.getAction().equals(ACTION_NOT_SHOW_NOTIFICATION)) {
                    Log.d("checkAction:", "ACTION_NOT_SHOW_NOTIFICATION");
                    // When the lock-screen option is on, a hide request is ignored and the
                    // calendar notification stays posted.
                    if (!selected_lock) {
                        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        if (manager != null) {
                            manager.cancel(NotifyActivity.CALENDER_ID);
                        }
                    }
                }
            }
        };

        registerReceiver(notificationActionReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister receiver when the service is destroyed
        unregisterReceiver(myReceiver);
        // Each receiver registered in onCreate must be removed here, or the registration outlives
        // the destroyed service.
        unregisterReceiver(notificationActionReceiver);
    }

    /**
     * Channels exist only from Android O; calling this again with the same ID does not create a
     * second channel.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Screen Event Channel";
            String description = "Channel for Screen Event Foreground Service";
            int importance = NotificationManager.IMPORTANCE_LOW;  // Set importance to low
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Fire-and-forget: the calendar is only drawn if this service is running, since its receiver
     * is registered only between onCreate and onDestroy.
     */
    public static void showNotification(Context context) {
        Intent intent = new Intent(ACTION_SHOW_NOTIFICATION);
        context.sendBroadcast(intent);
    }

    public static void notShowNotification(Context context) {
        Intent intent = new Intent(ACTION_NOT_SHOW_NOTIFICATION);
        context.sendBroadcast(intent);
    }

    /**
     * Builds and posts the calendar notification from preferences and the current clock; when the
     * "calender_switch" preference is false it returns without posting and leaves any existing
     * notification untouched.
     */
    private void calender_notification(Context context) {
        pref = new Pref();
        notificationManager = NotificationManagerCompat.from(ScreenEventService.this);
        selected_desing = pref.getSomeStringValue(ScreenEventService.this, CommonString.CURRENT_DATE);
        selected_week_day = pref.getSomeStringValue(ScreenEventService.this, CommonString.STARTING_DAY);
        selected_lock = pref.getBooleanValue(ScreenEventService.this, CommonString.CALD_LOCK_SCREEN_SET);
        boolean calender_switch = pref.getBooleanValue(ScreenEventService.this, "calender_switch");

        if (calender_switch) {
            RemoteViews normalView = new RemoteViews(getPackageName(), R.layout.notify_collapsed);
            RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.notify_calender_view);

            // Must run first: besides the title text it sets current_date, current_month and
            // current_year, which the highlight test and the previous-month call below read.
            String month = this_month();
            int dayCounts = days_of_month();
            ArrayList<Integer> dayList = new ArrayList<>();
            for (int i = 1; i <= dayCounts; i++) {
                dayList.add(i);
            }

            // Length of the month before the current one, taken from the clock moved back one
            // month; after a 30-day month this gives 30.
            int previous_month_days = days_of_prev_month(current_year, (current_month - 1));

            // leading_days is the number of grid cells before the 1st. It stays 0, with no header
            // labels, when the stored start day matches none of the three options.
            int leading_days = 0;
            String[] weekDays = {};
            ArrayList<Integer> dayids_list = datalistof_dayids();

            // get_first_date_day returns 1 for Sunday through 7 for Saturday. If the 1st is a
            // Wednesday (4), a Saturday start gives 4 % 7 = 4 blanks, a Sunday start 4 - 1 = 3,
            // and a Monday start (4 + 5) % 7 = 2.
            if (selected_week_day.equals(CommonString.SATURDAY)) {
                weekDays = new String[]{"S", "S", "M", "T", "W", "T", "F"};
                leading_days = get_first_date_day() % 7;
            } else if (selected_week_day.equals(CommonString.SUNDAY)) {
                weekDays = new String[]{"S", "M", "T", "W", "T", "F", "S"};
                leading_days = get_first_date_day() - 1;
            } else if (selected_week_day.equals(CommonString.MONDAY)) {
                weekDays = new String[]{"M", "T", "W", "T", "F", "S", "S"};
                leading_days = (get_first_date_day() + 5) % 7;
            }

            // Prepends previous-month days by inserting each one at index 0 while counting down.
            // With 3 leading days after a 30-day month it inserts 30, then 29, then 28, leaving
            // [28, 29, 30, 1, 2, ...].
            int count_prev = previous_month_days;
            for (int i = leading_days; i > 0; i--) {
                dayList.add(0, count_prev--);
            }

            // weekDays has exactly seven labels, matching the seven header ids by index.
            if (weekDays.length > 0) {
                for (int i = 0; i < dayids_list.size(); i++) {
                    expandedView.setTextViewText(dayids_list.get(i), weekDays[i]);
                }
            }

            normalView.setTextViewText(R.id.title_text, "Calender Notification");
            int initial = 1;
            ArrayList<Integer> textIds = datalistof_textids();
            ArrayList<Integer> imageIds = datalistof_imageids();
            ArrayList<Integer> rvIds = datalistof_rvids();

            expandedView.setTextViewText(R.id.month_title, month);

            // Walks all 42 cells (six weeks of seven days). Each cell falls in one of three
            // regions: previous-month padding, current-month days, or trailing next-month days.
            for (int i = 0; i < textIds.size(); i++) {
                // Cells past the end of dayList are next-month days numbered from 1, with no click
                // action. With 3 leading days and a 31-day month, dayList has 34 entries, so cells
                // 34 to 41 show 1 to 8 in grey.
                if (i >= dayList.size()) {
                    expandedView.setTextColor(textIds.get(i), getResources().getColor(R.color.grey));
                    expandedView.setTextViewText(textIds.get(i), "" + initial);
                    initial++;
                } else {
                    // Cells before leading_days hold previous-month days: grey and with no click
                    // action. Every other in-month cell opens the calendar screen for its day.
                    if (i < leading_days) {
                        expandedView.setTextColor(textIds.get(i), getResources().getColor(R.color.grey));
                    } else {
                        // Only the SOLID variants recolour the text; the OUTLINE variants keep the
                        // default text colour and change only the background image.
                        if (dayList.get(i) == current_date) {
                            if (selected_desing.equals(CommonString.SOLID)) {
                                expandedView.setTextColor(textIds.get(i), getResources().getColor(R.color.white));
                                expandedView.setImageViewResource(imageIds.get(i), R.drawable.date_solid_bg);
                            } else if (selected_desing.equals(CommonString.COLORED_SOLID)) {
                                expandedView.setTextColor(textIds.get(i), getResources().getColor(R.color.background));
                                expandedView.setImageViewResource(imageIds.get(i), R.drawable.date_col_solid_bg);
                            } else if (selected_desing.equals(CommonString.OUTLINE)) {
                                expandedView.setImageViewResource(imageIds.get(i), R.drawable.date_outline_bg);
                            } else if (selected_desing.equals(CommonString.COLORED_OUTLINE)) {
                                expandedView.setImageViewResource(imageIds.get(i), R.drawable.date_col_outline_bg);
                            }
                        }
                        // The day number doubles as the intent action, which keeps each cell's
                        // PendingIntent distinct.
                        expandedView.setOnClickPendingIntent(rvIds.get(i), setintentval_calenderA(dayList.get(i), "" + dayList.get(i), context));
                    }
                    expandedView.setTextViewText(textIds.get(i), "" + dayList.get(i));
                }
            }

            // Public visibility shows the full calendar on the lock screen; private hides its
            // content there.
            int visibility = selected_lock ? NotificationCompat.VISIBILITY_PUBLIC : NotificationCompat.VISIBILITY_PRIVATE;
            Notification customNotification = new NotificationCompat.Builder(ScreenEventService.this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("Calender")
                    .setCustomContentView(normalView)
                    .setCustomBigContentView(expandedView)
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setVisibility(visibility)
                    .setSound(null)
                    .setVibrate(new long[]{0})
                    .setSilent(false)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle()).build();

            // Without the notification permission it returns silently, so nothing is posted and no
            // error is raised.
            if (ActivityCompat.checkSelfPermission(ScreenEventService.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            notificationManager.notify(NotifyActivity.CALENDER_ID, customNotification);
        }
    }

    /**
     * Moves today's date to the 1st of the same month and reads its weekday: Sunday is 1 and
     * Saturday is 7.
     */
    private int get_first_date_day() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Length of the current month. A leap-year February gives 29.
     */
    private int days_of_month() {
        // Reads the clock afresh rather than using the current_* fields set by this_month.
        Calendar calendar = Calendar.getInstance();
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int days_of_prev_month(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Builds the PendingIntent that opens CalenderActivity with the tapped day in the "day" extra.
     */
    private PendingIntent setintentval_calenderA(int selected_date, String action, Context context) {
        PendingIntent pendingIntent = null;
        Intent intent = new Intent(context, CalenderActivity.class);
        // Writes this preference on each call, so it is already true before any cell is tapped.
        pref.setBooleanValue(ScreenEventService.this, "calender_onback", true);
        intent.putExtra("day", selected_date);
        int flag;
        // FLAG_IMMUTABLE only exists from Android M, so older versions use FLAG_UPDATE_CURRENT
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        else
            flag = PendingIntent.FLAG_UPDATE_CURRENT;

        // All cells use request code 0, and PendingIntents are matched by intent action and
        // component, not by extras. Without a per-day action every cell would share one
        // PendingIntent, and FLAG_UPDATE_CURRENT would leave all of them carrying the last day
        // written.
        intent.setAction(action);
        pendingIntent = PendingIntent.getActivity(context, 0, intent, flag);

        return pendingIntent;
    }

    /**
     * Returns the current month as its full name, a comma and the four-digit year. As a side
     * effect it stores the current day, month and year in the fields that calender_notification
     * reads.
     */
    private String this_month() {
        String month = "";
        Calendar calendar = Calendar.getInstance();

        current_date = calendar.get(Calendar.DATE);
        current_month = calendar.get(Calendar.MONTH);
        current_year = calendar.get(Calendar.YEAR);

        // Uses the device's default locale, so the month name follows the system language.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM, yyyy");
        month = sdf.format(calendar.getTime());
        return month;
    }

    /**
     * The 42 grid text views in cell order. Index i here, in datalistof_imageids and in
     * datalistof_rvids must all name the same cell, since the grid loop indexes the three lists
     * together.
     */
    private ArrayList<Integer> datalistof_textids() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.id.tv_date_1);
        list.add(R.id.tv_date_2);
        list.add(R.id.tv_date_3);
        list.add(R.id.tv_date_4);
        list.add(R.id.tv_date_5);
        list.add(R.id.tv_date_6);
        list.add(R.id.tv_date_7);
        list.add(R.id.tv_date_8);
        list.add(R.id.tv_date_9);
        list.add(R.id.tv_date_10);
        list.add(R.id.tv_date_11);
        list.add(R.id.tv_date_12);
        list.add(R.id.tv_date_13);
        list.add(R.id.tv_date_14);
        list.add(R.id.tv_date_15);
        list.add(R.id.tv_date_16);
        list.add(R.id.tv_date_17);
        list.add(R.id.tv_date_18);
        list.add(R.id.tv_date_19);
        list.add(R.id.tv_date_20);
        list.add(R.id.tv_date_21);
        list.add(R.id.tv_date_22);
        list.add(R.id.tv_date_23);
        list.add(R.id.tv_date_24);
        list.add(R.id.tv_date_25);
        list.add(R.id.tv_date_26);
        list.add(R.id.tv_date_27);
        list.add(R.id.tv_date_28);
        list.add(R.id.tv_date_29);
        list.add(R.id.tv_date_30);
        list.add(R.id.tv_date_31);
        list.add(R.id.tv_date_32);
        list.add(R.id.tv_date_33);
        list.add(R.id.tv_date_34);
        list.add(R.id.tv_date_35);
        list.add(R.id.tv_date_36);
        list.add(R.id.tv_date_37);
        list.add(R.id.tv_date_38);
        list.add(R.id.tv_date_39);
        list.add(R.id.tv_date_40);
        list.add(R.id.tv_date_41);
        list.add(R.id.tv_date_42);
        return list;
    }

    /**
     * Background image of each grid cell, in the same order as datalistof_textids; the today
     * highlight is set through this list.
     */
    private ArrayList<Integer> datalistof_imageids() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.id.iv_date_1);
        list.add(R.id.iv_date_2);
        list.add(R.id.iv_date_3);
        list.add(R.id.iv_date_4);
        list.add(R.id.iv_date_5);
        list.add(R.id.iv_date_6);
        list.add(R.id.iv_date_7);
        list.add(R.id.iv_date_8);
        list.add(R.id.iv_date_9);
        list.add(R.id.iv_date_10);
        list.add(R.id.iv_date_11);
        list.add(R.id.iv_date_12);
        list.add(R.id.iv_date_13);
        list.add(R.id.iv_date_14);
        list.add(R.id.iv_date_15);
        list.add(R.id.iv_date_16);
        list.add(R.id.iv_date_17);
        list.add(R.id.iv_date_18);
        list.add(R.id.iv_date_19);
        list.add(R.id.iv_date_20);
        list.add(R.id.iv_date_21);
        list.add(R.id.iv_date_22);
        list.add(R.id.iv_date_23);
        list.add(R.id.iv_date_24);
        list.add(R.id.iv_date_25);
        list.add(R.id.iv_date_26);
        list.add(R.id.iv_date_27);
        list.add(R.id.iv_date_28);
        list.add(R.id.iv_date_29);
        list.add(R.id.iv_date_30);
        list.add(R.id.iv_date_31);
        list.add(R.id.iv_date_32);
        list.add(R.id.iv_date_33);
        list.add(R.id.iv_date_34);
        list.add(R.id.iv_date_35);
        list.add(R.id.iv_date_36);
        list.add(R.id.iv_date_37);
        list.add(R.id.iv_date_38);
        list.add(R.id.iv_date_39);
        list.add(R.id.iv_date_40);
        list.add(R.id.iv_date_41);
        list.add(R.id.iv_date_42);
        return list;
    }

    /**
     * Clickable container of each grid cell, in the same order as datalistof_textids; the day's
     * PendingIntent is attached here.
     */
    private ArrayList<Integer> datalistof_rvids() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.id.rl_date_1);
        list.add(R.id.rl_date_2);
        list.add(R.id.rl_date_3);
        list.add(R.id.rl_date_4);
        list.add(R.id.rl_date_5);
        list.add(R.id.rl_date_6);
        list.add(R.id.rl_date_7);
        list.add(R.id.rl_date_8);
        list.add(R.id.rl_date_9);
        list.add(R.id.rl_date_10);
        list.add(R.id.rl_date_11);
        list.add(R.id.rl_date_12);
        list.add(R.id.rl_date_13);
        list.add(R.id.rl_date_14);
        list.add(R.id.rl_date_15);
        list.add(R.id.rl_date_16);
        list.add(R.id.rl_date_17);
        list.add(R.id.rl_date_18);
        list.add(R.id.rl_date_19);
        list.add(R.id.rl_date_20);
        list.add(R.id.rl_date_21);
        list.add(R.id.rl_date_22);
        list.add(R.id.rl_date_23);
        list.add(R.id.rl_date_24);
        list.add(R.id.rl_date_25);
        list.add(R.id.rl_date_26);
        list.add(R.id.rl_date_27);
        list.add(R.id.rl_date_28);
        list.add(R.id.rl_date_29);
        list.add(R.id.rl_date_30);
        list.add(R.id.rl_date_31);
        list.add(R.id.rl_date_32);
        list.add(R.id.rl_date_33);
        list.add(R.id.rl_date_34);
        list.add(R.id.rl_date_35);
        list.add(R.id.rl_date_36);
        list.add(R.id.rl_date_37);
        list.add(R.id.rl_date_38);
        list.add(R.id.rl_date_39);
        list.add(R.id.rl_date_40);
        list.add(R.id.rl_date_41);
        list.add(R.id.rl_date_42);
        return list;
    }

    /**
     * The seven weekday header views, left to right, which receive the weekDays labels by index.
     */
    private ArrayList<Integer> datalistof_dayids() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.id.week_day_1);
        list.add(R.id.week_day_2);
        list.add(R.id.week_day_3);
        list.add(R.id.week_day_4);
        list.add(R.id.week_day_5);
        list.add(R.id.week_day_6);
        list.add(R.id.week_day_7);
        return list;
    }
}
