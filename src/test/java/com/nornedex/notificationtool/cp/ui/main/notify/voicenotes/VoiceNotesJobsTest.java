/*
 * Robolectric tests for the voice-note feature, run against the app's real classes. The
 * notification receiver gets "record" and "stop" intents directly; it drives the MediaRecorder
 * held in the static NotifyActivity.mediaRecorder and swaps the big layout of the notification
 * posted under VOICENOTE_ID. The list screen is checked for how it lists, plays, shares and
 * deletes files placed in the Received folder, and JcPlayerView is checked for how it reports bad
 * input. Clicks whose effects are posted to the main looper are followed by idle(), and position
 * checks are made only after layout() has forced a measure pass.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.voicenotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.player.JcPlayerManagerListener;
import com.nornedex.notificationtool.cp.player.general.JcStatus;
import com.nornedex.notificationtool.cp.player.general.errors.AudioFilePathInvalidException;
import com.nornedex.notificationtool.cp.player.general.errors.AudioListNullPointerException;
import com.nornedex.notificationtool.cp.player.model.JcAudio;
import com.nornedex.notificationtool.cp.player.view.JcPlayerView;
import com.nornedex.notificationtool.cp.ui.main.notify.NotifyActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.voicenotes.activity.VoiceNotesListActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.voicenotes.receiver.VoiceNoteNotificationReceiver;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceNotesJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File folder;

    @Before
    public void setUp() {
        // Names the folder that the recorder is expected to write into and the list screen is
        // expected to read. setUp only builds the path, and recording() creates the folder on
        // first use.
        folder = new File(app.getExternalFilesDir("Notification Tools"), "Received");
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification voiceNotification() {
        // Returns null when nothing has been posted under that id, so callers that read
        // bigContentView fail with a NullPointerException rather than an assertion.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(NotifyActivity.VOICENOTE_ID);
    }

    private File recording(String name) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        // createNewFile returns false when the name already exists, so reusing a name within one
        // test fails here. Every file is left empty.
        assertTrue(file.createNewFile());
        // The shadow player decodes nothing, so each path needs registered media info: here a
        // duration of 3000 ms and no preparation delay. Without it, playing this file would not
        // prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        return file;
    }

    private VoiceNotesListActivity listScreen() {
        // setup() takes the activity through create, start, resume and visible before the layout
        // pass.
        return listScreen(Robolectric.buildActivity(VoiceNotesListActivity.class).setup());
    }

    private VoiceNotesListActivity listScreen(ActivityController<VoiceNotesListActivity> controller) {
        VoiceNotesListActivity activity = controller.get();
        layout(activity);
        return activity;
    }

    /** Lays the whole screen out as a 480x1600 window would, the ad container gone. */
    private static void layout(VoiceNotesListActivity activity) {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs impose 480x1600 px whatever the content asks for. Without this pass,
        // heights and window positions stay 0, and the position checks would compare zeros.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
    }

    private static int top(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Index 1 is the y offset in the window, so views under different parents can be compared.
        return location[1];
    }

    private static View row(VoiceNotesListActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv_notes);
        // Gives null for a row that has not been laid out, so layout() must run first. At 1600 px
        // both test rows are bound.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void confirm() {
        // The latest dialog is the confirmation opened by the preceding delete click. idle() then
        // runs any deletion or list refresh posted by the okay handler.
        ShadowDialog.getLatestDialog().findViewById(R.id.rel_okay).performClick();
        idle();
    }

    @Test
    public void recordThenStopDrivesRecorderAndNotification() {
        VoiceNoteNotificationReceiver receiver = new VoiceNoteNotificationReceiver();
        receiver.onReceive(app, new Intent("record"));
        // Reads the static recorder shared by the receiver and NotifyActivity, so both act on the
        // same object.
        ShadowMediaRecorder recorder = shadowOf(NotifyActivity.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        // Reads the recorder's private output-file field by reflection, because the shadow does
        // not return the output file directly.
        File out = ReflectionHelpers.getField(NotifyActivity.mediaRecorder, "mFile");
        assertEquals(folder, out.getParentFile());
        // Requires REC_, exactly 14 digits and .m4a; a stamp of any other length fails.
        assertTrue(out.getName().matches("REC_\\d{14}\\.m4a"));
        assertEquals(R.layout.notify_voice_recording, voiceNotification().bigContentView.getLayoutId());

        // Opening the tools screen meanwhile keeps the recorder that records, so stop still reaches it.
        Robolectric.buildActivity(NotifyActivity.class).setup();
        receiver.onReceive(app, new Intent("stop"));
        // The test expects the shadow recorder back in its initial state after stop, not merely
        // out of the recording state.
        assertEquals(ShadowMediaRecorder.STATE_INITIAL, recorder.getState());
        assertEquals(R.layout.notify_voice_record, voiceNotification().bigContentView.getLayoutId());
    }

    /** A recorder that, like a device's, fails to stop when no audio has been captured yet. */
    @Implements(MediaRecorder.class)
    public static class ShadowRecorderStoppedTooSoon extends ShadowMediaRecorder {
        @Implementation
        protected void stop() {
            // Every stop throws, so the test checks that the receiver survives a failed stop and
            // still restores the record layout.
            throw new RuntimeException("stop failed.");
        }
    }

    @Test
    @Config(shadows = ShadowRecorderStoppedTooSoon.class)
    public void stopRightAfterRecordOffersRecordAgain() {
        VoiceNoteNotificationReceiver receiver = new VoiceNoteNotificationReceiver();
        receiver.onReceive(app, new Intent("record"));
        receiver.onReceive(app, new Intent("stop"));
        assertEquals(R.layout.notify_voice_record, voiceNotification().bigContentView.getLayoutId());
    }

    @Test
    public void twoFilesAreListedOnePlaysAndShares() throws Exception {
        recording("REC_a.mp3");
        recording("REC_b.mp3");
        // The controller is kept so the test can pause the activity after playback starts.
        ActivityController<VoiceNotesListActivity> controller = Robolectric.buildActivity(VoiceNotesListActivity.class).setup();
        VoiceNotesListActivity activity = listScreen(controller);
        JcPlayerView player = activity.findViewById(R.id.player);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_notes)).getAdapter().getItemCount());
        // The rows lie between the tool bar and the player card.
        View tools = activity.findViewById(R.id.tools);
        View card = activity.findViewById(R.id.playercard);
        assertEquals(View.GONE, activity.findViewById(R.id.ad_layout).getVisibility());
        // The first row must start at or below the tool bar's bottom edge, and the second must end
        // at or above the player card's top edge.
        assertTrue(top(row(activity, 0)) >= top(tools) + tools.getHeight());
        assertTrue(top(row(activity, 1)) + row(activity, 1).getHeight() <= top(card));

        // Clicking the second row plays it. idle() lets posted preparation finish before isPlaying
        // is read.
        row(activity, 1).performClick();
        idle();
        assertTrue(player.isPlaying());
        View divider = player.findViewById(R.id.view_stub);
        // While it plays, and with repeat-one chosen, the control row stays below the divider.
        player.findViewById(R.id.btnRepeat).performClick();
        player.findViewById(R.id.btnRepeat).performClick();
        // Layout is redone because the repeat clicks change which button shows.
        layout(activity);
        View repeatOne = player.findViewById(R.id.btnRepeatOne);
        assertTrue(top(repeatOne) >= top(divider) + divider.getHeight());
        // Checks that the repeat-one button's right edge stays within its parent's width.
        assertTrue(repeatOne.getRight() <= ((View) repeatOne.getParent()).getWidth());
        assertTrue(top(player.findViewById(R.id.btnPause)) >= top(divider) + divider.getHeight());
        assertTrue(top(player.findViewById(R.id.btnNext)) >= top(divider) + divider.getHeight());

        row(activity, 0).findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the share intent in EXTRA_INTENT, and the file's URI is in that inner
        // intent's EXTRA_STREAM.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The URI must come from the app's content provider under this authority, not be a file
        // URI.
        assertEquals("com.nornedex.notificationtool.cp.provider", uri.getAuthority());

        // Pausing the activity is expected to stop playback and post a paused notification.
        controller.pause();
        assertFalse(player.isPlaying());
        Notification paused = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .filter(n -> n.contentView != null && n.contentView.getLayoutId() == R.layout.voicenote_paused_notification)
                .findFirst().orElse(null);
        // The title must be that of playlist item 1, the row that was clicked.
        assertEquals(player.getMyPlaylist().get(1).getTitle(), paused.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void deleteOneThenDeleteAll() throws Exception {
        recording("REC_a.mp3");
        recording("REC_b.mp3");
        VoiceNotesListActivity activity = listScreen();

        row(activity, 0).findViewById(R.id.btn_delete).performClick();
        confirm();
        // Both the folder and the adapter must shrink by one, so the file and the row are removed
        // together.
        assertEquals(1, folder.listFiles().length);
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_notes)).getAdapter().getItemCount());

        activity.findViewById(R.id.delete_all).performClick();
        confirm();
        assertEquals(0, folder.listFiles().length);
        // The empty-state view must show once no rows remain.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void playingAMissingFileReportsAudioFilePathInvalid() {
        List<Throwable> errors = new ArrayList<>();
        // The player is built on the application context, with no activity.
        JcPlayerView player = new JcPlayerView(app);
        // The file is never created and no media info is registered for it.
        JcAudio missing = JcAudio.createFromFilePath("gone", new File(folder, "gone.mp3").getPath(), "");
        player.initPlaylist(new ArrayList<>(Collections.singletonList(missing)), new JcPlayerManagerListener() {
            public void onPreparedAudio(JcStatus status) { }
            public void onCompletedAudio() { }
            public void onPaused(JcStatus status) { }
            public void onContinueAudio(JcStatus status) { }
            public void onPlaying(JcStatus status) { }
            public void onStopped(JcStatus status) { }
            public void onTimeChanged(JcStatus status) { }
            public void onJcpError(Throwable throwable) { errors.add(throwable); }
        });
        player.playAudio(missing);
        // errors.get(0) throws IndexOutOfBoundsException when the listener got no error, so a
        // silent failure also fails the test.
        assertTrue(errors.get(0) instanceof AudioFilePathInvalidException);
        assertFalse(player.isPlaying());
    }

    @Test(expected = AudioListNullPointerException.class)
    public void emptyPlaylistIsRefused() {
        // An empty list must throw on its own; the listener is null here.
        new JcPlayerView(app).initPlaylist(new ArrayList<>(), null);
    }
}
