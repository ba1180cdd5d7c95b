/*
 * Shows equalizer controls for one audio session and keeps three audio effects (Equalizer,
 * BassBoost, PresetReverb) in step with the static SettingsEqualizer state. onCreate opens the
 * effects on the session id that Builder put in the arguments. It then either pushes restored
 * settings into the effects or seeds the settings from them, and copies the result into the shared
 * EqualizerModel. onCreateView builds every view in code from those settings, and initListeners
 * runs last, so setting the first progress and selection values does not reach the handlers. Each
 * handler writes the static settings, re-syncs the model and then applies the value to the effect;
 * onDestroy releases the effects.
 */
package com.nornedex.notificationtool.cp.equllizer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nornedex.notificationtool.cp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Equalizer controls for one audio session: five bands (0..100, applied as that share of the
 * highest band level, the way the notification receiver applies them), a preset, bass boost and
 * reverb. Every change is written to SettingsEqualizer and its model, which EquilzerSettingActivity
 * saves.
 */
public class EqualizerFragment extends Fragment {

    /**
     * Argument keys that build writes and onCreate reads back, so the two must stay identical.
     */
    private static final String ARG_ACCENT_COLOR = "accent_color";
    private static final String ARG_AUDIO_SESSION_ID = "audio_session_id";
    /**
     * Centre frequencies of the notification's five bands, used when the effect reports none.
     */
    private static final int[] DEFAULT_FREQUENCIES = {60, 230, 910, 3600, 14000};
    /**
     * The position in this list is passed straight to PresetReverb.setPreset, so the order must
     * match the effect's preset numbers, from none at 0 to plate at 6.
     */
    private static final String[] REVERB_NAMES = {"None", "Small room", "Medium room", "Large room",
            "Medium hall", "Large hall", "Plate"};

    /**
     * These defaults stand when the fragment has no arguments; the effects are opened on whatever
     * session id this holds.
     */
    private int accentColor = Color.BLACK;
    private int audioSessionId = 0;
    private Equalizer equalizer;
    /** Highest band level in millibels. */
    private short maxLevel = 0;
    private BassBoost bassBoost;
    private PresetReverb presetReverb;
    /**
     * Filled in onCreateView, so setControlsEnabled and initListeners can run only after the view
     * is built.
     */
    private final SeekBar[] seekBars = new SeekBar[5];
    private Spinner presetSpinner;
    private Spinner reverbSpinner;
    private AnalogController bassController;
    private Switch enableSwitch;

    /**
     * The way to create the fragment, so the colour and session id travel as arguments.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Values held here reach the fragment only through the Bundle that build sets, which the
     * fragment reads in onCreate.
     */
    public static class Builder {
        private int accentColor = Color.BLACK;
        private int audioSessionId = 0;

        public Builder setAccentColor(int accentColor) {
            this.accentColor = accentColor;
            return this;
        }

        public Builder setAudioSessionId(int audioSessionId) {
            this.audioSessionId = audioSessionId;
            return this;
        }

        /**
         * Arguments set here are kept by the fragment framework when it recreates the fragment,
         * unlike constructor parameters.
         */
        public EqualizerFragment build() {
            EqualizerFragment fragment = new EqualizerFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_ACCENT_COLOR, accentColor);
            args.putInt(ARG_AUDIO_SESSION_ID, audioSessionId);
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * "60 Hz", "3.6 kHz", "14 kHz".
     */
    public static String frequencyLabel(int hz) {
        // Values under 1000 print as they are, for example 230 gives "230 Hz".
        if (hz < 1000) {
            return hz + " Hz";
        }
        // Whole thousands print as an integer (14000 gives "14 kHz"); other values use float
        // division (3600 gives 3.6f, so "3.6 kHz").
        return (hz % 1000 == 0 ? String.valueOf(hz / 1000) : String.valueOf(hz / 1000f)) + " kHz";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field defaults stand.
        if (getArguments() != null) {
            accentColor = getArguments().getInt(ARG_ACCENT_COLOR, accentColor);
            audioSessionId = getArguments().getInt(ARG_AUDIO_SESSION_ID, audioSessionId);
        }
        // Priority 0 on the chosen session. If creation fails, equalizer stays null and maxLevel
        // stays 0, and later uses check for the null.
        try {
            equalizer = new Equalizer(0, audioSessionId);
            // Index 1 is the top of the band level range in millibels. level and value scale
            // against it: with 1500 mB, a value of 50 becomes 750 mB.
            maxLevel = equalizer.getBandLevelRange()[1];
        } catch (Exception e) {
            Log.e("Equalizer", "Error initializing Equalizer: " + e.getMessage());
        }
        try {
            bassBoost = new BassBoost(0, audioSessionId);
        } catch (Exception e) {
            Log.e("Equalizer", "Error initializing BassBoost: " + e.getMessage());
        }
        try {
            presetReverb = new PresetReverb(0, audioSessionId);
        } catch (Exception e) {
            Log.e("Equalizer", "Error initializing PresetReverb: " + e.getMessage());
        }
        // Grows a missing or short array to five entries and keeps any existing values, because
        // the code below indexes bands 0 to 4 directly. A longer array is left as it is.
        if (SettingsEqualizer.seekbarpos == null || SettingsEqualizer.seekbarpos.length < 5) {
            int[] pos = new int[5];
            if (SettingsEqualizer.seekbarpos != null) {
                System.arraycopy(SettingsEqualizer.seekbarpos, 0, pos, 0, SettingsEqualizer.seekbarpos.length);
            }
            SettingsEqualizer.seekbarpos = pos;
        }
        // The effects take the shared on/off flag before any values are applied or read.
        setEffectsEnabled(SettingsEqualizer.isEqualizerEnabled);
        // Restored settings take precedence over the effects. Without them, the settings are
        // seeded from what the effects hold now.
        if (SettingsEqualizer.isEqualizerReloaded) {
            applySettings();
        } else {
            readEffects();
        }
        // syncModel dereferences the model, so it must exist before the call below.
        if (SettingsEqualizer.equalizerModel == null) {
            SettingsEqualizer.equalizerModel = new EqualizerModel();
        }
        // setSeekbarpos stores the same array object, so later element writes to
        // SettingsEqualizer.seekbarpos also show in the model.
        syncModel();
    }

