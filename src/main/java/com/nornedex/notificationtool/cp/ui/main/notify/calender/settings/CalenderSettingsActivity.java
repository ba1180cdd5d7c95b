/*
 * Settings screen for the calendar notification: it reads three saved choices from Pref (a design
 * style, a starting week day and a lock-screen flag), shows them as checked radio rows, and on
 * each tap writes the new value back, updates the matching field and restarts CalendarService and
 * ScreenEventService. Each group is kept exclusive by hand: handlers uncheck the sibling buttons
 * and set the chosen row's background to radio_bg and the others to radio_bg2. obj_init must run
 * before the prefs are read in onCreate, because it creates pref and binds every view that
 * set_readio touches. Native and interstitial ads are tied to the lifecycle and to back
 * navigation.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.calender.settings;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.nornedex.notificationtool.ScreenEventService;
import com.nornedex.notificationtool.cp.AdNetworkClass;
import com.nornedex.notificationtool.cp.MyInterstitialAdsManager;
import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.config.CommonString;
import com.nornedex.notificationtool.cp.eu_consent_Helper;
import com.nornedex.notificationtool.cp.preference.Pref;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.CalendarService;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.activity.CalenderActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Activity holding three hand-managed radio groups; the buttons are not grouped by a RadioGroup,
 * so exclusivity depends entirely on the click handlers below.
 */
public class CalenderSettingsActivity extends AppCompatActivity {


    TextView title;
    ImageView back;
    /**
     * Design buttons (no_*), starting-day buttons (rb_saturday/sunday/monday) and the show/hide
     * lock-screen pair; each is paired with a *_rv row whose background marks the current choice.
     */
    AppCompatRadioButton no_color, no_solid, no_solid_colored, no_outline, no_outline_colored, rb_saturday, rb_sunday, rb_monday,
            rb_show_on_ls, rb_hide_frm_ls;


    RelativeLayout rb_show_on_ls_rv, rb_hide_frm_ls_rv, no_color_rv, no_solid_rv, no_solid_colored_rv, no_outline_rv, no_outline_colored_rv,
            rb_saturday_rv, rb_sunday_rv, rb_monday_rv;


