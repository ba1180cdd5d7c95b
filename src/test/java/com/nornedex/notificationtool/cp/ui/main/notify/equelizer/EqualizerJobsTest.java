package com.nornedex.notificationtool.cp.ui.main.notify.equelizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.equllizer.EqualizerSettings;
import com.nornedex.notificationtool.cp.equllizer.SettingsEqualizer;
import com.nornedex.notificationtool.cp.ui.main.notify.NotifyActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.equelizer.receiver.EnalyzerNotificationReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EqualizerJobsTest {

    private static final String UPDATE_EQUALIZER = "com.nornedex.notificationtool.UPDATE_EQUALIZER";
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        NotifyActivity.value_60hdz = 0;
        NotifyActivity.value_230hdz = 0;
        NotifyActivity.value_910hdz = 0;
        NotifyActivity.value_3600hdz = 0;
        NotifyActivity.value_14000hdz = 0;
        SettingsEqualizer.seekbarpos = new int[5];
        SettingsEqualizer.equalizerModel = null;
        SettingsEqualizer.isEqualizerEnabled = true;
        SettingsEqualizer.isEqualizerReloaded = false;
        // The host plays the bundled sample as a one-second clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The receiver's player gets no audio session, so it makes no Equalizer. */
    private void noEqualizerSession() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> player.setAudioSessionId(0));
    }

    private void press(String action) {
        Intent intent = new Intent(context, EnalyzerNotificationReceiver.class).setAction(action);
        new EnalyzerNotificationReceiver().onReceive(context, intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown(int id) {
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class))
                .getNotification(NotifyActivity.EQUALIZER_ID);
        assertNotNull(notification);
        View view = notification.contentView.apply(context, new FrameLayout(context));
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Intent lastUpdate() {
        Intent last = null;
        for (Intent intent : shadowOf((Application) context).getBroadcastIntents()) {
            if (UPDATE_EQUALIZER.equals(intent.getAction())) {
                last = intent;
            }
        }
        assertNotNull(last);
        return last;
    }

    @Test
    public void notificationPlusAndMinusStepABand() {
        noEqualizerSession();
        NotifyActivity.value_60hdz = 40;
        NotifyActivity.value_3600hdz = 70;

        press("plus_60hdz");
        assertEquals(50, NotifyActivity.value_60hdz);
        assertEquals("50", shown(R.id.dencity_60hdz));
        assertEquals(50, SettingsEqualizer.seekbarpos[0]);
        assertEquals(50, lastUpdate().getIntExtra("value_60hdz", -1));

        press("minus_3600hdz");
        assertEquals(60, NotifyActivity.value_3600hdz);
        assertEquals("60", shown(R.id.dencity_3600hdz));
        assertEquals("50", shown(R.id.dencity_60hdz));
        assertEquals(60, SettingsEqualizer.seekbarpos[3]);
        assertEquals(60, lastUpdate().getIntExtra("value_3600hdz", -1));
    }

    @Test
    public void plusStopsAt100() {
        NotifyActivity.value_910hdz = 90;
        press("plus_910hdz");
        press("plus_910hdz");
        assertEquals(100, NotifyActivity.value_910hdz);
        assertEquals("100", shown(R.id.dencity_910hdz));
        assertEquals(100, SettingsEqualizer.seekbarpos[2]);
    }

    @Test
    public void minusStopsAt0() {
        NotifyActivity.value_230hdz = 10;
        press("minus_230hdz");
        press("minus_230hdz");
        assertEquals(0, NotifyActivity.value_230hdz);
        assertEquals("0", shown(R.id.dencity_230hdz));
        assertEquals(0, SettingsEqualizer.seekbarpos[1]);
    }

    @Test
    public void screenSeekbarSetsBandAndFollowsNotification() {
        NotifyActivity.value_230hdz = 20;
        NewEqualizerActivity activity = Robolectric.buildActivity(NewEqualizerActivity.class).setup().get();
        assertEquals(20, activity.binding.mySeekBar1.getProgress());

        activity.binding.mySeekBar1.setProgress(70);
        assertEquals(70, NotifyActivity.value_230hdz);
        assertEquals(70, SettingsEqualizer.seekbarpos[1]);
        assertEquals(70, activity.mEqualizer.getBandLevel((short) 1));

        press("plus_3600hdz");
        assertEquals(10, activity.binding.mySeekBar3.getProgress());
        assertEquals(10, activity.mEqualizer.getBandLevel((short) 3));
    }

    private static List<SeekBar> seekBars(EquilzerSettingActivity activity) {
        List<SeekBar> found = new ArrayList<>();
        collect(activity.getSupportFragmentManager().findFragmentById(R.id.eqFrame).requireView(), found);
        return found;
    }

    private static void collect(View view, List<SeekBar> found) {
        if (view instanceof SeekBar) {
            found.add((SeekBar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void settingsSavedAsJsonOnStopAndRestoredOnNextStart() {
        ActivityController<EquilzerSettingActivity> controller =
                Robolectric.buildActivity(EquilzerSettingActivity.class).setup();
        seekBars(controller.get()).get(2).setProgress(40);
        controller.pause().stop();

        String json = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(EquilzerSettingActivity.PREF_KEY, null);
        assertEquals(40, new Gson().fromJson(json, EqualizerSettings.class).seekbarpos[2]);
        controller.destroy();

        SettingsEqualizer.seekbarpos = new int[5];
        SettingsEqualizer.equalizerModel = null;
        EquilzerSettingActivity again = Robolectric.buildActivity(EquilzerSettingActivity.class).setup().get();
        assertEquals(40, SettingsEqualizer.seekbarpos[2]);
        assertEquals(40, seekBars(again).get(2).getProgress());
    }
}