    /**
     * Restored values go to the effects. The bands hold the values left by any preset, so the
     * preset itself is not applied again.
     */
    private void applySettings() {
        // All five stored values can be passed, because setBandLevel skips bands the effect does
        // not have.
        for (int i = 0; i < 5; i++) {
            setBandLevel(i, SettingsEqualizer.seekbarpos[i]);
        }
        try {
            // -1 marks an unset value for both, so nothing saved means the effects keep their own
            // strength and preset.
            if (bassBoost != null && SettingsEqualizer.bassStrength >= 0) {
                bassBoost.setStrength(SettingsEqualizer.bassStrength);
            }
            if (presetReverb != null && SettingsEqualizer.reverbPreset >= 0) {
                presetReverb.setPreset(SettingsEqualizer.reverbPreset);
            }
        } catch (Exception e) {
            Log.e("Equalizer", "Error applying settings: " + e.getMessage());
        }
    }

    /**
     * Without saved settings the controls start from what the effects hold now.
     */
    private void readEffects() {
        try {
            if (equalizer != null) {
                // Bands past the effect's count keep their stored values. value turns millibels
                // back into a share: 750 of 1500 gives 50. clamp raises cuts (negative levels) to
                // 0 and caps at 100.
                for (int i = 0; i < Math.min(5, equalizer.getNumberOfBands()); i++) {
                    SettingsEqualizer.seekbarpos[i] = clamp(SettingsEqualizer.value(equalizer.getBandLevel((short) i), maxLevel));
                }
            }
            if (bassBoost != null) {
                // Stored as the rounded strength; onCreateView divides it by 10 for the knob.
                SettingsEqualizer.bassStrength = bassBoost.getRoundedStrength();
            }
            if (presetReverb != null) {
                SettingsEqualizer.reverbPreset = presetReverb.getPreset();
            }
        } catch (Exception e) {
            Log.e("Equalizer", "Error reading effects: " + e.getMessage());
        }
    }

    /**
     * Copies the static values into the shared model after every change, so the model matches the
     * screen. isEqualizerEnabled is not part of the model.
     */
    private void syncModel() {
        EqualizerModel model = SettingsEqualizer.equalizerModel;
        model.setBassStrength(SettingsEqualizer.bassStrength);
        model.setPresetPos(SettingsEqualizer.presetPos);
        model.setReverbPreset(SettingsEqualizer.reverbPreset);
        model.setSeekbarpos(SettingsEqualizer.seekbarpos);
    }

    /**
     * Keeps band values on the 0..100 scale of the seek bars, for example -20 gives 0 and 130
     * gives 100.
     */
    private static int clamp(int level) {
        return Math.max(0, Math.min(100, level));
    }

