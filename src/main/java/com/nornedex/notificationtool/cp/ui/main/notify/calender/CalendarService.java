/*
 * Keeps an ongoing, silent foreground notification that shows the current month as a calendar
 * grid, with today highlighted and each day of this month opening CalenderActivity when tapped.
 * Each start command reads the design, week-start and lock-screen preferences into fields, then
 * rebuilds the whole notification. The build follows a fixed order: it records today's date into
 * fields, lists this month's days, prepends the tail of the previous month so the 1st lands in its
 * weekday column, and then fills the 42 cells. Cells past the month's end get next-month numbers,
 * and each clickable day gets its own PendingIntent.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.calender;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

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

public class CalendarService extends Service {
    /**
     * Assigned in onStartCommand and used as the Context for the builder and for PendingIntent
     * lookups, so it is null until the service has been started once.
     */
    Context context;

    NotificationManagerCompat notificationManager;

    /**
     * When true, the notification's visibility is public rather than private.
     */
    private boolean selectedLock = false;

    /**
     * Matches "solid", "outline", "colored_outline" or "colored_solid" in setupCurrentDayView; any
     * other value leaves today's cell unstyled.
     */
    private String selectedDesign = "";
    /**
     * "sunday", "monday" and "saturday" pick both the header labels and the column offset of the
     * 1st.
     */
    private String selectedWeekDay = "";

    private Pref pref;
    
    // Class-level variables for current date info
    private int currentMonth = 0;
    /**
     * Overwritten by getCurrentMonthName at the start of every build; currentDate decides which
     * cell gets the highlight.
     */
    private int currentYear = 0;
    private int currentDate = 0;


    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // These fields must be filled before createCalendarNotification runs, because the build
        // reads all of them.
        context = this;


        pref = new Pref();
        // Get instance of Notification Manager
        notificationManager = NotificationManagerCompat.from(this);

        // Retrieve values saved in the preferences
        selectedDesign = pref.getSomeStringValue(this, CommonString.CURRENT_DATE);
        selectedWeekDay = pref.getSomeStringValue(this, CommonString.STARTING_DAY);
        selectedLock = pref.getBooleanValue(this, CommonString.CALD_LOCK_SCREEN_SET);

        // The notification is rebuilt from scratch on every start command, so starting the service
        // again refreshes the grid under the same notification id.
        startForeground(NotifyActivity.CALENDER_ID, createCalendarNotification());


        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // never read here, so a null one on restart does no harm.
        return START_STICKY;
    }

    /**
     * Builds a collapsed view with a title and an expanded view with a 42-cell grid (6 rows of 7).
     * With the lock-screen preference set, visibility is public, so a secure lock screen shows the
     * full grid; otherwise it is private and shows only a redacted form.
     */
    private Notification createCalendarNotification() {
        // Create two instances of RemoteViews for collapsed and expanded layouts
        RemoteViews collapsedView = new RemoteViews(getPackageName(), R.layout.notify_collapsed);
        RemoteViews calendarView = new RemoteViews(getPackageName(), R.layout.notify_calender_view);
        
        // This call must come first, because it sets currentDate, currentMonth and currentYear,
        // which the later steps read.
        String currentMonthAndYear = getCurrentMonthName();
        ArrayList<Integer> daysList = generateDayList(getDaysInMonth());
        int daysInPreviousMonth = getDaysInPreviousMonth(currentYear, currentMonth - 1);
        int firstDayOfWeek = getFirstDayOfWeek();
        String[] weekDays = getWeekDaysBasedOnSelection();

        // Inserts at the front of daysList, so it must run after generateDayList and before the
        // cells are filled, or the days would shift out of their weekday columns.
        fillPreviousMonthDays(daysList, daysInPreviousMonth, firstDayOfWeek);
        populateWeekDayLabels(calendarView, weekDays);
        
        collapsedView.setTextViewText(R.id.title_text, "Calendar Notification");
        calendarView.setTextViewText(R.id.month_title, currentMonthAndYear);

        // Add logic to set up calendar dates in the calendarView
        populateCalendarDays(calendarView, daysList,
                generateDateIds("tv_date_", 42),
                generateDateIds("iv_date_", 42),
                generateDateIds("rl_date_", 42),
                firstDayOfWeek);

        // Define visibility based on selectedLock
        int visibility = selectedLock ? NotificationCompat.VISIBILITY_PUBLIC : NotificationCompat.VISIBILITY_PRIVATE;

        // Build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, App.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentTitle("Calendar")
                .setVisibility(visibility)
                .setCustomContentView(collapsedView) // Set collapsed layout
                .setCustomBigContentView(calendarView) // Set expanded layout
                .setOngoing(true)
                .setAutoCancel(false)
                .setSound(null)
                .setVibrate(new long[]{0})
                .setSilent(true)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle());

        return builder.build();
    }


    /**
     * Each call also sets the shared "calender_onback" preference to true. AddEventActivity reads
     * that same key: when it is true and the source is not "notification", saving or going back
     * just finishes the screen.
     */
    private PendingIntent createCalendarPendingIntent(int day, String numberText, int uniqueRequestCode) {
        // Log the day and numberText for debugging purposes
        Log.d("chkCode:", " day: " + day + ", action: " + numberText);

        // Create an intent for the CalenderActivity
        Intent intent = new Intent(this, CalenderActivity.class);
        intent.putExtra("day", day);
        intent.putExtra("source", "notification"); // Custom extra

        // Set an action that includes the day to make the intent unique
        String uniqueAction = numberText + "_" + day + "_"+ uniqueRequestCode +"_" + System.currentTimeMillis(); // Make it truly unique
        intent.setAction(uniqueAction);
        intent.setData(Uri.parse("custom://" + day + "/"+ uniqueRequestCode +"/" + System.currentTimeMillis()));

        pref.setBooleanValue(this, "calender_onback", true);
        // Set flags for the intent
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // Create a PendingIntent that must be unique
        int flags =  PendingIntent.FLAG_IMMUTABLE ;

        // Cancel any PendingIntent obtained for this request code
        PendingIntent existingIntent = PendingIntent.getActivity(context, uniqueRequestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        if (existingIntent != null) {
            existingIntent.cancel();
            Log.d("chkCode:", "Old PendingIntent canceled: " + uniqueRequestCode);
        }

        // Always create a new PendingIntent
        PendingIntent newPendingIntent = PendingIntent.getActivity(context, uniqueRequestCode, intent, flags | PendingIntent.FLAG_CANCEL_CURRENT);
        Log.d("chkCode:", "New PendingIntent created: " + uniqueRequestCode);

        return newPendingIntent; // Always return a new PendingIntent
    }



    /**
     * Relies on week_day_1 to week_day_7 all resolving. An empty weekDays array, which an
     * unrecognised week-start value produces, leaves the headers untouched.
     */
    private void populateWeekDayLabels(RemoteViews calendarView, String[] weekDays) {
        ArrayList<Integer> weekDayIds = generateDateIds("week_day_", 7); // 7 week days

        for (int i = 0; i < weekDays.length; i++) {
            calendarView.setTextViewText(weekDayIds.get(i), weekDays[i]);
        }
    }

    /**
     * daysList holds the leading previous-month days followed by this month's days. Index i
     * addresses the same cell in all three id lists, so the lists must line up.
     */
    private void populateCalendarDays(RemoteViews calendarView, ArrayList<Integer> daysList, ArrayList<Integer> textViewIds, ArrayList<Integer> imageViewIds, ArrayList<Integer> relativeLayoutIds, int firstDayOfWeek) {
        int noOfDay = 1;

        // Example: a 30-day month with a 3-cell lead gives a 33-entry daysList, so cells 34 to 42
        // show next-month days 1 to 9 in grey.
        for (int i = 0; i < textViewIds.size(); i++) {
            if (i >= daysList.size()) {
                setNextMonthDay(calendarView, textViewIds.get(i), noOfDay++);
            } else {
                setCalendarDay(calendarView, daysList, textViewIds, imageViewIds, relativeLayoutIds, i, firstDayOfWeek);
            }
        }
    }

    private void setNextMonthDay(RemoteViews calendarView, int textViewId, int dayNumber) {
        calendarView.setTextColor(textViewId, getResources().getColor(R.color.grey));
        calendarView.setTextViewText(textViewId, String.valueOf(dayNumber));
    }

    private void setCalendarDay(RemoteViews calendarView, ArrayList<Integer> daysList, ArrayList<Integer> textViewIds, ArrayList<Integer> imageViewIds, ArrayList<Integer> relativeLayoutIds, int index, int firstDayOfWeek) {
        // Leading previous-month cells are greyed and get no click handler; only this month's days
        // reach the else branch.
        if (index < firstDayOfWeek) {
            calendarView.setTextColor(textViewIds.get(index), getResources().getColor(R.color.grey));
        } else {
            int dayNumber = daysList.get(index);
            setupCurrentDayView(calendarView, textViewIds, imageViewIds, index, dayNumber);

            // Generate a unique request code based on the dayNumber and index
            int uniqueRequestCode = generateUniqueRequestCode(dayNumber, index);
            Log.d("chkCode::", "method request code: "+ uniqueRequestCode);


            // Create a PendingIntent to open CalenderActivity with the correct day
            PendingIntent pendingIntent = createCalendarPendingIntent(dayNumber,   String.valueOf(daysList.get(index)), uniqueRequestCode);
            calendarView.setOnClickPendingIntent(relativeLayoutIds.get(index), pendingIntent);
        }

        // Set text for the calendar day
        calendarView.setTextViewText(textViewIds.get(index), String.valueOf(daysList.get(index)));
    }

    private int generateUniqueRequestCode(int dayNumber, int index) {
        // For example, day 15 at index 17 gives 15017 plus the current milliseconds cast to int.
        // The cast keeps only the low 32 bits, so the sum can be negative and can wrap.
        return  dayNumber * 1000 + index + (int)System.currentTimeMillis();
    }


    private void setupCurrentDayView(RemoteViews calendarView, ArrayList<Integer> textViewIds, ArrayList<Integer> imageViewIds, int index, int dayNumber) {
        // Only this month's cells reach this check, so matching on the day number alone highlights
        // a single cell.
        if (dayNumber == currentDate) {
            switch (selectedDesign) {
                case "solid":
                    calendarView.setTextColor(textViewIds.get(index), getResources().getColor(R.color.white));
                    calendarView.setImageViewResource(imageViewIds.get(index), R.drawable.date_solid_bg);
                    break;
                case "outline":
                    calendarView.setImageViewResource(imageViewIds.get(index), R.drawable.date_outline_bg);
                    break;
                case "colored_outline":
                    calendarView.setImageViewResource(imageViewIds.get(index), R.drawable.date_col_outline_bg);
                    break;
                case "colored_solid":
                    calendarView.setTextColor(textViewIds.get(index), getResources().getColor(R.color.background));
                    calendarView.setImageViewResource(imageViewIds.get(index), R.drawable.date_col_solid_bg);
                    break;
            }
        }
    }

    /**
     * How many previous-month days get prepended: the columns between the chosen week start
     * (Sunday when none matches) and the weekday of the 1st of this month, from 0 to 6.
     */
    private int getFirstDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int weekStart = "monday".equals(selectedWeekDay) ? Calendar.MONDAY : "saturday".equals(selectedWeekDay) ? Calendar.SATURDAY : Calendar.SUNDAY;
        // Example: the 1st falls on a Wednesday (4) and the week starts on Monday (2), so (4 - 2 +
        // 7) % 7 = 2 leading cells.
        return (calendar.get(Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
    }

    private String[] getWeekDaysBasedOnSelection() {
        switch (selectedWeekDay) {
            case "sunday":
                return new String[]{"S", "M", "T", "W", "T", "F", "S"};
            case "monday":
                return new String[]{"M", "T", "W", "T", "F", "S", "S"};
            case "saturday":
                return new String[]{"S", "S", "M", "T", "W", "T", "F"};
            default:
                return new String[]{};
        }
    }

    private ArrayList<Integer> generateDayList(int daysInMonth) {
        ArrayList<Integer> daysList = new ArrayList<>();
        for (int day = 1; day <= daysInMonth; day++) {
            daysList.add(day);
        }
        return daysList;
    }

    private int getDaysInPreviousMonth(int year, int previousMonth) {
        Calendar previousMonthCalendar = Calendar.getInstance();
        // Steps back one month from now and takes that month's length; in March of a leap year
        // this returns 29.
        previousMonthCalendar.add(Calendar.MONTH, -1);
        return previousMonthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void fillPreviousMonthDays(ArrayList<Integer> daysList, int daysInPreviousMonth, int firstDayOfWeek) {
        // Example: the previous month has 31 days and the lead is 3. The loop inserts 31, then 30,
        // then 29, each at index 0, which gives 29, 30, 31, 1, 2 and so on in ascending order. A
        // lead of 0 inserts nothing.
        for (int j = daysInPreviousMonth; j > (daysInPreviousMonth - firstDayOfWeek); j--) {
            daysList.add(0, j);
        }
    }

    private String getCurrentMonthName() {
        Calendar calendar = Calendar.getInstance();
        currentDate = calendar.get(Calendar.DAY_OF_MONTH);
        currentMonth = calendar.get(Calendar.MONTH);
        currentYear = calendar.get(Calendar.YEAR);

        // Uses the default locale, giving the full month name followed by the four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy");
        return sdf.format(calendar.getTime());
    }

    private int getDaysInMonth() {
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private ArrayList<Integer> generateDateIds(String prefix, int count) {
        ArrayList<Integer> idList = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            String idName = prefix + i;
            // getIdentifier returns 0 for a name missing from the layout resources. Such ids are
            // skipped, so the list can be shorter than count and later cells then shift up one
            // position.
            int id = getResources().getIdentifier(idName, "id", getPackageName());
            if (id != 0) {
                idList.add(id);
            }
        }
        return idList;
    }


}
