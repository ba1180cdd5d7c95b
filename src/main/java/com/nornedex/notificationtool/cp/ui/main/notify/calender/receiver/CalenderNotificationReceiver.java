package com.nornedex.notificationtool.cp.ui.main.notify.calender.receiver;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.application.App;
import com.nornedex.notificationtool.cp.config.CommonString;
import com.nornedex.notificationtool.cp.preference.Pref;
import com.nornedex.notificationtool.cp.ui.main.notify.NotifyActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.activity.CalenderActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Handles the "init" action by posting an ongoing notification that shows the current month as a
 * 42-cell grid. A numeric action from 1 to 31 opens CalenderActivity at that day.
 */
public class CalenderNotificationReceiver extends BroadcastReceiver {

    private NotificationManagerCompat notificationManager;
    Context myContext;
    private boolean selectedLock = false;
    private String selectedDesign = "";
    private String selectedWeekDay = "";
    private int currentMonth = 0;
    private int currentYear = 0;

    private int currentDate = 0;
    Pref pref;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("getAction::", "call receiver");
        String action = intent.getAction();
        myContext = context;
        pref = new Pref();
        // The today-highlight style is read from the CURRENT_DATE key. Its values are matched in
        // setupCurrentDayView.
        selectedDesign = pref.getSomeStringValue(context, CommonString.CURRENT_DATE);
        selectedWeekDay = pref.getSomeStringValue(context, CommonString.STARTING_DAY);
        selectedLock = pref.getBooleanValue(context, CommonString.CALD_LOCK_SCREEN_SET);

