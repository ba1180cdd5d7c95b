/*
 * A five-band equalizer screen that keeps each band on a 0..100 scale in steps of 10, shares those
 * values with the notification through static fields of NotifyActivity and SettingsEqualizer, and
 * applies them to an Equalizer bound to the sample player's audio session. onCreate must build the
 * effects in initAudio before the seekbar array, bands, presets, chart, effect controls and
 * volume, because those read mEqualizer, bands, maxLevel and seekBars. Every band change from a
 * seekbar, a preset, a broadcast or onResume ends in setBand, which stores the value, applies it
 * and redraws the chart. The receiver is registered only between onResume and onPause, and
 * onDestroy releases the player and the three effects.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.equelizer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.db.chart.model.LineSet;
import com.db.chart.view.AxisController;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.nornedex.notificationtool.cp.AdNetworkClass;
import com.nornedex.notificationtool.cp.MyInterstitialAdsManager;
import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.databinding.ActivityNewEqualizerBinding;
import com.nornedex.notificationtool.cp.equllizer.EqualizerFragment;
import com.nornedex.notificationtool.cp.equllizer.SettingsEqualizer;
import com.nornedex.notificationtool.cp.eu_consent_Helper;
import com.nornedex.notificationtool.cp.preference.Pref;
import com.nornedex.notificationtool.cp.ui.main.MainActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.NotifyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The equalizer screen. Its five bands show the 0..100 values the notification steps
 * (NotifyActivity.value_*, SettingsEqualizer.seekbarpos) and apply them to an Equalizer as the
 * receiver does. Bass boost, virtualizer and music volume have their own controls, and the bundled
 * sample plays through the screen's audio session.
 */
public class NewEqualizerActivity extends AppCompatActivity {

    /**
     * Action the update receiver listens for; on API 33 and later it is registered as not
     * exported, so broadcasts from other apps do not reach it.
     */
    public static final String ACTION_UPDATE_EQUALIZER = "com.nornedex.notificationtool.UPDATE_EQUALIZER";
    /**
     * Fallback labels, used for a band when the Equalizer is missing, has fewer than five bands,
     * or reports no centre frequency for that band.
     */
    private static final int[] DEFAULT_FREQUENCIES = {60, 230, 910, 3600, 14000};
    /**
     * Intent extra keys in band order, matching currentValues(); an extra missing from a broadcast
     * keeps that band's current value.
     */
    private static final String[] VALUE_EXTRAS = {"value_60hdz", "value_230hdz", "value_910hdz",
            "value_3600hdz", "value_14000hdz"};

    ActivityNewEqualizerBinding binding;
    public Equalizer mEqualizer;
    BassBoost bassBoost;
    Virtualizer virtualizer;
    MediaPlayer mediaPlayer;
    AudioManager audioManager;
    VerticalSeekBar[] seekBars;
    /**
     * Stays 0 if the Equalizer could not be built, which makes setBand and the preset loop skip
     * the Equalizer while values and chart still update.
     */
    short bands = 0;
    /** Highest band level in millibels; a band value of 0..100 is that share of it. */
    short maxLevel = 0;
    LineSet lineSet;
    /**
     * Chart values indexed by band; updateChart hands the chart a clone, so the chart never holds
     * this array itself.
     */
    final float[] chartValues = new float[5];
    Pref pref;
    MyInterstitialAdsManager interstitialAdManager;

