package com.nornedex.notificationtool.cp.ui.main.notify.calender.activity;

import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.notificationtool.cp.AdNetworkClass;
import com.nornedex.notificationtool.cp.MyInterstitialAdsManager;
import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.eu_consent_Helper;
import com.nornedex.notificationtool.cp.preference.Pref;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.dbHelper.DatabaseHelper;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.model.EventData;

import java.text.ParseException;
import java.util.Date;

/**
 * Creates or edits one event. The extra "key0" selects "new" or "edit", "date" gives the day as
 * dd/MM/yy, "eventId" names the row to edit, and "source" tells whether the screen was opened from
 * the notification.
 */
public class AddEventActivity extends AppCompatActivity {

    ImageView back;
    Pref pref;

    boolean calenderOnBack;
    TextView date_tv, save_tv, event_title, page_title;
    LinearLayout save_ll;

    EventData eventData;

    String source="";
    MyInterstitialAdsManager interstitialAdManager;
    DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addevent);
        LoadInterstitialAd();
        source = getIntent().getStringExtra("source");
        pref = new Pref();
        // Read here only for logging. The save and back handlers read the preference again at
        // click time.
        calenderOnBack = pref.getBooleanValue(AddEventActivity.this, "calender_onback");
        String date = getIntent().getStringExtra("date");

        Log.e("Tag" , "data --- "+date);
        Log.e("checkvalue:" , "data --- "+calenderOnBack);
        initObject();


        // In edit mode the stored title and date replace the incoming ones. An id of -1 means none
        // was passed, and the incoming date is kept.
        if ("edit".equals(getIntent().getStringExtra("key0"))) {
            int eventId = getIntent().getIntExtra("eventId", -1);

            if (eventId != -1) {
                // Load existing event data from the database
                EventData existingEvent = databaseHelper.getEventById(eventId);
                if (existingEvent != null) {
                    event_title.setText(existingEvent.getTitle());
                    date = existingEvent.getDatetime();
                    eventData = existingEvent; // Set the existing event data
                }
            }
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Copied into a final local because the click listener captures it. In edit mode it holds
        // the stored date.
        String finalDate = date;
        save_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // A blank or whitespace-only title is not saved, and a toast asks for a name.
                    // A title that passes is stored untrimmed.
                    if (!event_title.getText().toString().trim().isEmpty()) {
                        // Any "key0" other than "new" takes the update path, with the id read from
                        // the intent again.
                        if (getIntent().getStringExtra("key0").equals("new")) {
                            // Set data for a new event
                            eventData.setTitle(event_title.getText().toString());
                            eventData.setDatetime(finalDate);
                            databaseHelper.addEventData(eventData);
                        } else {
                            // Retrieve the ID from the intent for updating
                            int eventId = getIntent().getIntExtra("eventId", -1);

                            // Update the existing event data
                            eventData.setId(eventId); // Set the ID for the update
                            eventData.setTitle(event_title.getText().toString());
                            eventData.setDatetime(finalDate);
                            databaseHelper.updateEventData(eventData); // Update the existing event
                        }

                        // Check if opened from notification
                        if ("notification".equals(source)) {
                            Log.d("checkvalue:", "Opened from notification");
                            // Navigate to the CalendarActivity
                            Intent intent = new Intent(AddEventActivity.this, CalenderActivity.class);
                            intent.putExtra("source", "notification");
                            startActivity(intent);
                            finish();
                        }//check if opened from calendar
                        else  if(pref.getBooleanValue(AddEventActivity.this, "calender_onback")) {
                            Log.d("checkvalue:", "Opened from app");
                            finish();
                        }
                        else {
                            // Show interstitial ad before going back
                            if (interstitialAdManager != null) {
                                interstitialAdManager.ShowInterstitialAd(AddEventActivity.this);
                            } else {
                                finish();
                            }
                        }

                    } else {
                        Toast.makeText(AddEventActivity.this, "Enter Event name..", Toast.LENGTH_SHORT).show();
                    }
            }
        });
        date_tv.setText(addDate(date));

    }

    private void initObject() {
        date_tv = findViewById(R.id.date_tv);
        back = findViewById(R.id.back);
        page_title = findViewById(R.id.page_title);
        page_title.setText(getText(R.string.event_title));

        event_title = findViewById(R.id.event_title);
        save_ll = findViewById(R.id.save_ll);
        save_tv = findViewById(R.id.save_tv);
        eventData = new EventData();
        databaseHelper = new DatabaseHelper(this);
    }

    /**
     * Converts dd/MM/yy to "dd MMMM, yyyy", so "05/03/24" becomes "05 March, 2024", with the month
     * name in the default locale. Two-digit years resolve within a window around today. On a parse
     * failure it returns an empty string, leaving the date field blank.
     */
    private String addDate(String incomingDate) {
        // Create SimpleDateFormat for the original format
        SimpleDateFormat incomingFormat = new SimpleDateFormat("dd/MM/yy");

        // Create SimpleDateFormat for the desired output format
        SimpleDateFormat desiredFormat = new SimpleDateFormat("dd MMMM, yyyy");

        String formattedDate = "";

        try {
            // Parse the incoming date string into a Date object
            Date date = incomingFormat.parse(incomingDate);

            // Format the Date object into the desired output format
            formattedDate = desiredFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    // <-------------------- All Ad Methods Start Here ! -------------------->

    /**
     * Method called when activity resumes
     */
    @Override
    public void onResume() {
        // The banner is requested again on every resume.
        super.onResume();
        AdMobConsent();

    }

    /**
     * Method to handle AdMob consent and show AdMob Ad
     */
    private void AdMobConsent() {
        LoadBannerAd();
    }

    /**
     * Method to load and show Ad Network ad
     */
    private void LoadBannerAd() {

        // Ad Network Class Ads
        AdNetworkClass.ShowBannerAd(AddEventActivity.this, findViewById(R.id.ad_layout));
    }
    /**
     * Interstitial Ad Happens Here
     */
    private void LoadInterstitialAd() {
        // The screen closes through BackScreen once the ad is closed, or at once when there is none.
        interstitialAdManager = new MyInterstitialAdsManager(AddEventActivity.this)
        {
            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {
                BackScreen();
            }
        };
    }
    /**
     * Method to Navigate Back after Ad is loaded
     */
    private void BackScreen() {
        // Sets the shared flag, then closes with no exit animation.
        eu_consent_Helper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }


    @Override
    public void onBackPressed() {
        // Check if opened from notification
        if ("notification".equals(source)) {
            Log.d("checkvalue:", "Opened from notification");
            // Navigate to the CalendarActivity
            Intent intent = new Intent(AddEventActivity.this, CalenderActivity.class);
            intent.putExtra("source", "notification");
            startActivity(intent);
            finish();

        } else {
            if(pref.getBooleanValue(AddEventActivity.this, "calender_onback")){
            super.onBackPressed();
            overridePendingTransition(0, 0);
        }
        else {
                // if opened from app
                if (interstitialAdManager != null) {
                    interstitialAdManager.ShowInterstitialAd(AddEventActivity.this);
                } else {
                    BackScreen();
                }

            }
        }

    }


}
