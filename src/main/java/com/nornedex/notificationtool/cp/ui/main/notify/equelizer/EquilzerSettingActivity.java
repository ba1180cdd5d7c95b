/*
 * Hosts an equalizer fragment with a looping sound, restores stored equalizer settings into the
 * static SettingsEqualizer state, and writes them back as JSON when the screen stops. onCreate
 * loads the settings before the fragment is added to eqFrame, and onStop turns
 * SettingsEqualizer.equalizerModel back into an EqualizerSettings stored under PREF_KEY in the
 * default shared preferences. The MediaPlayer is paused in onPause and released in onDestroy. A
 * banner ad is loaded on every resume. Back navigation shows an interstitial first when the
 * "equelizer_onback" preference is set.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.equelizer;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.nornedex.notificationtool.cp.AdNetworkClass;
import com.nornedex.notificationtool.cp.MyInterstitialAdsManager;
import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.equllizer.EqualizerFragment;
import com.nornedex.notificationtool.cp.equllizer.EqualizerModel;
import com.nornedex.notificationtool.cp.equllizer.EqualizerSettings;
import com.nornedex.notificationtool.cp.equllizer.SettingsEqualizer;
import com.nornedex.notificationtool.cp.eu_consent_Helper;
import com.nornedex.notificationtool.cp.preference.Pref;

public class EquilzerSettingActivity extends AppCompatActivity {

    ImageView back;
    TextView page_title;
    Pref pref;
    MyInterstitialAdsManager interstitialAdManager;
    /**
     * Key for the JSON settings string in the default shared preferences; save and load both use
     * it, so changing it drops what was stored earlier.
     */
    public static final String PREF_KEY = "equalizer";
    private MediaPlayer mediaPlayer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equilizer_setting);

        back = findViewById(R.id.back);
        page_title = findViewById(R.id.page_title);
        page_title.setText(getText(R.string.equalizer_title));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        pref = new Pref();
        // The interstitial manager is built here, so by the time back is pressed
        // interstitialAdManager is set and the ad branch in onBackPressed is taken whenever the
        // preference flag is true.
        LoadInterstitialAd();
        // Load settings when activity is created
        loadEqualizerSettings();

        mediaPlayer = MediaPlayer.create(this, R.raw.lenka);
        mediaPlayer.getAudioSessionId();
        mediaPlayer.setLooping(true);

        // Initialize the equalizer fragment
        EqualizerFragment equalizerFragment = EqualizerFragment.newBuilder()
                .setAccentColor(Color.parseColor("#121E44"))
                .setAudioSessionId(0)
                .build();
        // replace swaps out anything already in eqFrame, so one equalizer fragment is shown at a
        // time.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.eqFrame, equalizerFragment)
                .commit();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saving on each stop keeps the stored JSON in step with the shared model whenever the
        // screen leaves view, not only when it is destroyed.
        saveEqualizerSettings();
    }

    @Override
    protected void onPause() {
      // Any exception from pause is swallowed, so super.onPause is still reached.
      try { mediaPlayer.pause();}catch (Exception e){}
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player lives as long as the screen, so its native player and session go with it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    private void saveEqualizerSettings() {
        // With no model nothing is written, so the JSON from an earlier save stays in place.
        if (SettingsEqualizer.equalizerModel != null) {
            // Save equalizer settings to shared preferences
            EqualizerSettings settings = new EqualizerSettings();
            settings.bassStrength = SettingsEqualizer.equalizerModel.getBassStrength();
            settings.presetPos = SettingsEqualizer.equalizerModel.getPresetPos();
            settings.reverbPreset = SettingsEqualizer.equalizerModel.getReverbPreset();
            settings.seekbarpos = SettingsEqualizer.equalizerModel.getSeekbarpos();

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            Gson gson = new Gson();
            // apply writes in the background, so onStop does not wait on disk.
            preferences.edit().putString(PREF_KEY, gson.toJson(settings)).apply();
        }
    }

    private void loadEqualizerSettings() {
        // Load equalizer settings from shared preferences
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        // When nothing is stored, the default "{}" parses to an EqualizerSettings whose fields
        // keep the defaults that class declares, and the model below is filled from those.
        EqualizerSettings settings = gson.fromJson(preferences.getString(PREF_KEY, "{}"), EqualizerSettings.class);

        EqualizerModel model = new EqualizerModel();
        model.setBassStrength(settings.bassStrength);
        model.setPresetPos(settings.presetPos);
        model.setReverbPreset(settings.reverbPreset);
        model.setSeekbarpos(settings.seekbarpos);
        // Both flags are set on every load, whether a stored entry existed or not.
        SettingsEqualizer.isEqualizerEnabled = true;
        SettingsEqualizer.isEqualizerReloaded = true;
        // Apply these settings to the SettingsEqualizer class
        SettingsEqualizer.bassStrength = settings.bassStrength;
        SettingsEqualizer.presetPos = settings.presetPos;
        SettingsEqualizer.reverbPreset = settings.reverbPreset;
        SettingsEqualizer.seekbarpos = settings.seekbarpos;
        // The model is published last, after the separate static fields hold the same values, so
        // readers of equalizerModel see it fully filled.
        SettingsEqualizer.equalizerModel = model;

    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            new Handler().postDelayed(new Runnable() {
                                          @Override
                                          public void run() {

                                          }
                                      },
                    2000);
        } catch (Exception e) {
        }
        // A banner is requested on every resume, not only the first.
        AdMobConsent();
    }

    private void AdMobConsent() {
        LoadBannerAd();
    }

    private void LoadBannerAd() {
        AdNetworkClass.ShowBannerAd(EquilzerSettingActivity.this, findViewById(R.id.ad_layout));
    }


    private void LoadInterstitialAd() {
        interstitialAdManager = new MyInterstitialAdsManager(EquilzerSettingActivity.this) {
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
        Log.e("checkvalue:",""+pref.getBooleanValue(EquilzerSettingActivity.this,"equelizer_onback"));
        // The flag is read twice from Pref, once for the log line and once for the branch. When
        // true and the manager exists, the interstitial is shown and the screen is also popped at
        // once; a successful ad later calls BackScreen as well.
        if (pref.getBooleanValue(EquilzerSettingActivity.this,"equelizer_onback")){
            if (interstitialAdManager != null) {
                interstitialAdManager.ShowInterstitialAd(EquilzerSettingActivity.this);
            } else {
                BackScreen();
            }
            super.onBackPressed();
            overridePendingTransition(0, 0);
        }else {
            super.onBackPressed();
            overridePendingTransition(0, 0);
        }

    }

    /**
     * Sets is_show_open_ad before finishing, then turns off the exit animation just as the back
     * paths do.
     */
    private void BackScreen() {
        eu_consent_Helper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

}