        // A null action fails this check, then makes parseInt throw, so it is only logged.
        if ("init".equals(action)) {
            Log.e("getAction::", "init");
            calender_notification(context);
        } else {
            try {
                int dayNumber = Integer.parseInt(action);
                // Numbers outside 1..31 are dropped without any log.
                if (dayNumber < 1 || dayNumber > 31) {
                    // Ignore actions that are not a valid day of the month
                    return;
                }
                sendDatatoActivity(dayNumber, context);
            } catch (NumberFormatException e) {
                Log.e("chkData::", "Invalid action: " + action);
            }
        }
    }

    private void sendDatatoActivity(int day,Context context) {
        Intent intent = new Intent(context, CalenderActivity.class);
        // A receiver context has no task, so NEW_TASK is needed to start an activity. CLEAR_TOP
        // reuses an existing CalenderActivity in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pref.setBooleanValue(context,"calender_onback",true);
        intent.putExtra("day",day);
        context.startActivity(intent);
    }

    private void calender_notification(Context context) {

        notificationManager = NotificationManagerCompat.from(context);

        RemoteViews calender_collapse = new RemoteViews(context.getPackageName(), R.layout.notify_collapsed);
        RemoteViews expandedLayout = new RemoteViews(context.getPackageName(), R.layout.notify_calender_view);

        // Must run first: it sets currentDate, currentMonth and currentYear, which the later steps
        // and the today highlight read.
        String currentMonthText = getCurrentMonthName();
        ArrayList<Integer> daysList = generateDayList(getDaysInMonth());
        int daysInPreviousMonth = getDaysInPreviousMonth(currentYear, currentMonth - 1);
        // Number of leading previous-month cells: the columns from the chosen week start to the
        // weekday of the 1st.
        int firstDayOfMonth = getFirstDayOfWeek();
        // Update the week day labels based on the selected starting day
        String[] weekDays = getWeekDaysBasedOnSelection();
        // Prefixes the previous month's last days. With a 30-day previous month and offset 4 the
        // list starts 27, 28, 29, 30, 1, 2, and so on. This must happen before
        // populateCalendarDays indexes the list.
        fillPreviousMonthDays(daysList, daysInPreviousMonth, firstDayOfMonth);
        populateWeekDayLabels(expandedLayout, weekDays);
        calender_collapse.setTextViewText(R.id.title_text, "Calendar Notification");
        expandedLayout.setTextViewText(R.id.month_title, currentMonthText);

        // 42 cells are six weeks of seven days. Ids missing from the layout are skipped, and the
        // three lists are indexed together, so their lengths must match.
        ArrayList<Integer> textViewIds = generateDateIds("tv_date_", 42);
        ArrayList<Integer> imageViewIds = generateDateIds("iv_date_", 42);
        ArrayList<Integer> relativeLayoutIds = generateDateIds("rl_date_", 42);

        populateCalendarDays(expandedLayout, daysList, textViewIds, imageViewIds,relativeLayoutIds, firstDayOfMonth);
        int visibility;
        // With the lock setting on, the notification's content is shown on a secure lock screen.
        if(selectedLock){
            visibility = NotificationCompat.VISIBILITY_PUBLIC;
        }else{
            visibility = NotificationCompat.VISIBILITY_PRIVATE;
        }
        Notification notification = new NotificationCompat.Builder(context, App.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setCustomContentView(calender_collapse)
                .setCustomBigContentView(expandedLayout)
                .setOngoing(true)
                .setAutoCancel(false)
                .setVisibility(visibility)
                .setSound(null)
                .setVibrate(new long[] { 0 })
                .setSilent(false)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .build();


        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return;
        }
        // The fixed id makes every "init" replace the existing calendar notification instead of
        // adding another.
        notificationManager.notify(NotifyActivity.CALENDER_ID, notification);
    }

    private ArrayList<Integer> generateDateIds(String prefix, int count) {
        ArrayList<Integer> arrayList = new ArrayList<>();

        for (int i = 1; i <= count; i++) {
            String idName = prefix + i;
            // getIdentifier returns 0 for a name that has no resource, and such names are left out
            // of the list.
            int id = myContext.getResources().getIdentifier(idName, "id", myContext.getPackageName());
            if(id != 0){
                arrayList.add(id);
            }
        }
        return arrayList;
    }


    /**
     * The action and data include the current time, so each cell's Intent differs from all earlier
     * ones. The first getActivity creates or fetches the record for this request code and cancels
     * it, and the second builds a fresh one.
     */
    private PendingIntent createCalendarPendingIntent(int dateNumber, String action, int requestCode) {
        // Log the initial request with all parameters
        Log.d("chkCode:", " day: " + dateNumber + ", action: " + action);

        // Create and prepare the intent
        Intent intent = new Intent(myContext, CalenderActivity.class);
        intent.putExtra("day", dateNumber);
        intent.putExtra("source", "notification");

        // Make the intent unique
        String uniqueAction = action + "_" + dateNumber + "_" + requestCode + "_" + System.currentTimeMillis();
        intent.setAction(uniqueAction);

        // Add unique data
        Uri uniqueData = Uri.parse("custom://" + dateNumber + "/" + requestCode + "/" + System.currentTimeMillis());
        intent.setData(uniqueData);

        // Set additional preferences
        pref.setBooleanValue(myContext, "calender_onback", true);

        // REORDER_TO_FRONT brings a running CalenderActivity forward instead of stacking a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // Get or create the PendingIntent for this request code and cancel it
        PendingIntent existingPendingIntent = PendingIntent.getActivity(
                myContext,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        if (existingPendingIntent != null) {
            existingPendingIntent.cancel();
            Log.d("chkCode:", "Old PendingIntent canceled: " + requestCode);
        }

        // Create a fresh PendingIntent
        PendingIntent pendingIntent = PendingIntent.getActivity(
                myContext,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT
        );

        Log.d("chkCode:", "New PendingIntent created: " + requestCode);

        return pendingIntent;
    }



    private void populateWeekDayLabels(RemoteViews remoteViews, String[] weekDays) {
        ArrayList<Integer> weekDayIds = generateDateIds("week_day_", 7);
        // An empty weekDays array sets no labels. get(i) fails if fewer week_day_ ids than labels
        // exist.
        for (int i = 0; i < weekDays.length; i++) {
            remoteViews.setTextViewText(weekDayIds.get(i), weekDays[i]);
        }
    }

    private void populateCalendarDays(
            RemoteViews remoteViews,
            ArrayList<Integer> daysNumbers,
            ArrayList<Integer> textViewIds,
            ArrayList<Integer> imageViewIds,
            ArrayList<Integer> relativeLayoutIds,
            int firstDayOfMonth) {  // Pass the correct offset value

        // Cells past the prepared list are numbered 1, 2, 3 onward. For example, 4 leading cells
        // plus 31 days fill 35 cells, and the last 7 show 1 to 7.
        int greyedOutDate = 1;  // Initialize greyed-out date

        // Iterate through the TextView IDs
        for (int i = 0; i < textViewIds.size(); i++) {
            // If current index is out of bounds for the actual days, show grey-out days
            if (i >= daysNumbers.size()) {
                setNextMonthDay(remoteViews, textViewIds.get(i), greyedOutDate++);
                continue;
            }

            // Handle regular days or current month days
            setCalendarDay(remoteViews, daysNumbers, textViewIds, imageViewIds, relativeLayoutIds, i, firstDayOfMonth);
        }
    }


    // Set Next Month Days as Grey-out
    private void setNextMonthDay(RemoteViews remoteViews, int textViewId, int day) {
        remoteViews.setTextColor(textViewId, myContext.getResources().getColor(R.color.grey));
        remoteViews.setTextViewText(textViewId, String.valueOf(day));
    }

    // Handle setting regular calendar days or current day
    private void setCalendarDay(
            RemoteViews remoteViews,
            ArrayList<Integer> daysNumbers,
            ArrayList<Integer> textViewIds,
            ArrayList<Integer> imageViewIds,
            ArrayList<Integer> relativeLayoutIds,
            int index,
            int offset) {

// Grey out the first few spaces for days before the calendar day 1
        if (index < offset) {
            // For blank day slots before the first day of the month, set them as greyed-out
            remoteViews.setTextColor(textViewIds.get(index), myContext.getResources().getColor(com.nornedex.notificationtool.cp.R.color.grey));
        } else {
            // Set the actual calendar day
            int day = daysNumbers.get(index);
            setupCurrentDayView(remoteViews, textViewIds, imageViewIds, index, day);

            // Generate unique request code for PendingIntent
            int uniqueRequestCode = generateUniqueRequestCode(day, index);
            Log.d("chkCode::", "method request code: " + uniqueRequestCode);
            PendingIntent pendingIntent = createCalendarPendingIntent(
                    day,  // This will be the actual day (1 to max days in the month)
                    "" + (daysNumbers.get(index)),
                    uniqueRequestCode
            );

            remoteViews.setOnClickPendingIntent(relativeLayoutIds.get(index), pendingIntent);
        }

// Set the day text correctly
        remoteViews.setTextViewText(textViewIds.get(index), String.valueOf(daysNumbers.get(index)));
    }


    private int generateUniqueRequestCode(int day, int index) {
        return (day * 1000) + index + (int) System.currentTimeMillis();
    }

    /**
     * Only called for current-month cells. The cell whose number equals today's date gets the
     * chosen style, and an unknown style leaves it plain.
     */
    private void setupCurrentDayView(RemoteViews remoteViews, ArrayList<Integer> textViewIds, ArrayList<Integer> imageViewIds, int index, int day) {
        if (day == currentDate) {
            switch (selectedDesign) {
                case "colored_outline":
                    remoteViews.setImageViewResource(imageViewIds.get(index), R.drawable.date_col_outline_bg);
                    break;
                case "colored_solid":
                    remoteViews.setTextColor(textViewIds.get(index), myContext.getResources().getColor(com.nornedex.notificationtool.cp.R.color.background));
                    remoteViews.setImageViewResource(imageViewIds.get(index), R.drawable.date_col_solid_bg);
                    break;
                case "outline":
                    remoteViews.setImageViewResource(imageViewIds.get(index), R.drawable.date_outline_bg);
                    break;
                case "solid":
                    remoteViews.setTextColor(textViewIds.get(index), myContext.getResources().getColor(com.nornedex.notificationtool.cp.R.color.white));
                    remoteViews.setImageViewResource(imageViewIds.get(index), R.drawable.date_solid_bg);
                    break;
                default:
                    break;
            }
        }
    }

    private int getFirstDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1); // Set calendar to the first day of the month
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK); // Get day of the week (1=Sunday, 2=Monday,...)
        int weekStart = "monday".equals(selectedWeekDay) ? Calendar.MONDAY : "saturday".equals(selectedWeekDay) ? Calendar.SATURDAY : Calendar.SUNDAY;
        return (dayOfWeek - weekStart + 7) % 7;
    }
    /**
     * A missing or unknown starting-day value gives an empty array, so no week labels are set.
     */
    private String[] getWeekDaysBasedOnSelection() {
        switch (selectedWeekDay) {
            case "sunday":
                return new String[]{"S", "M", "T", "W", "T", "F", "S"};  // Sunday first
            case "monday":
                return new String[]{"M", "T", "W", "T", "F", "S", "S"};  // Monday first
            case "saturday":
                return new String[]{"S", "S", "M", "T", "W", "T", "F"};  // Saturday first
            default:
                return new String[]{};
        }
    }



    private ArrayList<Integer> generateDayList(int numDays) {
        // Create an ArrayList to store the day numbers
        ArrayList<Integer> dayList = new ArrayList<>();

        // Add numbers from 1 to numDays to the ArrayList
        for (int i = 1; i <= numDays; i++) {
            dayList.add(i);
        }

        return dayList;
    }

    // Helper function to get the number of days in the previous month
    private int getDaysInPreviousMonth(int year, int month) {
        // add clamps the day of the month: on March 31 this becomes February 28 or 29, and the
        // maximum is February's length. The arguments are not read.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1); // Go to the previous month
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    // Helper function to fill the start of the calendar with the previous month's days or blank spaces
    private void fillPreviousMonthDays(ArrayList<Integer> daysInMonth, int daysInPreviousMonth, int offset) {
        // Add days from the previous month as appropriate to align the first day of the month
        for (int i = daysInPreviousMonth; i > (daysInPreviousMonth - offset); i--) {
            daysInMonth.add(0, i);  // Add previous month days at the beginning
        }
    }


    /**
     * Besides the title, this stores today's day, month and year in fields that later steps read.
     */
    private String getCurrentMonthName() {
        // Get the current date
        Calendar calendar = Calendar.getInstance();
        currentDate = calendar.get(Calendar.DAY_OF_MONTH);
        currentMonth = calendar.get(Calendar.MONTH);
        currentYear = calendar.get(Calendar.YEAR);

        // Create a SimpleDateFormat object with a pattern for full month name and year
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy");
        return sdf.format(calendar.getTime());
    }

    private int getDaysInMonth() {

        // Get the current date
        Calendar calendar = Calendar.getInstance();

        // Get the maximum number of days in the current month
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        return daysInMonth;
    }

}