    /**
     * Returns 0 when there is no equalizer or the query throws, which makes setBandLevel and the
     * label loop skip every effect call.
     */
    private int bandCount() {
        try {
            return equalizer == null ? 0 : equalizer.getNumberOfBands();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * level converts the 0..100 value to millibels: 20 with maxLevel 1500 gives 300 mB. A band
     * past the effect's count is skipped without a log.
     */
    private void setBandLevel(int band, int value) {
        if (equalizer != null && band < bandCount()) {
            try {
                equalizer.setBandLevel((short) band, SettingsEqualizer.level(value, maxLevel));
            } catch (Exception e) {
                Log.e("Equalizer", "Error setting band " + band + ": " + e.getMessage());
            }
        }
    }

    /**
     * Null effects are skipped, so a session where some effects failed to open can still toggle
     * the others.
     */
    private void setEffectsEnabled(boolean enabled) {
        try {
            if (equalizer != null) equalizer.setEnabled(enabled);
            if (bassBoost != null) bassBoost.setEnabled(enabled);
            if (presetReverb != null) presetReverb.setEnabled(enabled);
        } catch (Exception e) {
            Log.e("Equalizer", "Error enabling effects: " + e.getMessage());
        }
    }

    /**
     * The stored value is kept and synced first, so it survives even when the effect is missing or
     * rejects the level.
     */
    private void onBandChanged(int band, int value) {
        SettingsEqualizer.seekbarpos[band] = value;
        syncModel();
        setBandLevel(band, value);
    }

    /**
     * Converts dp to pixels for this screen's density, for example 16 dp at density 2.0 gives 32
     * px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private TextView heading(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(accentColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setPadding(0, dp(12), 0, dp(4));
        return tv;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // One vertical column inside a scroll view: the on/off switch, the preset spinner, five
        // band rows, the bass knob and the reverb spinner.
        ScrollView scrollView = new ScrollView(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(16), dp(8), dp(16), dp(16));
        // A light panel, so that the accent colour reads on any screen background.
        root.setBackgroundColor(Color.parseColor("#FFE3E8F2"));
        scrollView.addView(root);
        ColorStateList tint = ColorStateList.valueOf(accentColor);

        enableSwitch = new Switch(context);
        enableSwitch.setText("Equalizer");
        enableSwitch.setTextColor(accentColor);
        enableSwitch.setChecked(SettingsEqualizer.isEqualizerEnabled);
        root.addView(enableSwitch);

        root.addView(heading(context, "Preset"));
        // Custom sits at position 0, so an Equalizer preset index is the spinner position minus
        // one, as onItemSelected uses it.
        List<String> presets = new ArrayList<>();
        presets.add("Custom");
        try {
            if (equalizer != null) {
                for (short i = 0; i < equalizer.getNumberOfPresets(); i++) {
                    presets.add(equalizer.getPresetName(i));
                }
            }
        } catch (Exception e) {
            Log.e("Equalizer", "Error reading presets: " + e.getMessage());
        }
        presetSpinner = new Spinner(context);
        presetSpinner.setAdapter(new ArrayAdapter<>(context, R.layout.spinner_item, presets));
        // A stored position past the end of this list falls back to Custom and is synced at once.
        if (SettingsEqualizer.presetPos >= presets.size()) {
            SettingsEqualizer.presetPos = 0;
            syncModel();
        }
        // Passing false avoids animation. The listener is attached only in initListeners.
        presetSpinner.setSelection(SettingsEqualizer.presetPos, false);
        root.addView(presetSpinner);

        root.addView(heading(context, "Bands"));
        int bands = bandCount();
        // Five rows are always built, whatever the effect reports. Rows beyond its bands still
        // store values but change no effect.
        for (int i = 0; i < 5; i++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView label = new TextView(context);
            int hz = DEFAULT_FREQUENCIES[i];
            try {
                if (i < bands) {
                    // getCenterFreq reports milliHertz, so dividing by 1000 gives Hz: 60000 gives
                    // 60.
                    hz = equalizer.getCenterFreq((short) i) / 1000;
                }
            } catch (Exception e) {
                Log.e("Equalizer", "Error reading band " + i + ": " + e.getMessage());
            }
            // A zero or negative result falls back to the default centre frequency for that row.
            label.setText(frequencyLabel(hz > 0 ? hz : DEFAULT_FREQUENCIES[i]));
            label.setTextColor(accentColor);
            // A fixed label width keeps all five seek bars starting at the same x; weight 1 below
            // lets each bar fill the rest of its row.
            row.addView(label, new LinearLayout.LayoutParams(dp(72), ViewGroup.LayoutParams.WRAP_CONTENT));
            SeekBar seekBar = new SeekBar(context);
            seekBar.setMax(100);
            seekBar.setProgress(SettingsEqualizer.seekbarpos[i]);
            seekBar.setProgressTintList(tint);
            seekBar.setThumbTintList(tint);
            row.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            seekBars[i] = seekBar;
            root.addView(row);
        }

        root.addView(heading(context, "Bass boost"));
        bassController = new AnalogController(context);
        bassController.setLineColor(accentColor);
        // Strength 0..1000 is divided by 10 for the knob, for example 650 gives 65, shown as
        // "65%". Unset -1 is lifted to 0 first.
        bassController.setProgress(Math.max(0, SettingsEqualizer.bassStrength) / 10);
        bassController.setLabel(bassController.getProgress() + "%");
        LinearLayout.LayoutParams knobParams = new LinearLayout.LayoutParams(dp(120), dp(120));
        knobParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(bassController, knobParams);

        root.addView(heading(context, "Reverb"));
        reverbSpinner = new Spinner(context);
        reverbSpinner.setAdapter(new ArrayAdapter<>(context, R.layout.spinner_item, REVERB_NAMES));
        // Clamped into the list, so an unset -1 selects "None" at 0.
        reverbSpinner.setSelection(Math.max(0, Math.min(REVERB_NAMES.length - 1, SettingsEqualizer.reverbPreset)), false);
        root.addView(reverbSpinner);

        // Needs every control created above. Listeners are attached only after the first values
        // are set.
        setControlsEnabled(SettingsEqualizer.isEqualizerEnabled);
        initListeners();
        return scrollView;
    }

    /**
     * The switch itself is left enabled, so the user can turn the equalizer back on.
     */
    private void setControlsEnabled(boolean enabled) {
        presetSpinner.setEnabled(enabled);
        reverbSpinner.setEnabled(enabled);
        bassController.setEnabled(enabled);
        for (SeekBar seekBar : seekBars) {
            seekBar.setEnabled(enabled);
        }
    }

    private void initListeners() {
        // Changes the static flag, the effects and the controls. The flag is not copied into the
        // model.
        enableSwitch.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            SettingsEqualizer.isEqualizerEnabled = isChecked;
            setEffectsEnabled(isChecked);
            setControlsEnabled(isChecked);
        });

        for (int i = 0; i < 5; i++) {
            final int band = i;
            seekBars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Also runs when the preset handler calls setProgress. The fromUser check
                    // keeps those calls from sending the spinner back to Custom.
                    onBandChanged(band, progress);
                    if (fromUser && presetSpinner.getSelectedItemPosition() != 0) {
                        // A hand-set band no longer matches the chosen preset.
                        presetSpinner.setSelection(0);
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

        presetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignores a selection equal to the stored position, such as the spinner's own
                // first callback after layout.
                if (position == SettingsEqualizer.presetPos) {
                    return;
                }
                SettingsEqualizer.presetPos = position;
                // Choosing Custom (0) only records the position; the bands keep their current
                // values.
                if (position > 0 && equalizer != null) {
                    try {
                        // The effect now holds the preset's levels. They are read back, turned
                        // into 0..100 values and pushed into the bars, the settings and the
                        // effect.
                        equalizer.usePreset((short) (position - 1));
                        for (int i = 0; i < bandCount() && i < 5; i++) {
                            int value = clamp(SettingsEqualizer.value(equalizer.getBandLevel((short) i), maxLevel));
                            seekBars[i].setProgress(value);
                            onBandChanged(i, value);
                        }
                    } catch (Exception e) {
                        Log.e("Equalizer", "Error using preset: " + e.getMessage());
                    }
                }
                syncModel();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        bassController.setOnProgressChangedListener(progress -> {
            // Knob progress times 10 gives the BassBoost strength, for example 65 gives 650,
            // within the effect's 0..1000 range.
            short strength = (short) (progress * 10);
            SettingsEqualizer.bassStrength = strength;
            bassController.setLabel(progress + "%");
            syncModel();
            try {
                // The value is stored and shown even when the effect cannot set strength.
                if (bassBoost != null && bassBoost.getStrengthSupported()) {
                    bassBoost.setStrength(strength);
                }
            } catch (Exception e) {
                Log.e("Equalizer", "Error setting bass: " + e.getMessage());
            }
        });

        reverbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // An unset -1 compares as 0, so selecting "None" while unset changes nothing.
                if (position == Math.max(0, SettingsEqualizer.reverbPreset)) {
                    return;
                }
                // The spinner position is the PresetReverb preset number, given the order of
                // REVERB_NAMES.
                SettingsEqualizer.reverbPreset = (short) position;
                syncModel();
                try {
                    if (presetReverb != null) {
                        presetReverb.setPreset((short) position);
                    }
                } catch (Exception e) {
                    Log.e("Equalizer", "Error setting reverb: " + e.getMessage());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the effects' native resources. The fields are then nulled, so the null checks
        // elsewhere skip them.
        if (equalizer != null) equalizer.release();
        if (bassBoost != null) bassBoost.release();
        if (presetReverb != null) presetReverb.release();
        equalizer = null;
        bassBoost = null;
        presetReverb = null;
    }
}
