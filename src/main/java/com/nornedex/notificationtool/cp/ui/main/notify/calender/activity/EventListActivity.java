/*
 * Lists the events stored for one date, received as the "date" extra in dd/MM/yyyy form, and lets
 * the user add another event for that date. The list is reloaded from DatabaseHelper in onCreate
 * and again on every onResume, so changes made in AddEventActivity or through EventAdapter's
 * delete show up on return. Back navigation reads and toggles the shared "calender_onback"
 * preference that CalenderActivity also uses.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.calender.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.preference.Pref;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.dbHelper.DatabaseHelper;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.model.EventData;

import java.util.ArrayList;
import java.util.List;

public class EventListActivity extends AppCompatActivity {

    DatabaseHelper databaseHelper;
    private List<EventData> eventDataList;
    private String strDate;
    Pref pref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_list);

        pref = new Pref();
        databaseHelper = new DatabaseHelper(this);

        // Get the date from the intent
        strDate = getIntent().getStringExtra("date");
        Log.e("getDate::", strDate != null ? strDate : "No date received");

        // Fetch events for the selected date
        fetchEventsForDate(strDate);

        // Add Event Btn
        Button btnAddEvent = findViewById(R.id.btnAddEvent);
        btnAddEvent.setOnClickListener(v -> {
            Intent intent = new Intent(EventListActivity.this, AddEventActivity.class);
            intent.putExtra("key0", "new");
            intent.putExtra("date", strDate);
            // With the flag set, the next back press from this screen only finishes it instead of
            // opening a new CalenderActivity.
            pref.setBooleanValue(EventListActivity.this,"calender_onback",true);
            startActivity(intent);
        });
        toolBar();
    }


    /**
     * A missing date gives an empty list without querying; in both cases a new adapter replaces
     * the old one.
     */
    private void fetchEventsForDate(String date) {
        if (date != null) {
            eventDataList = databaseHelper.getEventData(date);
        } else {
            eventDataList = new ArrayList<>();
        }
        setAdapter();
    }

    private void setAdapter() {
        RecyclerView recyclerView = findViewById(R.id.recyclerViewEvents);
        EventAdapter adapter = new EventAdapter(eventDataList,this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches so the list reflects events added, edited or deleted elsewhere.
        fetchEventsForDate(strDate);
    }

    private void toolBar() {
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(v -> onBackPressed());
        TextView pageTitle = findViewById(R.id.page_title);
        pageTitle.setText("Events on Selected Date");
    }

    @Override
    public void onBackPressed() {
        // When the flag is false, as CalenderActivity leaves it before opening this screen, back
        // starts a new CalenderActivity and sets the flag true. When the flag is true, back clears
        // it and just finishes.
        if (!pref.getBooleanValue(this,"calender_onback")){
            Log.e("checkvalue:","if");
            Intent intent = new Intent(EventListActivity.this, CalenderActivity.class);
            pref.setBooleanValue(this,"calender_onback",true);
            startActivity(intent);
            finish();
        }
        else {
            Log.e("checkvalue:","else");
            pref.setBooleanValue(this,"calender_onback",false);
            finish();
        }
    }
}