    /**
     * In-memory copies of the three saved settings, filled in onCreate and overwritten by each
     * click handler right after the pref is written.
     */
    String selected_desing = "";
    String selected_week_day = "";
    boolean selected_lock = false;
    /**
     * Created in obj_init; onBackPressed takes the ad path only when this is non-null.
     */
    MyInterstitialAdsManager interstitialAdManager;
    Pref pref;
    private NotificationManagerCompat notificationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender_settings);
        // Order matters: pref and all radio views are created here, so the reads below and
        // set_readio would fail on null references if this ran later.
        obj_init();
        // The design choice is stored under the CURRENT_DATE key, and rgDesign writes it back
        // under the same key.
        selected_desing = pref.getSomeStringValue(this, CommonString.CURRENT_DATE);
        selected_week_day = pref.getSomeStringValue(this, CommonString.STARTING_DAY);
        selected_lock = pref.getBooleanValue(this, CommonString.CALD_LOCK_SCREEN_SET);

        // Restores the checked state and highlight from the three values just read.
        set_readio();
        back = findViewById(R.id.back);
        title = findViewById(R.id.page_title);
        // Fixed title string rather than a string resource.
        title.setText("Calender View Setting");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the arrow follows the same ad and pref logic as
                // the system back action.
                onBackPressed();
            }
        });


    }

    /**
     * Checks one button per group to match the saved values; the chains test against the
     * CommonString constants, so a stored value that matches none of them leaves that group with
     * nothing checked or highlighted.
     */
    private void set_readio() {

        // Only the matching row gets radio_bg here; the other rows keep whatever background the
        // layout gives them until a click handler sets radio_bg2.
        if (selected_desing.equals(CommonString.NONE)) {
            no_color.setChecked(true);
            no_color_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg));
        } else if (selected_desing.equals(CommonString.SOLID)) {
            no_solid.setChecked(true);
            no_solid_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg));
        } else if (selected_desing.equals(CommonString.COLORED_SOLID)) {
            no_solid_colored.setChecked(true);
            no_solid_colored_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg));
        } else if (selected_desing.equals(CommonString.OUTLINE)) {
            no_outline.setChecked(true);
            no_outline_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg));
        } else if (selected_desing.equals(CommonString.COLORED_OUTLINE)) {
            no_outline_colored.setChecked(true);
            no_outline_colored_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg));
        }


        if (selected_week_day.equals(CommonString.SATURDAY)) {
            rb_saturday.setChecked(true);
            rb_saturday_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg));
        } else if (selected_week_day.equals(CommonString.SUNDAY)) {
            rb_sunday.setChecked(true);
            rb_sunday_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg));
        } else if (selected_week_day.equals(CommonString.MONDAY)) {
            rb_monday.setChecked(true);
            rb_monday_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg));
        }

        // The lock flag is a boolean, so exactly one of the two lock-screen buttons is always
        // checked on start; false, including a key that was never saved, selects hide.
        if (selected_lock) {
            rb_show_on_ls.setChecked(true);
            rb_show_on_ls_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg));

        } else {
            rb_hide_frm_ls.setChecked(true);
            rb_hide_frm_ls_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg));
        }

    }

    /**
     * Creates the preference helper and NotificationManagerCompat, binds every radio button and
     * row, and attaches the three handlers by method reference, so each handler receives the
     * tapped button as its View.
     */
    private void obj_init() {
        pref = new Pref();
        notificationManager = NotificationManagerCompat.from(this);
        no_color = findViewById(R.id.no_color);
        no_color_rv = findViewById(R.id.no_color_rv);
        no_solid = findViewById(R.id.no_solid);
        no_solid_rv = findViewById(R.id.no_solid_rv);
        no_solid_colored = findViewById(R.id.no_solid_colored);
        no_solid_colored_rv = findViewById(R.id.no_solid_colored_rv);
        no_outline = findViewById(R.id.no_outline);
        no_outline_rv = findViewById(R.id.no_outline_rv);
        no_outline_colored = findViewById(R.id.no_outline_colored);
        no_outline_colored_rv = findViewById(R.id.no_outline_colored_rv);

        rb_saturday = findViewById(R.id.rb_saturday);
        rb_saturday_rv = findViewById(R.id.rb_saturday_rv);
        rb_sunday = findViewById(R.id.rb_sunday);
        rb_sunday_rv = findViewById(R.id.rb_sunday_rv);
        rb_monday = findViewById(R.id.rb_monday);
        rb_monday_rv = findViewById(R.id.rb_monday_rv);
        rb_show_on_ls = findViewById(R.id.rb_show_on_ls);
        rb_show_on_ls_rv = findViewById(R.id.rb_show_on_ls_rv);
        rb_hide_frm_ls_rv = findViewById(R.id.rb_hide_frm_ls_rv);
        rb_hide_frm_ls = findViewById(R.id.rb_hide_frm_ls);


        // All five design buttons share rgDesign, which branches on view.getId().
        no_color.setOnClickListener(this::rgDesign);
        no_solid.setOnClickListener(this::rgDesign);
        no_solid_colored.setOnClickListener(this::rgDesign);
        no_outline.setOnClickListener(this::rgDesign);
        no_outline_colored.setOnClickListener(this::rgDesign);

        // The three day buttons share rgWeekDay.
        rb_saturday.setOnClickListener(this::rgWeekDay);
        rb_sunday.setOnClickListener(this::rgWeekDay);
        rb_monday.setOnClickListener(this::rgWeekDay);


        // Both lock-screen buttons share rgLockScreen.
        rb_show_on_ls.setOnClickListener(this::rgLockScreen);
        rb_hide_frm_ls.setOnClickListener(this::rgLockScreen);

        // Sets the shared static flag before the interstitial manager is created; BackScreen sets
        // it to true again when leaving.
        eu_consent_Helper.is_show_open_ad = true;
        // The manager is built once per activity instance, here, so onBackPressed sees it as
        // non-null after onCreate.
        LoadInterstitialAd();
    }

    /**
     * Each case runs the same steps in the same order: save the style under CURRENT_DATE, copy it
     * to selected_desing, restart the services, uncheck the other four buttons and repaint all
     * five rows. The pref is written before the restart so that a restarted service reading this
     * key gets the new style. An id outside the five cases does nothing.
     */
    void rgDesign(View view) {
        switch (view.getId()) {

            case R.id.no_color:
                pref.setSomeStringValue(this, CommonString.CURRENT_DATE, CommonString.NONE);
                selected_desing = CommonString.NONE;
                calender_notification(this);
                // The clicked button checks itself on click, so only the other four need clearing.
                change_to_false(no_solid, no_solid_colored, no_outline, no_outline_colored);
                no_color_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg));

                // Every row is repainted on each click, so the old highlight is removed whatever
                // the previous choice was.
                no_solid_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                no_solid_colored_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                no_outline_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                no_outline_colored_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                break;
            case R.id.no_solid:
                pref.setSomeStringValue(this, CommonString.CURRENT_DATE, CommonString.SOLID);
                selected_desing = CommonString.SOLID;
                calender_notification(this);
                change_to_false(no_color, no_solid_colored, no_outline, no_outline_colored);
                no_solid_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg));

                no_color_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                no_solid_colored_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                no_outline_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                no_outline_colored_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                break;

            case R.id.no_solid_colored:
                pref.setSomeStringValue(this, CommonString.CURRENT_DATE, CommonString.COLORED_SOLID);
                selected_desing = CommonString.COLORED_SOLID;
                calender_notification(this);
                change_to_false(no_color, no_solid, no_outline, no_outline_colored);
                no_solid_colored_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg));

                no_solid_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                no_color_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                no_outline_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                no_outline_colored_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                break;
            case R.id.no_outline:
                pref.setSomeStringValue(this, CommonString.CURRENT_DATE, CommonString.OUTLINE);
                selected_desing = CommonString.OUTLINE;
                calender_notification(this);
                change_to_false(no_color, no_solid, no_solid_colored, no_outline_colored);
                no_outline_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg));
                no_solid_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                no_solid_colored_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                no_color_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                no_outline_colored_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                break;
            case R.id.no_outline_colored:
                pref.setSomeStringValue(this, CommonString.CURRENT_DATE, CommonString.COLORED_OUTLINE);
                selected_desing = CommonString.COLORED_OUTLINE;
                calender_notification(this);
                change_to_false(no_color, no_solid, no_solid_colored, no_outline);
                no_outline_colored_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg));
                no_solid_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                no_solid_colored_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                no_outline_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                no_color_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                break;

        }
    }

    /**
     * Clears all three day buttons up front and re-checks the tapped one inside its case. This way
     * the group stays exclusive without a separate helper, unlike rgDesign, which unchecks only
     * the siblings through change_to_false.
     */
    void rgWeekDay(View view) {
        rb_saturday.setChecked(false);
        rb_sunday.setChecked(false);
        rb_monday.setChecked(false);

        switch (view.getId()) {
            case R.id.rb_saturday:
                // Saved under STARTING_DAY, the same key onCreate reads.
                pref.setSomeStringValue(this, CommonString.STARTING_DAY, CommonString.SATURDAY);
                selected_week_day = CommonString.SATURDAY;
                // Restarted before the button is re-checked, but the pref and field are already
                // updated by this point.
                calender_notification(this);
                rb_saturday.setChecked(true);
                rb_saturday_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg));
                rb_sunday_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                rb_monday_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));

                break;
            case R.id.rb_sunday:
                pref.setSomeStringValue(this, CommonString.STARTING_DAY, CommonString.SUNDAY);
                selected_week_day = CommonString.SUNDAY;
                calender_notification(this);
                rb_sunday.setChecked(true);
                rb_saturday_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                rb_sunday_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg));
                rb_monday_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                break;

            case R.id.rb_monday:
                pref.setSomeStringValue(this, CommonString.STARTING_DAY, CommonString.MONDAY);
                selected_week_day = CommonString.MONDAY;
                calender_notification(this);
                rb_monday.setChecked(true);
                rb_saturday_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                rb_sunday_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                rb_monday_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg));
                break;


        }
    }

    /**
     * Only two states exist, so each case unchecks the opposite button and leaves the tapped one
     * checked by its own click. The boolean stored under CALD_LOCK_SCREEN_SET is the value
     * onCreate reads to pick the initial button.
     */
    void rgLockScreen(View view) {

        switch (view.getId()) {
            case R.id.rb_show_on_ls:
                pref.setBooleanValue(this, CommonString.CALD_LOCK_SCREEN_SET, CommonString.ON);
                // CommonString.ON is assigned directly to the boolean field, so it is a boolean
                // constant.
                selected_lock = CommonString.ON;
                rb_hide_frm_ls.setChecked(false);
                calender_notification(this);
                rb_show_on_ls_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg));
                rb_hide_frm_ls_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));


                break;
            case R.id.rb_hide_frm_ls:
                pref.setBooleanValue(this, CommonString.CALD_LOCK_SCREEN_SET, CommonString.OFF);
                selected_lock = CommonString.OFF;
                rb_show_on_ls.setChecked(false);
                calender_notification(this);
                rb_show_on_ls_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg2));
                rb_hide_frm_ls_rv.setBackground(getResources().getDrawable(R.drawable.radio_bg));

                break;


        }
    }

    /**
     * Takes exactly four buttons because each design case clears the four buttons other than the
     * one tapped.
     */
    private void change_to_false(RadioButton button, RadioButton button2, RadioButton button3, RadioButton button4) {

        button.setChecked(false);
        button2.setChecked(false);
        button3.setChecked(false);
        button4.setChecked(false);

    }

    /**
     * Stops CalendarService and ScreenEventService, then starts both again, so every settings
     * change takes effect through a fresh service start. From Android O on, a background start
     * must go through startForegroundService. ContextCompat.startForegroundService makes that same
     * version choice itself, so both services end up started the same way. The context argument is
     * not used; the activity itself is the context for every intent.
     */
    private void calender_notification(Context context) {

        // Stop comes before start so the next start creates the service anew.
        CalenderSettingsActivity.this.stopService(new Intent(CalenderSettingsActivity.this, CalendarService.class));
        stopService(new Intent(this, ScreenEventService.class));

        Intent intent = new Intent(CalenderSettingsActivity.this, CalendarService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startForegroundService(intent);
        else
            startService(intent);
        ContextCompat.startForegroundService(this, new Intent(this, ScreenEventService.class));

    }

    /**
     * Moves a copy of now back one month and returns that month's length, so in March it returns
     * 28 or 29. Calendar.add carries across the year, so in January it looks at December and
     * returns 31.
     */
    private int days_of_month() {


        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int days_of_prev_month(int currentMonth, int currentYear) {

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, -1);

        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Set only by this_month, which stores the day of month, the zero-based month (January is 0)
     * and the year.
     */
    int current_month = 0, current_year = 0, current_date = 0;

    /**
     * Formats now as the full month name, a comma and the four-digit year using the default
     * locale, and records the current day, month and year into the fields above as a side effect.
     */
    private String this_month() {

        Calendar cal = Calendar.getInstance();
        current_date = cal.get(Calendar.DAY_OF_MONTH);
        current_month = cal.get(Calendar.MONTH);
        current_year = cal.get(Calendar.YEAR);

        SimpleDateFormat month_date = new SimpleDateFormat("MMMM, yyyy");

        String month_name = month_date.format(cal.getTime());
        return month_name;
    }

    /**
     * Moves a copy of today to day 1 of the current month and returns its DAY_OF_WEEK, where
     * Calendar numbers Sunday as 1 through Saturday as 7. So a month starting on a Wednesday gives
     * 4.
     */
    private int get_first_date_day() {

        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.get(Calendar.DAY_OF_WEEK);

    }

    /**
     * Returns the 42 date text ids in grid order, enough cells for six rows of seven days. The
     * three date lists share this index, so position i in one list and position i in the others
     * refer to the same cell.
     */
    private ArrayList<Integer> datalistof_textids() {
        ArrayList<Integer> days_text = new ArrayList<>();

        days_text.add(R.id.tv_date_1);
        days_text.add(R.id.tv_date_2);
        days_text.add(R.id.tv_date_3);
        days_text.add(R.id.tv_date_4);
        days_text.add(R.id.tv_date_5);
        days_text.add(R.id.tv_date_6);
        days_text.add(R.id.tv_date_7);
        days_text.add(R.id.tv_date_8);
        days_text.add(R.id.tv_date_9);
        days_text.add(R.id.tv_date_10);
        days_text.add(R.id.tv_date_11);
        days_text.add(R.id.tv_date_12);
        days_text.add(R.id.tv_date_13);
        days_text.add(R.id.tv_date_14);
        days_text.add(R.id.tv_date_15);
        days_text.add(R.id.tv_date_16);
        days_text.add(R.id.tv_date_17);
        days_text.add(R.id.tv_date_18);
        days_text.add(R.id.tv_date_19);
        days_text.add(R.id.tv_date_20);
        days_text.add(R.id.tv_date_21);
        days_text.add(R.id.tv_date_22);
        days_text.add(R.id.tv_date_23);
        days_text.add(R.id.tv_date_24);
        days_text.add(R.id.tv_date_25);
        days_text.add(R.id.tv_date_26);
        days_text.add(R.id.tv_date_27);
        days_text.add(R.id.tv_date_28);
        days_text.add(R.id.tv_date_29);
        days_text.add(R.id.tv_date_30);
        days_text.add(R.id.tv_date_31);
        days_text.add(R.id.tv_date_32);
        days_text.add(R.id.tv_date_33);
        days_text.add(R.id.tv_date_34);
        days_text.add(R.id.tv_date_35);
        days_text.add(R.id.tv_date_36);
        days_text.add(R.id.tv_date_37);
        days_text.add(R.id.tv_date_38);
        days_text.add(R.id.tv_date_39);
        days_text.add(R.id.tv_date_40);
        days_text.add(R.id.tv_date_41);
        days_text.add(R.id.tv_date_42);
        return days_text;
    }

    /**
     * Image ids for the same 42 cells, in the same order as datalistof_textids.
     */
    private ArrayList<Integer> datalistof_imageids() {

        ArrayList<Integer> images = new ArrayList<>();

        images.add(R.id.iv_date_1);
        images.add(R.id.iv_date_2);
        images.add(R.id.iv_date_3);
        images.add(R.id.iv_date_4);
        images.add(R.id.iv_date_5);
        images.add(R.id.iv_date_6);
        images.add(R.id.iv_date_7);
        images.add(R.id.iv_date_8);
        images.add(R.id.iv_date_9);
        images.add(R.id.iv_date_10);
        images.add(R.id.iv_date_11);
        images.add(R.id.iv_date_12);
        images.add(R.id.iv_date_13);
        images.add(R.id.iv_date_14);
        images.add(R.id.iv_date_15);
        images.add(R.id.iv_date_16);
        images.add(R.id.iv_date_17);
        images.add(R.id.iv_date_18);
        images.add(R.id.iv_date_19);
        images.add(R.id.iv_date_20);
        images.add(R.id.iv_date_21);
        images.add(R.id.iv_date_22);
        images.add(R.id.iv_date_23);
        images.add(R.id.iv_date_24);
        images.add(R.id.iv_date_25);
        images.add(R.id.iv_date_26);
        images.add(R.id.iv_date_27);
        images.add(R.id.iv_date_28);
        images.add(R.id.iv_date_29);
        images.add(R.id.iv_date_30);
        images.add(R.id.iv_date_31);
        images.add(R.id.iv_date_32);
        images.add(R.id.iv_date_33);
        images.add(R.id.iv_date_34);
        images.add(R.id.iv_date_35);
        images.add(R.id.iv_date_36);
        images.add(R.id.iv_date_37);
        images.add(R.id.iv_date_38);
        images.add(R.id.iv_date_39);
        images.add(R.id.iv_date_40);
        images.add(R.id.iv_date_41);
        images.add(R.id.iv_date_42);
        return images;
    }

    /**
     * Container row ids for the same 42 cells, index-aligned with the text and image lists.
     */
    private ArrayList<Integer> datalistof_rvids() {

        ArrayList<Integer> relative_rvids = new ArrayList<>();

        relative_rvids.add(R.id.rl_date_1);
        relative_rvids.add(R.id.rl_date_2);
        relative_rvids.add(R.id.rl_date_3);
        relative_rvids.add(R.id.rl_date_4);
        relative_rvids.add(R.id.rl_date_5);
        relative_rvids.add(R.id.rl_date_6);
        relative_rvids.add(R.id.rl_date_7);
        relative_rvids.add(R.id.rl_date_8);
        relative_rvids.add(R.id.rl_date_9);
        relative_rvids.add(R.id.rl_date_10);
        relative_rvids.add(R.id.rl_date_11);
        relative_rvids.add(R.id.rl_date_12);
        relative_rvids.add(R.id.rl_date_13);
        relative_rvids.add(R.id.rl_date_14);
        relative_rvids.add(R.id.rl_date_15);
        relative_rvids.add(R.id.rl_date_16);
        relative_rvids.add(R.id.rl_date_17);
        relative_rvids.add(R.id.rl_date_18);
        relative_rvids.add(R.id.rl_date_19);
        relative_rvids.add(R.id.rl_date_20);
        relative_rvids.add(R.id.rl_date_21);
        relative_rvids.add(R.id.rl_date_22);
        relative_rvids.add(R.id.rl_date_23);
        relative_rvids.add(R.id.rl_date_24);
        relative_rvids.add(R.id.rl_date_25);
        relative_rvids.add(R.id.rl_date_26);
        relative_rvids.add(R.id.rl_date_27);
        relative_rvids.add(R.id.rl_date_28);
        relative_rvids.add(R.id.rl_date_29);
        relative_rvids.add(R.id.rl_date_30);
        relative_rvids.add(R.id.rl_date_31);
        relative_rvids.add(R.id.rl_date_32);
        relative_rvids.add(R.id.rl_date_33);
        relative_rvids.add(R.id.rl_date_34);
        relative_rvids.add(R.id.rl_date_35);
        relative_rvids.add(R.id.rl_date_36);
        relative_rvids.add(R.id.rl_date_37);
        relative_rvids.add(R.id.rl_date_38);
        relative_rvids.add(R.id.rl_date_39);
        relative_rvids.add(R.id.rl_date_40);
        relative_rvids.add(R.id.rl_date_41);
        relative_rvids.add(R.id.rl_date_42);
        return relative_rvids;
    }

    /**
     * Seven ids, one per header column of the week.
     */
    private ArrayList<Integer> datalistof_dayids() {

        ArrayList<Integer> relative_day = new ArrayList<>();

        relative_day.add(R.id.week_day_1);
        relative_day.add(R.id.week_day_2);
        relative_day.add(R.id.week_day_3);
        relative_day.add(R.id.week_day_4);
        relative_day.add(R.id.week_day_5);
        relative_day.add(R.id.week_day_6);
        relative_day.add(R.id.week_day_7);


        return relative_day;
    }

    /**
     * Builds a PendingIntent that opens CalenderActivity with a notify flag and the given day as
     * extras. Every call uses request code 0, and extras are ignored when PendingIntents are
     * matched, so the action set from isfrom is what keeps PendingIntents for different sources
     * apart. FLAG_UPDATE_CURRENT makes a matching PendingIntent carry the newest day value.
     */
    private PendingIntent setintentval_calenderA(int day, String isfrom, Context ctx) {
        //return the pending intent for the activity calender
        Intent resultintent = new Intent(ctx, CalenderActivity.class);
        resultintent.putExtra("notify", true);
        resultintent.putExtra("day", day);
        resultintent.setAction(isfrom);
        // From API 23 on, FLAG_IMMUTABLE is added; that flag does not exist below that level, so
        // older devices get FLAG_UPDATE_CURRENT alone.
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, resultintent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a native ad is requested again each time the screen returns to
        // the foreground.
        AdMobConsent();
    }

    private void AdMobConsent() {

        LoadNativeAd();

    }

    /**
     * Inflates a fresh NativeAdView each call with a null parent and hands it, together with the
     * placeholder frame and the outer ad_layout, to AdNetworkClass for display.
     */
    private void LoadNativeAd() {
        RelativeLayout ad_layout = findViewById(R.id.ad_layout);
        FrameLayout nativeAdPlaceholder = findViewById(R.id.native_ad_layout);
        NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.layout_native_ad, null);
        AdNetworkClass.ShowNativeAd(this, nativeAdPlaceholder, ad_layout, nativeAdView);
    }

    private void LoadInterstitialAd() {
        // Anonymous subclass: a successful interstitial closes the screen through BackScreen, and
        // a failure does nothing.
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {
            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Static call with no view passed, so it acts on whatever native ad AdNetworkClass
        // currently holds.
        AdNetworkClass.PauseNativeAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the native ad through the same static holder when the activity is destroyed.
        AdNetworkClass.DestroyNativeAd();
    }

    /**
     * All three branches end by calling super.onBackPressed with no transition animation. The
     * branches differ in what runs first: nothing when the calender_onback pref is true, an
     * interstitial request when the manager exists, otherwise BackScreen.
     */
    @Override
    public void onBackPressed() {
        if (pref.getBooleanValue(this, "calender_onback")) {
            super.onBackPressed();
            overridePendingTransition(0, 0);
        } else if (interstitialAdManager != null) {
            // The interstitial is requested and the activity goes back right away, without waiting
            // for the ad callback.
            interstitialAdManager.ShowInterstitialAd(this);
            super.onBackPressed();
            overridePendingTransition(0, 0);
        } else {
            // Reached only if onCreate has not yet built the manager. BackScreen already calls
            // finish, and the super call that follows still runs.
            BackScreen();
            super.onBackPressed();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Sets the shared open-ad flag, finishes the activity and turns off the exit animation. Both
     * the interstitial success callback and the no-manager back path call it.
     */
    private void BackScreen() {
        eu_consent_Helper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