    /**
     * Follows the notification's steps while the screen is shown. Moving a seekbar runs its
     * listener, which stores and applies the value.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Current values serve as defaults, so a broadcast carrying only one band leaves the
            // other four bars where they are.
            int[] current = currentValues();
            for (int i = 0; i < 5; i++) {
                seekBars[i].setProgress(intent.getIntExtra(VALUE_EXTRAS[i], current[i]));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewEqualizerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pref = new Pref();
        LoadInterstitialAd();
        // Needed before initVolume reads and sets the music stream volume.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        binding.title.pageTitle.setText(getText(R.string.equalizer_title));
        binding.title.back.setOnClickListener(v -> onBackPressed());
        binding.title.settings.setVisibility(View.VISIBLE);
        binding.title.settings.setOnClickListener(v ->
                startActivity(new Intent(this, EquilzerSettingActivity.class)));

        // Must run before initBands and initPresets, which read mEqualizer, bands and maxLevel.
        initAudio();
        // Built before initBands; the receiver and onResume index this array by band.
        seekBars = new VerticalSeekBar[]{binding.mySeekBar0, binding.mySeekBar1, binding.mySeekBar2,
                binding.mySeekBar3, binding.mySeekBar4};
        // The setBand calls made here reach updateChart while lineSet is still null, so they only
        // fill chartValues, and initChart then draws from those values.
        initBands();
        initPresets();
        initChart();
        initEffectControls();
        initVolume();

        // The player is null if it could not be created; play resumes from where stopSample left
        // it, which is the start.
        binding.playButton.setOnClickListener(v -> {
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        });
        binding.stopButton.setOnClickListener(v -> stopSample());
    }

    /**
     * The sample's player gives the audio session the effects are bound to. Without it the
     * effects attach to the output mix (session 0), as NotifyActivity's equalizer does.
     */
    private void initAudio() {
        try {
            // create can fail by returning null as well as by throwing, so both cases are handled.
            mediaPlayer = MediaPlayer.create(this, R.raw.lenka);
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(true);
            }
        } catch (Exception e) {
            Log.e("Equalizer", "Error creating player: " + e.getMessage());
        }
        // Session 0 attaches the effects to the output mix when there is no player.
        int audioSessionId = mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
        try {
            // A failure here leaves mEqualizer null and both bands and maxLevel at 0.
            mEqualizer = new Equalizer(0, audioSessionId);
            // The shared enabled flag keeps this Equalizer in step with the notification's switch
            // state.
            mEqualizer.setEnabled(SettingsEqualizer.isEqualizerEnabled);
            bands = mEqualizer.getNumberOfBands();
            // getBandLevelRange returns the minimum and the maximum; only the maximum is used for
            // the 0..100 conversion.
            maxLevel = mEqualizer.getBandLevelRange()[1];
        } catch (Exception e) {
            Log.e("Equalizer", "Error initializing Equalizer: " + e.getMessage());
        }
        try {
            bassBoost = new BassBoost(0, audioSessionId);
        } catch (Exception e) {
            Log.e("Equalizer", "Error initializing BassBoost: " + e.getMessage());
        }
        try {
            virtualizer = new Virtualizer(0, audioSessionId);
        } catch (Exception e) {
            Log.e("Equalizer", "Error initializing Virtualizer: " + e.getMessage());
        }
    }

    /**
     * Read fresh on each call, because the notification may change these static fields at any
     * time.
     */
    private int[] currentValues() {
        return new int[]{NotifyActivity.value_60hdz, NotifyActivity.value_230hdz,
                NotifyActivity.value_910hdz, NotifyActivity.value_3600hdz, NotifyActivity.value_14000hdz};
    }

    private void initBands() {
        TextView[] labels = {binding.centerFreq0, binding.centerFreq1, binding.centerFreq2,
                binding.centerFreq3, binding.centerFreq4};
        int[] values = currentValues();
        for (int i = 0; i < 5; i++) {
            int hz = DEFAULT_FREQUENCIES[i];
            try {
                // getCenterFreq reports milliHertz, so 60000 becomes a 60 Hz label.
                if (mEqualizer != null && i < bands && mEqualizer.getCenterFreq((short) i) > 0) {
                    hz = mEqualizer.getCenterFreq((short) i) / 1000;
                }
            } catch (Exception e) {
                Log.e("Equalizer", "Error reading band " + i + ": " + e.getMessage());
            }
            labels[i].setText(EqualizerFragment.frequencyLabel(hz));
            chartValues[i] = values[i];
            // The maximum is set before the progress, so a stored value up to 100 fits the bar.
            seekBars[i].setMax(100);
            seekBars[i].setProgress(values[i]);
            // Applied here directly, because the listener is attached only after setProgress has
            // run.
            setBand(i, values[i]);
            final int band = i;
            seekBars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The notification steps by 10, so the bar keeps to the same steps.
                    int value = Math.round(progress / 10f) * 10;
                    // Off-step progress is snapped and the method returns: 37 gives round(3.7) =
                    // 4, so 40; setProgress(40) runs this listener again, which then stores 40. 35
                    // rounds up to 40 as well.
                    if (value != progress) {
                        seekBar.setProgress(value);
                        return;
                    }
                    setBand(band, value);
                    // Only user drags reset the spinner to Custom; preset and broadcast changes
                    // come through setProgress with fromUser false. Selecting position 0 is
                    // ignored by onItemSelected.
                    if (fromUser && binding.spinner.getSelectedItemPosition() != 0) {
                        binding.spinner.setSelection(0);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
        // The switch is set before its listener is attached, so restoring the state does not run
        // the listener.
        boolean enabled = SettingsEqualizer.isEqualizerEnabled;
        binding.switchEnable.setChecked(enabled);
        setBandsEnabled(enabled);
        binding.switchEnable.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SettingsEqualizer.isEqualizerEnabled = isChecked;
            try {
                if (mEqualizer != null) {
                    mEqualizer.setEnabled(isChecked);
                }
            } catch (Exception e) {
                Log.e("Equalizer", "Error enabling Equalizer: " + e.getMessage());
            }
            setBandsEnabled(isChecked);
        });
    }

    /**
     * The spinner is disabled with the bars, so a preset cannot move bars the user cannot touch.
     */
    private void setBandsEnabled(boolean enabled) {
        for (VerticalSeekBar seekBar : seekBars) {
            seekBar.setEnabled(enabled);
        }
        binding.spinner.setEnabled(enabled);
    }

    /**
     * Stores a band value where the notification reads it and applies it to the Equalizer the way
     * EnalyzerNotificationReceiver does.
     */
    private void setBand(int band, int value) {
        switch (band) {
            case 0:
                NotifyActivity.value_60hdz = value;
                break;
            case 1:
                NotifyActivity.value_230hdz = value;
                break;
            case 2:
                NotifyActivity.value_910hdz = value;
                break;
            case 3:
                NotifyActivity.value_3600hdz = value;
                break;
            case 4:
                NotifyActivity.value_14000hdz = value;
                break;
        }
        // SettingsEqualizer.seekbarpos keeps a second copy of the same value, indexed by band.
        SettingsEqualizer.seekbarpos[band] = value;
        // Devices with fewer than five bands keep the extra values in the fields and chart without
        // touching the Equalizer.
        if (mEqualizer != null && band < bands) {
            try {
                // The 0..100 value is converted to millibels by SettingsEqualizer.level with the
                // maximum band level.
                mEqualizer.setBandLevel((short) band, SettingsEqualizer.level(value, maxLevel));
            } catch (Exception e) {
                Log.e("Equalizer", "Error setting band " + band + ": " + e.getMessage());
            }
        }
        chartValues[band] = value;
        updateChart();
    }

    private void initPresets() {
        List<String> presets = new ArrayList<>();
        // Position 0 is Custom, so preset i sits at spinner position i + 1, and onItemSelected
        // subtracts 1.
        presets.add("Custom");
        try {
            if (mEqualizer != null) {
                for (short i = 0; i < mEqualizer.getNumberOfPresets(); i++) {
                    presets.add(mEqualizer.getPresetName(i));
                }
            }
        } catch (Exception e) {
            Log.e("Equalizer", "Error reading presets: " + e.getMessage());
        }
        binding.spinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, presets));
        binding.spinnerDropdownIcon.setOnClickListener(v -> binding.spinner.performClick());
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Custom, and a screen without an Equalizer, leave the bands as they are.
                if (position == 0 || mEqualizer == null) {
                    return;
                }
                try {
                    mEqualizer.usePreset((short) (position - 1));
                    // Preset levels are put on the bands' 0..100 steps, so bands, notification and
                    // Equalizer keep one state.
                    for (int i = 0; i < bands && i < 5; i++) {
                        // The preset level is converted back to 0..100 and clamped before rounding
                        // to a step of 10: 47 gives round(4.7) = 5, so 50.
                        int level = Math.max(0, Math.min(100, SettingsEqualizer.value(mEqualizer.getBandLevel((short) i), maxLevel)));
                        int value = Math.round(level / 10f) * 10;
                        // setBand is also called directly, because setProgress does not run the
                        // listener when the bar already shows that value.
                        seekBars[i].setProgress(value);
                        setBand(i, value);
                    }
                } catch (Exception e) {
                    Log.e("Equalizer", "Error using preset: " + e.getMessage());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initChart() {
        // The band labels under the bars name the frequencies, so the chart shows none.
        lineSet = new LineSet(new String[]{"", "", "", "", ""}, chartValues.clone());
        lineSet.setColor(Color.parseColor("#121E44"));
        lineSet.setThickness(4f);
        lineSet.setSmooth(true);
        binding.lineChart.addData(lineSet);
        // The y axis runs 0..100 in steps of 20, the same range as the bands.
        binding.lineChart.setAxisBorderValues(0, 100, 20);
        binding.lineChart.setXLabels(AxisController.LabelPosition.NONE);
        binding.lineChart.setXAxis(false);
        binding.lineChart.setYAxis(false);
        binding.lineChart.show();
    }

    private void updateChart() {
        // Null until initChart has run, which is the case for the setBand calls made from
        // initBands.
        if (lineSet == null) {
            return;
        }
        // Set 0 is the only line set added, so it is the one replaced.
        binding.lineChart.updateValues(0, chartValues.clone());
        binding.lineChart.notifyDataUpdate();
    }

    private void initEffectControls() {
        binding.bassSeekBar.setOnProgressChangedListener(progress -> {
            try {
                if (bassBoost != null && bassBoost.getStrengthSupported()) {
                    // Seekbar progress is scaled by 10 before setStrength: progress 50 gives
                    // strength 500.
                    bassBoost.setStrength((short) (progress * 10));
                }
            } catch (Exception e) {
                Log.e("Equalizer", "Error setting bass: " + e.getMessage());
            }
        });
        binding.virtualSeekBar.setOnProgressChangedListener(progress -> {
            try {
                if (virtualizer != null && virtualizer.getStrengthSupported()) {
                    virtualizer.setStrength((short) (progress * 10));
                }
            } catch (Exception e) {
                Log.e("Equalizer", "Error setting virtualizer: " + e.getMessage());
            }
        });
        // Initial switch states are applied before the listeners are attached, so the effects
        // start matching the switches.
        setBassEnabled(binding.bassSwitch.isChecked());
        setVirtualizerEnabled(binding.virtualSwitch.isChecked());
        binding.bassSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> setBassEnabled(isChecked));
        binding.virtualSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> setVirtualizerEnabled(isChecked));
    }

    private void setBassEnabled(boolean enabled) {
        binding.bassSeekBar.setEnabled(enabled);
        try {
            if (bassBoost != null) {
                bassBoost.setEnabled(enabled);
                if (enabled && bassBoost.getStrengthSupported()) {
                    // The strength is set again from the seekbar when the effect is turned on,
                    // since the bar is disabled while it is off.
                    bassBoost.setStrength((short) (binding.bassSeekBar.getProgress() * 10));
                }
            }
        } catch (Exception e) {
            Log.e("Equalizer", "Error enabling bass: " + e.getMessage());
        }
    }

    private void setVirtualizerEnabled(boolean enabled) {
        binding.virtualSeekBar.setEnabled(enabled);
        try {
            if (virtualizer != null) {
                virtualizer.setEnabled(enabled);
                if (enabled && virtualizer.getStrengthSupported()) {
                    virtualizer.setStrength((short) (binding.virtualSeekBar.getProgress() * 10));
                }
            }
        } catch (Exception e) {
            Log.e("Equalizer", "Error enabling virtualizer: " + e.getMessage());
        }
    }

    private void initVolume() {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The seekbar range becomes the stream's own volume steps, so progress is used directly as
        // the volume index.
        binding.volSeekBar.setMaxProgress(max);
        binding.volSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        showVolume(binding.volSeekBar.getProgress());
        binding.volSeekBar.setOnProgressChangedListener(progress -> {
            // Flags 0 change the volume without showing the system volume UI.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            showVolume(progress);
        });
        binding.volSeekBar.setEnabled(binding.volSwitch.isChecked());
        binding.volSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                binding.volSeekBar.setEnabled(isChecked));
    }

    private void showVolume(int volume) {
        // At least 1 to avoid division by zero; integer division gives 7 of 15 as 700 / 15 = 46,
        // shown as "46%".
        int max = Math.max(1, binding.volSeekBar.getMaxProgress());
        binding.volTextView.setText(volume * 100 / max + "%");
    }

    private void stopSample() {
        // Pause and seek to 0 stop the sample while keeping the player prepared, so play can start
        // it again without a new prepare.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so onBackPressed reads the "newintentpass" extra of the latest launch.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The notification may have stepped the bands while the screen was away.
        int[] values = currentValues();
        for (int i = 0; i < 5; i++) {
            seekBars[i].setProgress(values[i]);
        }
        // Registered here and unregistered in onPause, so the receiver only moves bars while the
        // screen is shown.
        IntentFilter filter = new IntentFilter(ACTION_UPDATE_EQUALIZER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(updateReceiver, filter);
        }
        AdNetworkClass.ShowBannerAd(this, findViewById(R.id.ad_layout));
    }

    @Override
    protected void onPause() {
        // Must pair with the registration in onResume; unregistering a receiver that is not
        // registered throws.
        unregisterReceiver(updateReceiver);
        stopSample();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released objects are set to null so the null checks elsewhere skip them.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mEqualizer != null) {
            mEqualizer.release();
            mEqualizer = null;
        }
        if (bassBoost != null) {
            bassBoost.release();
            bassBoost = null;
        }
        if (virtualizer != null) {
            virtualizer.release();
            virtualizer = null;
        }
    }

    private void LoadInterstitialAd() {
        // A successful interstitial ends in BackScreen, which closes the screen.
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
        // Opened from the notification there may be nothing behind this screen, so back goes to
        // MainActivity, as on the calendar screen.
        if ("Equalizer".equals(getIntent().getStringExtra("newintentpass"))) {
            // The back stack is handled first, then MainActivity is started and this screen is
            // finished.
            super.onBackPressed();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (pref.getBooleanValue(this, "equelizer_onback")) {
            if (interstitialAdManager != null) {
                // Without an ad manager, BackScreen closes the screen directly.
                interstitialAdManager.ShowInterstitialAd(this);
            } else {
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
        // Sets the shared eu_consent_Helper flag before the screen finishes.
        eu_consent_Helper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
