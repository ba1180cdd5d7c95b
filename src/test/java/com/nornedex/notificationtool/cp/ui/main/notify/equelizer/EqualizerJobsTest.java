/*
 * Robolectric tests that drive the equalizer from its notification buttons, its seekbar screen and
 * its settings screen, and check that every path agrees on the same static band values. Presses go
 * straight to EnalyzerNotificationReceiver.onReceive and the main looper is then drained. The
 * tests then read the stored statics, the rebuilt notification's text and the last
 * UPDATE_EQUALIZER broadcast. Under the DeviceEqualizer shadow they also read the band levels set
 * on the Equalizer. setUp puts every shared static back before each test, because NotifyActivity,
 * SettingsEqualizer and the receiver keep their state in static fields that would otherwise carry
 * from one test into the next.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.equelizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

@RunWith(RobolectricTestRunner.class)
public class EqualizerJobsTest {

    /**
     * Action of the broadcast that carries new band values out of the receiver; lastUpdate keeps
     * only intents with this action.
     */
    private static final String UPDATE_EQUALIZER = "com.nornedex.notificationtool.UPDATE_EQUALIZER";
    private Context context;

    /**
     * A device's equalizer: the given band count, levels of -1500..1500 mB, and a band index past
     * the last refused as the audio service refuses it. live counts those not released.
     */
    @Implements(Equalizer.class)
    public static class DeviceEqualizer extends ShadowEqualizer {
        /**
         * Read by both getDefaultParameter and native_setParameter, so changing it mid-test
         * changes the reported band count and also which band indices are refused.
         */
        static short bands = 5;
        /**
         * Raised by each constructed Equalizer and lowered on each release, so it equals the
         * number still holding the effect; setUp sets it back to zero.
         */
        static int live;

        public DeviceEqualizer() {
            live++;
        }

        @Implementation
        @Override
        protected void native_release() {
            live--;
            super.native_release();
        }

        /**
         * Packs the shorts in native byte order, the layout the framework parses parameter replies
         * with; rewind puts the position back at 0 so the whole buffer is read.
         */
        private static ByteBuffer shorts(short... values) {
            ByteBuffer buffer = ByteBuffer.allocate(2 * values.length).order(ByteOrder.nativeOrder());
            for (short value : values) {
                buffer.putShort(value);
            }
            return buffer.rewind();
        }

        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            // The first int of the request is the parameter id; duplicate leaves the caller's
            // buffer position and byte order untouched.
            switch (parameter.duplicate().order(ByteOrder.nativeOrder()).getInt(0)) {
                case Equalizer.PARAM_NUM_BANDS: return Optional.of(shorts(bands));
                // A range reply is the minimum then the maximum, so band levels run from -1500 to
                // 1500 millibels.
                case Equalizer.PARAM_LEVEL_RANGE: return Optional.of(shorts((short) -1500, (short) 1500));
                default: return super.getDefaultParameter(parameter);
            }
        }

        @Implementation
        @Override
        protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
            ByteBuffer p = ByteBuffer.wrap(param).order(ByteOrder.nativeOrder());
            // A band-level request is 8 bytes, the parameter id then the band index, so with bands
            // at 4 a request for index 4 is refused before anything is stored.
            if (psize == 8 && p.getInt(0) == Equalizer.PARAM_BAND_LEVEL && p.getInt(4) >= bands) {
                return AudioEffect.ERROR_BAD_VALUE;
            }
            return super.native_setParameter(psize, param, vsize, value);
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // These statics are shared by the receiver and the activities and outlive a single test,
        // so each one is reset: every band at 0, a fresh five-slot seekbar array, the equalizer
        // enabled and no Equalizer held.
        NotifyActivity.value_60hdz = 0;
        NotifyActivity.value_230hdz = 0;
        NotifyActivity.value_910hdz = 0;
        NotifyActivity.value_3600hdz = 0;
        NotifyActivity.value_14000hdz = 0;
        SettingsEqualizer.seekbarpos = new int[5];
        SettingsEqualizer.equalizerModel = null;
        SettingsEqualizer.isEqualizerEnabled = true;
        SettingsEqualizer.isEqualizerReloaded = false;
        // Session 0 is the default here; noEqualizerSession overrides it for tests that must run
        // with no Equalizer.
        NotifyActivity.audioSesionId = 0;
        EnalyzerNotificationReceiver.mEqualizer = null;
        DeviceEqualizer.bands = 5;
        DeviceEqualizer.live = 0;
        // The host plays the bundled sample as a one-second clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** No audio session is stored, so the receiver makes no Equalizer. */
    private void noEqualizerSession() {
        NotifyActivity.audioSesionId = -1;
    }

    /** Every player made from now on. */
    private static List<ShadowMediaPlayer> playersMade() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Only one create listener is held, so a later call replaces this list; call it before the
        // action whose players are to be counted.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return players;
    }

    private static void assertReleased(List<ShadowMediaPlayer> players) {
        // An empty list would pass the loop without checking anything, so at least one player must
        // have been made; END is the state a player reaches after release.
        assertFalse(players.isEmpty());
        for (ShadowMediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }

    private void press(String action) {
        Intent intent = new Intent(context, EnalyzerNotificationReceiver.class).setAction(action);
        // Calls onReceive directly instead of broadcasting, then idles the main looper so that
        // work posted by the receiver has run before the asserts.
        new EnalyzerNotificationReceiver().onReceive(context, intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown(int id) {
        // Always reads the notification posted under EQUALIZER_ID; id only picks the TextView
        // inside it.
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class))
                .getNotification(NotifyActivity.EQUALIZER_ID);
        assertNotNull(notification);
        // A RemoteViews holds no views of its own, so its layout is inflated into a throwaway
        // parent to read the text it would show.
        View view = notification.contentView.apply(context, new FrameLayout(context));
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Intent lastUpdate() {
        Intent last = null;
        // Keeps the last match, so after several presses the extras come from the most recent one.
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
        // With no Equalizer made, this test covers only the stored values, the notification text
        // and the broadcast.
        noEqualizerSession();
        NotifyActivity.value_60hdz = 40;
        NotifyActivity.value_3600hdz = 70;

        // Each press moves a band by 10: 40 becomes 50 here, and 70 becomes 60 below.
        press("plus_60hdz");
        assertEquals(50, NotifyActivity.value_60hdz);
        assertEquals("50", shown(R.id.dencity_60hdz));
        assertEquals(50, SettingsEqualizer.seekbarpos[0]);
        assertEquals(50, lastUpdate().getIntExtra("value_60hdz", -1));

        press("minus_3600hdz");
        assertEquals(60, NotifyActivity.value_3600hdz);
        assertEquals("60", shown(R.id.dencity_3600hdz));
        // Rebuilding the notification for band 3 must keep band 0's earlier value.
        assertEquals("50", shown(R.id.dencity_60hdz));
        assertEquals(60, SettingsEqualizer.seekbarpos[3]);
        assertEquals(60, lastUpdate().getIntExtra("value_3600hdz", -1));
    }

    @Test
    @Config(shadows = DeviceEqualizer.class)
    public void notificationEqualizerOnOutputMixOneKeptNoPlayerLeft() {
        List<ShadowMediaPlayer> players = playersMade();
        press("plus_60hdz");
        press("plus_60hdz");
        // Two presses leave exactly one Equalizer unreleased, so a second press does not leave a
        // second one held.
        assertEquals(1, DeviceEqualizer.live);
        // NotifyActivity's stored session 0 is the output mix, which the framework warns of.
        assertTrue(ShadowLog.getLogsForTag("Equalizer").stream()
                .anyMatch(log -> log.msg.contains("global output mix")));
        // The Equalizer needs no player of its own, so a press makes none.
        assertTrue(players.isEmpty());
    }

    @Test
    @Config(shadows = DeviceEqualizer.class)
    public void notificationLevelsSpanTheRangeAndFourBandsHoldNoBand4() {
        NotifyActivity.value_60hdz = 90;
        NotifyActivity.value_910hdz = 50;
        // The asserted levels fit value times 15 mB: 90 plus 10 is 100, giving 1500, and 50 gives
        // 750.
        press("plus_60hdz");
        assertEquals(1500, EnalyzerNotificationReceiver.mEqualizer.getBandLevel((short) 0));
        assertEquals(750, EnalyzerNotificationReceiver.mEqualizer.getBandLevel((short) 2));

        // From here band index 4 is refused, yet the notification still shows 14000 Hz at 10, and
        // a later press on band 0 still applies: 100 minus 10 is 90, giving 1350 mB.
        DeviceEqualizer.bands = 4;
        press("plus_14000hdz");
        assertEquals("10", shown(R.id.dencity_14000hdz));
        press("minus_60hdz");
        assertEquals("90", shown(R.id.dencity_60hdz));
        assertEquals(1350, EnalyzerNotificationReceiver.mEqualizer.getBandLevel((short) 0));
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
    @Config(shadows = DeviceEqualizer.class)
    public void screenSeekbarSetsBandAndFollowsNotification() {
        NotifyActivity.value_230hdz = 20;
        // The screen reads NotifyActivity's stored value when it is set up, so band 1 starts at
        // 20.
        NewEqualizerActivity activity = Robolectric.buildActivity(NewEqualizerActivity.class).setup().get();
        assertEquals(20, activity.binding.mySeekBar1.getProgress());

        // A seekbar move writes the shared value, the saved position and the band level: 70 times
        // 15 is 1050.
        activity.binding.mySeekBar1.setProgress(70);
        assertEquals(70, NotifyActivity.value_230hdz);
        assertEquals(70, SettingsEqualizer.seekbarpos[1]);
        assertEquals(1050, activity.mEqualizer.getBandLevel((short) 1));

        // A notification press must reach the open screen: 3600 Hz goes from 0 to 10, and its band
        // goes to 150 mB.
        press("plus_3600hdz");
        assertEquals(10, activity.binding.mySeekBar3.getProgress());
        assertEquals(150, activity.mEqualizer.getBandLevel((short) 3));
    }

    private static List<SeekBar> seekBars(EquilzerSettingActivity activity) {
        List<SeekBar> found = new ArrayList<>();
        // The seekbars live in the fragment hosted in eqFrame and are collected in layout order,
        // so index 2 is the third band.
        collect(activity.getSupportFragmentManager().findFragmentById(R.id.eqFrame).requireView(), found);
        return found;
    }

    private static void collect(View view, List<SeekBar> found) {
        // Walks depth first; a SeekBar is taken without searching inside it.
        if (view instanceof SeekBar) {
            found.add((SeekBar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void settingsSavedAsJsonOnStopRestoredOnNextStartPlayerReleasedOnDestroy() {
        List<ShadowMediaPlayer> players = playersMade();
        ActivityController<EquilzerSettingActivity> controller =
                Robolectric.buildActivity(EquilzerSettingActivity.class).setup();
        seekBars(controller.get()).get(2).setProgress(40);
        // Stopping is what writes the settings, as JSON under PREF_KEY.
        controller.pause().stop();

        String json = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(EquilzerSettingActivity.PREF_KEY, null);
        assertEquals(40, new Gson().fromJson(json, EqualizerSettings.class).seekbarpos[2]);
        controller.destroy();
        // Destroying the screen must release every player it made.
        assertReleased(players);

        // Clearing the statics makes the second start restore 40 from the saved JSON rather than
        // from memory.
        SettingsEqualizer.seekbarpos = new int[5];
        SettingsEqualizer.equalizerModel = null;
        EquilzerSettingActivity again = Robolectric.buildActivity(EquilzerSettingActivity.class).setup().get();
        assertEquals(40, SettingsEqualizer.seekbarpos[2]);
        assertEquals(40, seekBars(again).get(2).getProgress());
    }
}
