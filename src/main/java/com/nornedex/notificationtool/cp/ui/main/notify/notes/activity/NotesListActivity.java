/*
 * Shows the stored notes in a list, with an empty-state view and a button that clears every note
 * after confirmation. onResume reloads the notes from NotesDBHelper each time the screen returns.
 * It then attaches a new NotesListAdapter and shows the banner ad. setDeleteClick and the
 * delete-all dialog keep the database, the in-memory list and the visible views in step. Back
 * navigation reads a stored preference flag to decide whether to request an interstitial ad before
 * leaving.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.notes.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.notificationtool.cp.AdNetworkClass;
import com.nornedex.notificationtool.cp.MyInterstitialAdsManager;
import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.eu_consent_Helper;
import com.nornedex.notificationtool.cp.preference.Pref;
import com.nornedex.notificationtool.cp.ui.main.notify.notes.adapter.NotesListAdapter;
import com.nornedex.notificationtool.cp.ui.main.notify.notes.dbHelper.NotesDBHelper;
import com.nornedex.notificationtool.cp.ui.main.notify.notes.model.NotesData;

import java.util.ArrayList;
import java.util.List;

public class NotesListActivity extends AppCompatActivity {

    ImageView back, delete_all;
    TextView no_data,page_title;
    RecyclerView rv_notes;
    NotesData notesData;
    /**
     * Replaced in onResume by the helper's result and handed to the adapter; both delete paths
     * change it and then notify the adapter.
     */
    List<NotesData> notesDataList=new ArrayList<>();
    NotesDBHelper notesDBHelper;
    /**
     * Built only when onResume finds at least one note, so it stays null if the first load is
     * empty.
     */
    NotesListAdapter notesListAdapter;
    MyInterstitialAdsManager interstitialAdManager;
    Pref pref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_list);
        pref=new Pref();
        // The manager is created up front so a successful ad callback can close the screen through
        // BackScreen.
        LoadInterstitialAd();
        initObject();
    }

    private void initObject() {
        back = findViewById(R.id.back);
        delete_all  = findViewById(R.id.delete_all);
        page_title  = findViewById(R.id.page_title);
        back.setOnClickListener(view -> onBackPressed());
        page_title.setText(getText(R.string.notes_title));
        notesDBHelper=new NotesDBHelper(this);
        notesData=new NotesData();
        no_data=findViewById(R.id.no_data);
        rv_notes=findViewById(R.id.rv_notes);
        // Builds a new confirmation dialog from a custom layout on each tap; it cannot be
        // dismissed by back, and only the okay button deletes.
        delete_all.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(NotesListActivity.this, R.style.TransparentDialog);
            LayoutInflater inflater = LayoutInflater.from(NotesListActivity.this);
            View customLayout = inflater.inflate(R.layout.custom_dialogbox_data, null);
            builder.setView(customLayout);
            builder.setCancelable(false);
            TextView alert_text1 = customLayout.findViewById(R.id.text1);
            TextView alert_text2 = customLayout.findViewById(R.id.text2);
            RelativeLayout rel_cancel = customLayout.findViewById(R.id.rel_cancel);
            RelativeLayout rel_delete = customLayout.findViewById(R.id.rel_okay);
            alert_text1.setText("Delete All Notes");
            alert_text2.setText("Are you sure you want to delete all notes?");
            AlertDialog dialog = builder.create();
            rel_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            rel_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the table first, then empties the list and notifies the adapter so
                    // the rows vanish, then shows the empty state and hides delete-all since
                    // nothing is left.
                    notesDBHelper.deleteAllNotesData();
                    notesDataList.clear();
                    notesListAdapter.notifyDataSetChanged();
                    rv_notes.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);
                    delete_all.setVisibility(View.GONE);
                    dialog.dismiss();
                }
            });
            dialog.show();
        });
    }
    /**
     * Position and database id are separate values: the id removes the row from storage, and the
     * position removes the matching list item. For example, deleting position 0 of a one-item list
     * leaves size 0, which switches to the empty state.
     */
    public void setDeleteClick(int position, int id) {
        notesDBHelper.deleteNotesData(id);
        notesDataList.remove(position);
        notesListAdapter.notifyDataSetChanged();
        if (notesDataList.isEmpty()) {
            rv_notes.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
            delete_all.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up saves and deletes made in UpdateNotesActivity; the
        // list is replaced wholesale, not merged.
        notesDataList=new ArrayList<>();
        notesDataList = notesDBHelper.getAllNotesData();
        // With notes present a fresh adapter is attached; otherwise only the empty-state
        // visibility is set.
        if(notesDataList.size()>0) {
            no_data.setVisibility(View.GONE);
            delete_all.setVisibility(View.VISIBLE);
            rv_notes.setVisibility(View.VISIBLE);
            notesListAdapter = new NotesListAdapter(notesDataList, this, this);
            rv_notes.setAdapter(notesListAdapter);
        }else
        {
            rv_notes.setVisibility(View.GONE);
            delete_all.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }
        AdMobConsent();
    }
    private void AdMobConsent() {
            LoadBannerAd();
    }

    private void LoadBannerAd() {
        RelativeLayout banner_container = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerAd(this,banner_container);
    }

    private void LoadInterstitialAd() {
        // Only the success callback acts, by closing the screen; a failed ad is ignored here.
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
    public void onBackPressed() {
        Log.e("checkvalue:", "" + pref.getBooleanValue(NotesListActivity.this, "notes_onback") );
        // When notes_onback is true, the interstitial is requested, or BackScreen runs if no
        // manager exists, and the default back handling still follows. When it is false, only the
        // default handling runs.
        if (pref.getBooleanValue(NotesListActivity.this, "notes_onback")) {
            if(interstitialAdManager!=null) {
                interstitialAdManager.ShowInterstitialAd(this);
            }else
            {
                BackScreen();
            }
            super.onBackPressed();
            overridePendingTransition(0, 0);
        } else {
            super.onBackPressed();
            overridePendingTransition(0, 0);
        }
    }
    private void BackScreen() {
        // Sets the shared is_show_open_ad flag before finishing with no exit animation.
        eu_consent_Helper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
