/*
 * Shows a month calendar of the saved events, highlights every date that has one, and lists the
 * events of the displayed month below it. All events are read from DatabaseHelper into eventDays.
 * They are then filtered and sorted into eventDaysMonth for the list, and turned into Calendar
 * dates for highlighting. fetchDataFromDatabase repeats this on every resume and after a deletion.
 * Tapping a day opens AddEventActivity when that date has no events and EventListActivity
 * otherwise, while a positive "day" extra skips the calendar and opens AddEventActivity at once.
 * Back navigation depends on the "source" extra and on the shared "calender_onback" preference,
 * which EventListActivity also reads and writes.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.calender.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.nornedex.notificationtool.cp.AdNetworkClass;
import com.nornedex.notificationtool.cp.MyInterstitialAdsManager;
import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.eu_consent_Helper;
import com.nornedex.notificationtool.cp.preference.Pref;
import com.nornedex.notificationtool.cp.ui.main.MainActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.adapter.EventListAdapter;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.dbHelper.DatabaseHelper;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.model.EventData;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.settings.CalenderSettingsActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalenderActivity extends AppCompatActivity {

    private TextView pageTitle;
    private ImageView back,settings;
    private CalendarView calendarView;
    private RecyclerView eventRecyclerView;
    private DatabaseHelper databaseHelper;
    /**
     * Every event in the database, as last loaded; a reload clears and refills this same list
     * object rather than replacing it.
     */
    private List<EventData> eventDays = new ArrayList<>();
    /**
     * The subset of eventDays whose date falls in the month shown by calendarView, sorted by date;
     * this is the list handed to the adapter.
     */
    private List<EventData> eventDaysMonth = new ArrayList<>();
    private List<EventDay> events = new ArrayList<>();
    private EventListAdapter eventListAdapter;
    /**
     * Only compared in onActivityResult, where a result with this code and RESULT_OK triggers a
     * reload.
     */
    private static final int REQUEST_CODE_ADD_EVENT = 12223;
    /**
     * Day of month from the "day" extra, 0 when the extra is absent; onResume sets it to -1.
     */
    private int selectedDay=0;

    private Pref pref;
    MyInterstitialAdsManager interstitialAdManager;
    String source="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender);
        // Null when the extra is missing; onBackPressed compares with "notification".equals, so
        // null takes the in-app branch.
        source=getIntent().getStringExtra("source");
        pref = new Pref();

        databaseHelper = new DatabaseHelper(this);
        eventDays = databaseHelper.getAllEventData();
        selectedDay = getIntent().getIntExtra("day", 0);
        Log.e("chkdataaa:",""+selectedDay);
        initViews();
        initListeners();
        LoadInterstitialAd();
        // Views, listeners and the interstitial manager are set up first, so this redirect runs on
        // a fully built activity, which it then finishes.
        if (selectedDay > 0) {
            navigateToAddEventActivity(selectedDay);
        }

    }

    /**
     * Takes today's date and replaces the day of month, e.g. day 5 during March 2024 gives
     * "05/03/2024". Calendar is lenient by default, so a day past the month's end, such as 31 in
     * April, rolls into the next month. The calendar is finished, so going back from the add
     * screen does not return here.
     */
    private void navigateToAddEventActivity(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String dateString = sdf.format(calendar.getTime());
        Intent intent = new Intent(this, AddEventActivity.class);
        intent.putExtra("key0","new");
        intent.putExtra("date", dateString);
        intent.putExtra("source", source);
        startActivity(intent);
        finish();
    }

    private void initViews() {
        back = findViewById(R.id.back);
        settings = findViewById(R.id.settings);
        pageTitle = findViewById(R.id.page_title);
        calendarView = findViewById(R.id.calendarView);
        eventRecyclerView = findViewById(R.id.event_rv);

        pageTitle.setText(getText(R.string.calender_title));

        settings.setVisibility(View.VISIBLE);

    }

    private void initListeners() {
        back.setOnClickListener(v -> onBackPressed());
        calendarView.setOnDayClickListener(this::onDayClick);
        // Both page-change listeners recompute the month list and the highlights, because
        // eventDaysMonth depends on which month is on screen.
        calendarView.setOnForwardPageChangeListener(this::updateEventDaysForCurrentMonth);
        calendarView.setOnPreviousPageChangeListener(this::updateEventDaysForCurrentMonth);
        settings.setOnClickListener(v -> {
            startActivity(new Intent(this, CalenderSettingsActivity.class));});
    }

    @Override
    protected void onResume() {
        super.onResume();
        resetSelectedDay();
        AdMobConsent();
        runOnUiThread(() -> calendarView.setEvents(events));

        Log.d("checkActivity:","onResume called");
        // Runs on every resume, so events added, edited or deleted in other screens appear on
        // return.
        fetchDataFromDatabase();
    }

    /**
     * Reads all events on a background thread to keep the query off the UI thread. It then swaps
     * them into eventDays and rebuilds the month list through runOnUiThread, because views may
     * only be touched on that thread.
     */
    private void fetchDataFromDatabase()
    {
        new Thread(() -> {
            List<EventData> freshData = databaseHelper.getAllEventData();
            Log.d("checkActivity:", "Size--> " + freshData.size());
            // Update UI on main thread
            runOnUiThread(() -> {
                eventDays.clear();
                eventDays.addAll(freshData);
                updateEventDaysForCurrentMonth();
                refreshRecyclerView();
            });
        }).start();
    }

    /**
     * Formats the tapped date as dd/MM/yyyy, the same form the stored dates use, and queries the
     * database synchronously to choose the next screen.
     */
    private void onDayClick(EventDay eventDay) {
        String date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(eventDay.getCalendar().getTime());
        List<EventData> eventDataList = databaseHelper.getEventData(date);
        if (eventDataList.isEmpty()) {
            navigateToAddEventActivity(date);
        } else {
            navigateToEventListActivity(date);
        }
    }

    /**
     * Unlike the int overload, this leaves the calendar open beneath the add screen.
     */
    private void navigateToAddEventActivity(String date) {
        Intent intent = new Intent(this, AddEventActivity.class);
        intent.putExtra("key0","new");
        intent.putExtra("date", date);
        intent.putExtra("source", source);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_ADD_EVENT && resultCode == RESULT_OK)
        {
            fetchDataFromDatabase();
        }
    }

    private void navigateToEventListActivity(String date) {
        Intent intent = new Intent(this, EventListActivity.class);
        intent.putExtra("date", date);
        // Clearing the flag tells EventListActivity's back handling that it was opened from the
        // calendar.
        pref.setBooleanValue(CalenderActivity.this,"calender_onback",false);
        startActivity(intent);
    }

    /**
     * Matches on month and year, so only events of the displayed month appear in the list.
     */
    private void updateEventDaysForCurrentMonth() {
        eventDaysMonth.clear();
        Calendar currentDate = calendarView.getCurrentPageDate();
        // Calendar.MONTH runs 0–11, while the "yyyyMM" format below gives the month as 1–12.
        int currentMonth = currentDate.get(Calendar.YEAR) * 100 + currentDate.get(Calendar.MONTH) + 1; // Calendar months are 0-based
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());

        for (EventData e : eventDays) {
            try {
                // Reformats the stored date as yyyyMM and compares it as an integer, e.g.
                // "15/03/2024" gives 202403, which matches a March 2024 page where 2024*100+2+1 =
                // 202403. A date that fails to parse is logged and left out.
                int eventMonth = Integer.parseInt(monthFormat.format(sdf.parse(e.getDatetime())));
                if (eventMonth == currentMonth) {
                    eventDaysMonth.add(e);
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }

        // Sorts ascending by date; a pair in which either date fails to parse compares as equal.
        Collections.sort(eventDaysMonth, (e1, e2) -> {
            try {
                return sdf.parse(e1.getDatetime()).compareTo(sdf.parse(e2.getDatetime()));
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
        });
        refreshRecyclerView();
        // Highlights are built from all events, not just this month's, so dates on neighbouring
        // pages are marked too.
        List<Calendar> selectedDays = getSelectedDays(eventDays);
        calendarView.setSelectedDates(selectedDays);
    }

    /**
     * An empty month removes the adapter, so the list shows nothing; otherwise a new adapter is
     * built over eventDaysMonth on each call.
     */
    private void refreshRecyclerView() {
        if (eventDaysMonth.isEmpty()) {
            eventRecyclerView.setAdapter(null);
        } else {
            Log.d("checkActivity:", "eventDaysMonth Size--> " + eventDaysMonth.size());
            eventListAdapter = new EventListAdapter(eventDaysMonth,this, this);
            eventRecyclerView.setAdapter(eventListAdapter);
            eventListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Deletes the row by id and reloads asynchronously; eventDays and eventDaysMonth are rebuilt
     * only once the background read finishes.
     */
    public void deleteElement(EventData eventData) {
        databaseHelper.deleteEventById(eventData.getId());
        fetchDataFromDatabase();
        if (eventListAdapter != null) {
            eventListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Converts each dd/MM/yyyy string into a Calendar for setSelectedDates; strings that fail to
     * parse are skipped, so the result can be shorter than the input.
     */
    private List<Calendar> getSelectedDays(List<EventData> eventData) {
        List<Calendar> selectedDays = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        for (EventData event : eventData) {
            try {
                Date date = sdf.parse(event.getDatetime());
                if (date != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    selectedDays.add(calendar);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return selectedDays;
    }

    private void AdMobConsent() {
        LoadBannerAd();
    }


    private void LoadBannerAd() {

        RelativeLayout ad_view_container = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerAd(this, ad_view_container);

    }

    /**
     * The success callback closes this screen through BackScreen; the failure callback does
     * nothing here.
     */
    private void LoadInterstitialAd() {
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onSuccessInterstitialAd() {
                /*      do_work_after_Ad      */
                CalenderActivity.this.BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {
                /*      do_work_after_failed_Ad      */
            }
        };
    }

    @Override
    public void onBackPressed() {

        // When opened from a notification, this starts MainActivity explicitly before finishing.
        if ("notification".equals(source)) {
            super.onBackPressed();
            Log.d("checkvalue:","Opened from notification");
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            // With the flag set, the interstitial is shown and the default back action follows.
            // interstitialAdManager is assigned in onCreate, so the BackScreen branch runs only if
            // it is still null.
            if (pref.getBooleanValue(this,"calender_onback")) {
                Log.d("checkvalue:","Opened from app");

                if (interstitialAdManager != null) {
                    interstitialAdManager.ShowInterstitialAd(this);
                }
                else {
                    BackScreen();
                }
                super.onBackPressed();
                // overridePendingTransition(0, 0) suppresses the exit animation.
                overridePendingTransition(0, 0);
            } else {
                super.onBackPressed();
                overridePendingTransition(0,0);
            }
            Log.d("MyValue:",""+pref.getBooleanValue(this,"calender_onback"));
        }

    }

    /**
     * Sets the shared eu_consent_Helper.is_show_open_ad flag, then finishes without an animation.
     */
    private void BackScreen() {
        eu_consent_Helper.is_show_open_ad = true;

        finish();
        overridePendingTransition(0, 0);
    }

    private void resetSelectedDay() {
        selectedDay = -1;
    }
}
