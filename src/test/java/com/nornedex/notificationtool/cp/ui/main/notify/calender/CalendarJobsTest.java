/*
 * Tests the calendar notification and screens. CalendarService, ScreenEventService's broadcasts
 * and CalenderNotificationReceiver each post a month grid under NotifyActivity.CALENDER_ID. The
 * grid is inflated from the big view, and its cells are read by numbered resource names.
 * expectedColumn works out where day 1 must fall for a week start, so the checks hold in whatever
 * month the tests run. The screen tests drive the calendar library's month grid, AddEventActivity
 * and EventListActivity, and check stored events through DatabaseHelper. Pref values set before
 * each post choose the week start, today's mark design and lock-screen visibility.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.calender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.utils.CalendarProperties;
import com.nornedex.notificationtool.MyReceiver;
import com.nornedex.notificationtool.ScreenEventService;
import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.config.CommonString;
import com.nornedex.notificationtool.cp.preference.Pref;
import com.nornedex.notificationtool.cp.ui.main.notify.NotifyActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.activity.AddEventActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.activity.CalenderActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.activity.EventListActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.dbHelper.DatabaseHelper;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.model.EventData;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.receiver.CalenderNotificationReceiver;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.settings.CalenderSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Calendar: the notification grid, screen events, the calendar screens, the settings
 * and the receiver, each driven through the app's own code.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest {

    /**
     * Weekday initials indexed by Calendar.DAY_OF_WEEK minus 1, starting with Sunday.
     */
    private static final String LETTERS = "SMTWTFS";

    private Application app;
    private Pref pref;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The service and receivers post notifications, so this permission must be granted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        pref = new Pref();
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Notification calendarNotification() {
        return shadowOf(notificationManager()).getNotification(NotifyActivity.CALENDER_ID);
    }

    private View grid(Notification notification) {
        // Inflates the posted RemoteViews so the grid cells can be read as ordinary views.
        return notification.bigContentView.apply(app, new FrameLayout(app));
    }

    private static int id(String name) {
        // Cells are looked up by name because their number is computed at run time, e.g. tv_date_
        // plus a column. getIdentifier returns 0 for an unknown name.
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", "com.nornedex.notificationtool.cp");
    }

    private static String text(View root, String name) {
        return ((TextView) root.findViewById(id(name))).getText().toString();
    }

    private static String today(int day) {
        Calendar calendar = Calendar.getInstance();
        // Keeps the current month and year and changes only the day; day 3 becomes 03/MM/yyyy of
        // this month.
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.getTime());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** CalenderActivity loads events on a worker thread; wait until its list has settled. */
    private static void awaitList(RecyclerView list, int expected) throws InterruptedException {
        // Waits up to 100 rounds of 20 ms, about two seconds in all.
        for (int i = 0; i < 100; i++) {
            idle();
            if (list.getAdapter() != null ? list.getAdapter().getItemCount() == expected : expected == 0) {
                // A matching count is accepted only from the fourth round on, giving the worker
                // thread time to replace an adapter that matched too early.
                if (i > 2) {
                    return;
                }
            }
            Thread.sleep(20);
        }
        // When time runs out it returns without failing, and the caller's own assertion reports
        // the wrong count.
        idle();
    }

    /** Column that the 1st must take for a week starting on weekStart (a Calendar constant). */
    private static int expectedColumn(int weekStart) {
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int column = 0;
        // Steps from weekStart one day at a time until reaching the 1st's weekday, wrapping
        // Saturday (7) to Sunday (1). With a Monday (2) start and the 1st on a Thursday (5), the
        // column is 3; if weekStart is already that weekday, it is 0.
        for (int dayOfWeek = weekStart; dayOfWeek != first.get(Calendar.DAY_OF_WEEK); dayOfWeek = dayOfWeek % 7 + 1) {
            column++;
        }
        return column;
    }

    /** The drawn cell of a day on its own month's page of the calendar screen's month grid. */
    @SuppressWarnings("unchecked")
    private static View dayCell(CalendarView calendarView, Calendar day) {
        idle();
        ViewGroup pager = calendarView.findViewById(com.applandeo.materialcalendarview.R.id.calendarViewPager);
        // The pager is not in a laid-out window. Measuring it at an exact 480 px width (height
        // spec 0, unspecified) and laying it out makes the GridViews create their cells.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        pager.layout(0, 0, 480, pager.getMeasuredHeight());
        for (int p = 0; p < pager.getChildCount(); p++) {
            GridView grid = (GridView) pager.getChildAt(p);
            ArrayAdapter<Date> days = (ArrayAdapter<Date>) grid.getAdapter();
            // The pager also holds neighbouring months, so the adapter's private pageMonth field
            // picks the page of the wanted month.
            if ((int) ReflectionHelpers.getField(days, "pageMonth") != day.get(Calendar.MONTH)) {
                continue;
            }
            for (int i = 0; i < grid.getChildCount(); i++) {
                Calendar cell = Calendar.getInstance();
                // getChildAt counts from the first visible position, so that position is added to
                // get the adapter index.
                cell.setTime(days.getItem(grid.getFirstVisiblePosition() + i));
                // A page also shows days of the adjacent months, so both month and day must match.
                if (cell.get(Calendar.MONTH) == day.get(Calendar.MONTH)
                        && cell.get(Calendar.DAY_OF_MONTH) == day.get(Calendar.DAY_OF_MONTH)) {
                    return grid.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no cell for " + day.getTime());
    }

    private static TextView dayLabel(View cell) {
        return cell.findViewById(com.applandeo.materialcalendarview.R.id.dayLabel);
    }

    private static void tap(View cell) {
        GridView grid = (GridView) cell.getParent();
        // Passing the cell's adapter position fires the grid's item click listener as a real tap
        // would.
        grid.performItemClick(cell, grid.getPositionForView(cell), 0);
    }

    private static String lastDayOfPreviousMonth() {
        Calendar previous = Calendar.getInstance();
        previous.set(Calendar.DAY_OF_MONTH, 1);
        // One day back from the 1st is the previous month's last day: 28, 29, 30 or 31.
        previous.add(Calendar.DAY_OF_MONTH, -1);
        return String.valueOf(previous.get(Calendar.DAY_OF_MONTH));
    }

    /** Day 1 of the posted calendar sits in its weekday's column for the given week start. */
    private void assertDayOneUnderItsWeekday(String start) {
        // Any value other than MONDAY or SATURDAY is treated as a Sunday start.
        int startDay = start.equals(CommonString.MONDAY) ? Calendar.MONDAY
                : start.equals(CommonString.SATURDAY) ? Calendar.SATURDAY : Calendar.SUNDAY;
        // Cells are numbered from 1, so column c is tv_date_(c+1).
        assertEquals(start, "1", text(grid(calendarNotification()), "tv_date_" + (expectedColumn(startDay) + 1)));
    }

    private View postGrid(String weekStart, String design, boolean showOnLock) {
        pref.setSomeStringValue(app, CommonString.STARTING_DAY, weekStart);
        pref.setSomeStringValue(app, CommonString.CURRENT_DATE, design);
        pref.setBooleanValue(app, CommonString.CALD_LOCK_SCREEN_SET, showOnLock);
        // No looper idle follows, so the grid is expected to be posted by the time startCommand
        // returns.
        Robolectric.buildService(CalendarService.class).create().startCommand(0, 1);
        Notification notification = calendarNotification();
        assertNotNull(notification);
        // Showing on the lock screen means public visibility; otherwise it is private.
        assertEquals(showOnLock ? NotificationCompat.VISIBILITY_PUBLIC : NotificationCompat.VISIBILITY_PRIVATE,
                notification.visibility);
        return grid(notification);
    }

    @Test
    public void calendarServiceGridPutsDayOneUnderItsWeekdayForEachWeekStart() {
        String[] starts = {CommonString.SUNDAY, CommonString.MONDAY, CommonString.SATURDAY};
        int[] startDays = {Calendar.SUNDAY, Calendar.MONDAY, Calendar.SATURDAY};
        String[] designs = {CommonString.SOLID, CommonString.COLORED_OUTLINE, CommonString.OUTLINE};
        int[] marks = {R.drawable.date_solid_bg, R.drawable.date_col_outline_bg, R.drawable.date_outline_bg};
        Calendar now = Calendar.getInstance();
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The initial of the 1st's weekday, e.g. W when the 1st is a Wednesday.
        String firstLetter = String.valueOf(LETTERS.charAt(first.get(Calendar.DAY_OF_WEEK) - 1));

        for (int s = 0; s < starts.length; s++) {
            // Only the Monday run has the lock-screen setting off, so both visibility values get
            // checked.
            View grid = postGrid(starts[s], designs[s], s != 1);
            int column = expectedColumn(startDays[s]);
            assertEquals(starts[s], "1", text(grid, "tv_date_" + (column + 1)));
            assertEquals(starts[s], firstLetter, text(grid, "week_day_" + (column + 1)));
            if (column > 0) {
                // The cell before day 1 holds the previous month's last day.
                assertEquals(lastDayOfPreviousMonth(), text(grid, "tv_date_" + column));
            }
            // Today's cell is the column plus today's day; column 3 and the 15th give tv_date_18.
            int todayCell = column + now.get(Calendar.DAY_OF_MONTH);
            assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), text(grid, "tv_date_" + todayCell));
            ImageView mark = grid.findViewById(id("iv_date_" + todayCell));
            // Each design marks today with its own drawable, checked through the resource it was
            // created from.
            assertEquals(starts[s], marks[s], shadowOf(mark.getDrawable()).getCreatedFromResId());
        }
        // The solid design also turns today's number white.
        View grid = postGrid(CommonString.SUNDAY, CommonString.SOLID, true);
        int todayCell = expectedColumn(Calendar.SUNDAY) + now.get(Calendar.DAY_OF_MONTH);
        assertEquals(app.getResources().getColor(R.color.white),
                ((TextView) grid.findViewById(id("tv_date_" + todayCell))).getCurrentTextColor());
    }

    @Test
    public void dayCellOfTheNotificationOpensAddEventForThatDate() {
        View grid = postGrid(CommonString.MONDAY, CommonString.SOLID, true);
        int day = 12;
        // With a Monday start, the 12th's cell number is its column offset plus 12.
        int cell = expectedColumn(Calendar.MONDAY) + day;
        grid.findViewById(id("rl_date_" + cell)).performClick();
        idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(CalenderActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped cell passes its day as the int extra day. CalenderActivity then opens
        // AddEventActivity in new mode for that date and finishes.
        assertEquals(day, opened.getIntExtra("day", 0));

        CalenderActivity calendar = Robolectric.buildActivity(CalenderActivity.class, opened).setup().get();
        Intent add = shadowOf(calendar).getNextStartedActivity();
        assertEquals(AddEventActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("new", add.getStringExtra("key0"));
        assertEquals(today(day), add.getStringExtra("date"));
        assertTrue(calendar.isFinishing());
    }

    @Test
    public void eventIsAddedEditedAndDeletedThroughTheScreens() throws Exception {
        DatabaseHelper db = new DatabaseHelper(app);
        String date = today(12);

        // Add from the calendar: a day without events opens the add screen.
        ActivityController<CalenderActivity> calendarController = Robolectric.buildActivity(CalenderActivity.class).setup();
        CalenderActivity calendar = calendarController.get();
        CalendarView calendarView = calendar.findViewById(R.id.calendarView);
        Calendar twelfth = Calendar.getInstance();
        twelfth.set(Calendar.DAY_OF_MONTH, 12);
        // The 12th has no events yet, so the tap must open the add screen for it.
        tap(dayCell(calendarView, twelfth));
        Intent addIntent = shadowOf(calendar).getNextStartedActivity();
        assertEquals(AddEventActivity.class.getName(), addIntent.getComponent().getClassName());
        assertEquals(date, addIntent.getStringExtra("date"));

        AddEventActivity add = Robolectric.buildActivity(AddEventActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.event_title)).setText("Dentist");
        add.findViewById(R.id.save_ll).performClick();
        assertTrue(add.isFinishing());
        List<EventData> saved = db.getEventData(date);
        assertEquals(1, saved.size());
        assertEquals("Dentist", saved.get(0).getTitle());

        // The same month a year earlier is not this month's event.
        EventData lastYear = new EventData();
        lastYear.setTitle("Old");
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        lastYear.setDatetime(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(yearAgo.getTime()));
        // This event is in the same month a year earlier, so the count of 1 below shows that the
        // month list also checks the year.
        db.addEventData(lastYear);

        // Pausing and resuming makes the screen reload events on its worker thread, which
        // awaitList waits for.
        calendarController.pause().resume();
        RecyclerView monthList = calendar.findViewById(R.id.event_rv);
        awaitList(monthList, 1);
        assertEquals(1, monthList.getAdapter().getItemCount());
        List<Calendar> marked = calendarView.getSelectedDates();
        // Both stored events, this year's and last year's, are marked as selected dates.
        assertEquals(2, marked.size());
        // The month grid draws the event day in the selection colours, and a day without one not.
        int markColor = ((CalendarProperties) ReflectionHelpers.getField(calendarView, "calendarProperties")).getSelectionLabelColor();
        assertEquals(markColor, dayLabel(dayCell(calendarView, twelfth)).getCurrentTextColor());
        Calendar other = (Calendar) twelfth.clone();
        // Uses the 13th, or the 14th when today is the 13th, so today is never the day compared.
        other.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 13 ? 14 : 13);
        assertNotEquals(markColor, dayLabel(dayCell(calendarView, other)).getCurrentTextColor());

        // Now the day has an event, so a tap opens that day's list.
        tap(dayCell(calendarView, twelfth));
        Intent listIntent = shadowOf(calendar).getNextStartedActivity();
        assertEquals(EventListActivity.class.getName(), listIntent.getComponent().getClassName());
        EventListActivity list = Robolectric.buildActivity(EventListActivity.class, listIntent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerViewEvents);
        // Measuring and laying out makes the RecyclerView create its rows, so getChildAt(0)
        // exists.
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 400);
        assertEquals(1, rows.getAdapter().getItemCount());

        // Add for that date from the list.
        list.findViewById(R.id.btnAddEvent).performClick();
        Intent addForDate = shadowOf(list).getNextStartedActivity();
        assertEquals(AddEventActivity.class.getName(), addForDate.getComponent().getClassName());
        assertEquals(date, addForDate.getStringExtra("date"));

        // Edit: tapping the row opens the add screen on the stored event.
        rows.getChildAt(0).performClick();
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        assertEquals("edit", editIntent.getStringExtra("key0"));
        AddEventActivity edit = Robolectric.buildActivity(AddEventActivity.class, editIntent).setup().get();
        EditText title = edit.findViewById(R.id.event_title);
        assertEquals("Dentist", title.getText().toString());
        title.setText("Dentist 10:00");
        edit.findViewById(R.id.save_ll).performClick();
        assertEquals("Dentist 10:00", db.getEventData(date).get(0).getTitle());

        // Delete asks first; close keeps the event, delete removes it.
        rows.getChildAt(0).findViewById(R.id.delete_iv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Closing the dialog must leave the event stored; the delete button removes it.
        dialog.findViewById(R.id.close_btn).performClick();
        assertEquals(1, db.getEventData(date).size());
        rows.getChildAt(0).findViewById(R.id.delete_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_btn).performClick();
        // The list updates through the main looper, so it is drained before the adapter is
        // counted.
        idle();
        assertTrue(db.getEventData(date).isEmpty());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void emptyTitleIsRefused() {
        Intent intent = new Intent(app, AddEventActivity.class).putExtra("key0", "new").putExtra("date", today(3));
        AddEventActivity add = Robolectric.buildActivity(AddEventActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.event_title)).setText("   ");
        add.findViewById(R.id.save_ll).performClick();
        assertFalse(add.isFinishing());
        assertEquals("Enter Event name..", ShadowToast.getTextOfLatestToast());
        assertTrue(new DatabaseHelper(app).getAllEventData().isEmpty());
    }

    @Test
    public void settingsChoiceIsSavedAndRestartsTheCalendar() {
        pref.setSomeStringValue(app, CommonString.STARTING_DAY, CommonString.SUNDAY);
        CalenderSettingsActivity settings = Robolectric.buildActivity(CalenderSettingsActivity.class).setup().get();
        ShadowApplication shadowApp = shadowOf(app);
        // Earlier recorded starts are cleared, so the next reads show only what the radio click
        // caused.
        shadowApp.clearStartedServices();

        settings.findViewById(R.id.rb_monday).performClick();

        assertEquals(CommonString.MONDAY, pref.getSomeStringValue(app, CommonString.STARTING_DAY));
        // A new week start stops CalendarService, then starts it and ScreenEventService again, in
        // that order.
        assertEquals(CalendarService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        assertEquals(CalendarService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        assertEquals(ScreenEventService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());

        settings.findViewById(R.id.rb_hide_frm_ls).performClick();
        assertFalse(pref.getBooleanValue(app, CommonString.CALD_LOCK_SCREEN_SET));
        settings.findViewById(R.id.no_outline).performClick();
        assertEquals(CommonString.OUTLINE, pref.getSomeStringValue(app, CommonString.CURRENT_DATE));
    }

    @Test
    public void screenOffAndUnlockHideAndRepostPerLockSetting() {
        pref.setBooleanValue(app, CommonString.CALENDER_SWITCH, true);
        pref.setSomeStringValue(app, CommonString.STARTING_DAY, CommonString.SUNDAY);
        pref.setBooleanValue(app, CommonString.CALD_LOCK_SCREEN_SET, false);
        // The service is started before any broadcast is sent; the posts below come from
        // broadcasts sent after it runs.
        Robolectric.buildService(ScreenEventService.class).create().startCommand(0, 1);

        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle();
        Notification shown = calendarNotification();
        assertNotNull(shown);
        assertEquals(NotificationCompat.VISIBILITY_PRIVATE, shown.visibility);
        View grid = grid(shown);
        int column = expectedColumn(Calendar.SUNDAY);
        assertEquals("1", text(grid, "tv_date_" + (column + 1)));
        int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        // The month's last day sits at column plus the number of days in the month.
        assertEquals(String.valueOf(days), text(grid, "tv_date_" + (column + days)));
        if (column > 0) {
            assertEquals(lastDayOfPreviousMonth(), text(grid, "tv_date_" + column));
        }
        for (String start : new String[]{CommonString.MONDAY, CommonString.SATURDAY}) {
            pref.setSomeStringValue(app, CommonString.STARTING_DAY, start);
            app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
            idle();
            assertDayOneUnderItsWeekday(start);
        }

        // Hidden from the lock screen: screen off removes it, unlock brings it back.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertNull(calendarNotification());
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle();
        assertNotNull(calendarNotification());

        // Shown on the lock screen: screen off leaves it posted.
        pref.setBooleanValue(app, CommonString.CALD_LOCK_SCREEN_SET, true);
        // MyReceiver is called directly with SCREEN_OFF; since the lock-screen setting is now on,
        // the notification must stay.
        new MyReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertNotNull(calendarNotification());
    }

    @Test
    public void receiverInitPostsGridAndDayNumberOpensThatDay() {
        for (String start : new String[]{CommonString.SUNDAY, CommonString.MONDAY}) {
            pref.setSomeStringValue(app, CommonString.STARTING_DAY, start);
            // The init action posts the grid for the current week start.
            new CalenderNotificationReceiver().onReceive(app, new Intent("init"));
            assertDayOneUnderItsWeekday(start);
        }
        pref.setSomeStringValue(app, CommonString.STARTING_DAY, CommonString.SATURDAY);
        pref.setBooleanValue(app, CommonString.CALD_LOCK_SCREEN_SET, true);
        CalenderNotificationReceiver receiver = new CalenderNotificationReceiver();

        receiver.onReceive(app, new Intent("init"));
        Notification posted = calendarNotification();
        assertNotNull(posted);
        assertEquals(NotificationCompat.VISIBILITY_PUBLIC, posted.visibility);
        View grid = grid(posted);
        int column = expectedColumn(Calendar.SATURDAY);
        assertEquals("1", text(grid, "tv_date_" + (column + 1)));
        // With a Saturday start, the headings run S (Saturday), S (Sunday), M.
        assertEquals("S", text(grid, "week_day_1"));
        assertEquals("M", text(grid, "week_day_3"));

        // A numeric action is taken as the day to open, passed on as the day extra.
        receiver.onReceive(app, new Intent("12"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CalenderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(12, opened.getIntExtra("day", 0));
    }
}
