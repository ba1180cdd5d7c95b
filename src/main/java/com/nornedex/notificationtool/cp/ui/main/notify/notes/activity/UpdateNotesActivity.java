/*
 * Edits one stored note whose id, date, time and text arrive as Intent extras. The user can save
 * changed text, share it through the system share sheet, or delete the note after a confirmation
 * dialog. Save and delete both act on NotesDBHelper by the id read in onCreate and then finish, so
 * NotesListActivity reloads the change when it resumes. A native ad is requested on each resume
 * and paused and destroyed with the activity. Back navigation reads the notes_onback preference to
 * decide whether to request an interstitial.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.notes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.nornedex.notificationtool.cp.AdNetworkClass;
import com.nornedex.notificationtool.cp.MyInterstitialAdsManager;
import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.eu_consent_Helper;
import com.nornedex.notificationtool.cp.preference.Pref;
import com.nornedex.notificationtool.cp.ui.main.notify.notes.dbHelper.NotesDBHelper;
import com.nornedex.notificationtool.cp.ui.main.notify.notes.model.NotesData;

public class UpdateNotesActivity extends AppCompatActivity {

    ImageView back, save;
    TextView page_title, date_tv, time_tv;
    AppCompatEditText text_note;
    CardView share_tv, delete_tv;
    NotesData notesData;
    NotesDBHelper notesDBHelper;
    MyInterstitialAdsManager interstitialAdManager;
    Pref pref;
    /**
     * Database id of the note being edited; it is 0 when the Intent carries no "id" extra, and
     * save and delete then target id 0.
     */
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_notes);
        pref = new Pref();
        // Must run before the extras are applied, since it looks up date_tv, time_tv and
        // text_note, which initListeners also uses.
        initObject();
        initListeners();
        id = getIntent().getIntExtra("id", 0);
        String date = getIntent().getStringExtra("date");
        String time = getIntent().getStringExtra("time");
        String text = getIntent().getStringExtra("text");
        date_tv.setText(date);
        time_tv.setText(time);
        text_note.setText(text);
        // Puts the cursor after the last character so typing continues the existing text.
        text_note.setSelection(text_note.getText().length());
    }
    private void initListeners() {
        share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only text counts as empty: "  " trims to "" and shows the toast
                // instead of the chooser. The untrimmed text is what gets shared.
                if (!text_note.getText().toString().trim().isEmpty()) {
                    Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
                    String message = text_note.getText().toString();
                    txtIntent.setType("text/plain");
                    txtIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "My Notes : ");
                    txtIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
                    startActivity(Intent.createChooser(txtIntent, "Share"));
                } else {
                    Toast.makeText(UpdateNotesActivity.this, "Enter Data for Note..", Toast.LENGTH_SHORT).show();
                }
            }
        });
        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlertDialogForDelete();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the id and the text are set on the new NotesData; the date and time from
                // the Intent are not copied into it. After the update the activity finishes,
                // returning to the previous screen.
                if (!text_note.getText().toString().trim().isEmpty()) {
                    notesData = new NotesData();
                    notesData.setId(id);
                    notesData.setText(text_note.getText().toString());
                    notesDBHelper.updateNotes(notesData);
                    Toast.makeText(UpdateNotesActivity.this, "Saved..", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(UpdateNotesActivity.this, "Enter Data for Note..", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Inflates with the content view as parent for layout params but without attaching. The dialog
     * is shown before outside-touch cancel is turned off. The delete button is made visible
     * explicitly for this use of the layout.
     */
    public void showAlertDialogForDelete() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
          View view = LayoutInflater.from(UpdateNotesActivity.this).inflate(R.layout.dialog_full_note,viewGroup, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(UpdateNotesActivity.this, R.style.TransparentDialog);
            builder.setView(view);
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
            alertDialog.setCanceledOnTouchOutside(false);
            TextView notes_tv = view.findViewById(R.id.notes_tv);
            CardView delete_btn = view.findViewById(R.id.delete_btn);
            CardView close_btn = view.findViewById(R.id.close_btn);
            notes_tv.setText("Delete Alert\nAre sure you want to delete this note??");
            delete_btn.setVisibility(View.VISIBLE);
            delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes by the Intent's id, then closes the dialog and the activity, so
                    // nothing further edits the removed note.
                    notesDBHelper.deleteNotesData(id);
                    alertDialog.dismiss();
                    finish();
                }
            });
            close_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
    }


    private void initObject() {
        back = findViewById(R.id.back);
        page_title = findViewById(R.id.page_title);
        back.setOnClickListener(view -> finish());
        page_title.setText(getText(R.string.notes_title));
        notesDBHelper = new NotesDBHelper(this);
        notesData = new NotesData();
        text_note = findViewById(R.id.text_note);
        share_tv = findViewById(R.id.share_tv);
        delete_tv = findViewById(R.id.delete_tv);
        save = findViewById(R.id.save);
        save.setVisibility(View.VISIBLE);
        date_tv = findViewById(R.id.date_tv);
        time_tv = findViewById(R.id.time_tv);
        // The shared open-ad flag is set on entry here, as well as in BackScreen.
        eu_consent_Helper.is_show_open_ad = true;
        LoadInterstitialAd();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The native ad is requested again on every resume, not only at creation.
        AdMobConsent();
    }
    private void AdMobConsent() {
        LoadNativeAd();
    }
    private void LoadNativeAd() {
        RelativeLayout native_ad_container = findViewById(R.id.ad_layout);
        FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
        // A new ad view is inflated with no parent on each call and handed, with both containers,
        // to AdNetworkClass.
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.layout_native_ad, null);
        AdNetworkClass.ShowNativeAd(this, frameLayout, native_ad_container, adView);
    }
    private void LoadInterstitialAd() {
        // As on the list screen, only a successful interstitial closes the screen via BackScreen;
        // failure is ignored.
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
        // Pairs with the ShowNativeAd call made in onResume.
        AdNetworkClass.PauseNativeAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the ShowNativeAd call, at the end of the activity's life.
        AdNetworkClass.DestroyNativeAd();
    }

    @Override
    public void onBackPressed() {
        // Here a true notes_onback runs only the default back handling. A false value requests the
        // interstitial, or calls BackScreen when no manager exists, before the default handling.
        // Both branches skip the transition animation.
        if (pref.getBooleanValue(UpdateNotesActivity.this, "notes_onback")) {
            super.onBackPressed();
            overridePendingTransition(0, 0);

        } else {
            if(interstitialAdManager!=null) {
                interstitialAdManager.ShowInterstitialAd(this);
            }else
            {
                BackScreen();
            }
            super.onBackPressed();
            overridePendingTransition(0, 0);
        }
    }
    private void BackScreen() {
        // Sets the shared open-ad flag, then finishes with no exit animation.
        eu_consent_Helper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
