/*
 * Plays a list of JcAudio through one MediaPlayer, created fresh for each audio, and drives the
 * controls inflated from view_jcplayer. initPlaylist must come first: playAudio throws without a
 * playlist, and the play, next and previous buttons do nothing. playAudio prepares asynchronously,
 * then onPrepared starts playback and posts a ticker on the main looper. Once a second the ticker
 * moves the seek bar and reports the time. onCompleted chooses between repeating, the next entry
 * and stopping, using the shared flags prepared, paused, shuffle, repeatPlaylist and repeatOne;
 * release clears prepared and paused whenever the player is dropped.
 */
package com.nornedex.notificationtool.cp.player.view;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.SeekBar;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.application.App;
import com.nornedex.notificationtool.cp.databinding.ViewJcplayerBinding;
import com.nornedex.notificationtool.cp.player.JcPlayerManagerListener;
import com.nornedex.notificationtool.cp.player.general.JcStatus;
import com.nornedex.notificationtool.cp.player.general.Origin;
import com.nornedex.notificationtool.cp.player.general.errors.AudioFilePathInvalidException;
import com.nornedex.notificationtool.cp.player.general.errors.AudioListNullPointerException;
import com.nornedex.notificationtool.cp.player.model.JcAudio;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * The app's audio player: view_jcplayer's controls over one MediaPlayer playing a playlist of
 * JcAudio. Every change is reported to the listener given with the playlist.
 */
public class JcPlayerView extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * One fixed id, so kill cancels the notification that createNotification posted.
     */
    private static final int NOTIFICATION_ID = 1106;
    private static final long TICK_MS = 1000;

    private final ViewJcplayerBinding binding;
    /**
     * Bound to the main looper, so the ticker updates views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private List<JcAudio> playlist;
    private JcPlayerManagerListener listener;
    private MediaPlayer mediaPlayer;
    private JcAudio currentAudio;
    /**
     * prepared means onPrepared ran for the current MediaPlayer, and paused means pause ran since
     * then. Both gate calls that an unprepared player cannot answer.
     */
    private boolean prepared, paused, shuffle, repeatPlaylist, repeatOne;

    /**
     * Reposts itself only while the player is prepared. pause, release and onCompleted remove it,
     * which stops the loop.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared) {
                int position = mediaPlayer.getCurrentPosition();
                binding.seekBar.setProgress(position);
                binding.txtCurrentDuration.setText(format(position));
                if (listener != null) listener.onTimeChanged(status());
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public JcPlayerView(Context context) {
        this(context, null);
    }

    public JcPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JcPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout and attaches it to this frame.
        binding = ViewJcplayerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnPlay.setOnClickListener(this);
        binding.btnPause.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.btnPrev.setOnClickListener(this);
        binding.btnRandom.setOnClickListener(this);
        binding.btnRepeat.setOnClickListener(this);
        binding.btnRepeatOne.setOnClickListener(this);
        binding.seekBar.setOnSeekBarChangeListener(this);
        // Starting UI: play is shown, while the loading bar and the shuffle and repeat indicators
        // are hidden.
        showPlaying(false);
        binding.progressBarPlayer.setVisibility(GONE);
        binding.btnRandomIndicator.setVisibility(GONE);
        binding.btnRepeatIndicator.setVisibility(GONE);
        // Repeat-one shows only after repeat is pressed a second time.
        binding.btnRepeatOne.setVisibility(GONE);
    }

    /**
     * Sets the list the buttons move through and the listener told of changes. A playing audio
     * goes on playing.
     */
    public void initPlaylist(List<JcAudio> playlist, JcPlayerManagerListener listener) {
        // Throws on a null or empty list, so later code can index entry 0.
        if (playlist == null || playlist.isEmpty()) throw new AudioListNullPointerException();
        this.playlist = playlist;
        this.listener = listener;
        // Shows the first entry's title before anything has played.
        if (currentAudio == null) binding.txtCurrentMusic.setText(playlist.get(0).getTitle());
    }

    public List<JcAudio> getMyPlaylist() {
        return playlist;
    }

    public boolean isPlaying() {
        // Returns false until onPrepared has run for this player.
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    /**
     * Plays the given audio from its start, or continues it when it is the paused current one. A
     * file that does not exist is reported as AudioFilePathInvalidException to onJcpError.
     */
    public void playAudio(JcAudio jcAudio) {
        if (playlist == null || playlist.isEmpty()) throw new AudioListNullPointerException();
        // Resumes from the paused position only for the current audio, which is matched by path.
        if (mediaPlayer != null && prepared && paused && isCurrent(jcAudio)) {
            mediaPlayer.start();
            paused = false;
            showPlaying(true);
            handler.post(ticker);
            if (listener != null) listener.onContinueAudio(status());
            return;
        }
        // Only FILE_PATH entries are checked on disk. A missing file goes to the listener, and the
        // current player is left untouched.
        if (jcAudio.getOrigin() == Origin.FILE_PATH && !new File(jcAudio.getPath()).exists()) {
            error(new AudioFilePathInvalidException(jcAudio.getPath()));
            return;
        }
        // Drops any previous player and resets its UI before the new one is built.
        release();
        currentAudio = jcAudio;
        binding.txtCurrentMusic.setText(jcAudio.getTitle());
        binding.progressBarPlayer.setVisibility(VISIBLE);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this::onPrepared);
        mediaPlayer.setOnCompletionListener(mp -> onCompleted());
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            release();
            error(new IllegalStateException("MediaPlayer error " + what + ", " + extra));
            return true;
        });
        try {
            mediaPlayer.setDataSource(jcAudio.getPath());
            // Preparing off the UI thread; playback continues in onPrepared.
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            release();
            error(e);
        }
    }

    public void pause() {
        // Does nothing unless a prepared player is actually playing.
        if (isPlaying()) {
            mediaPlayer.pause();
            paused = true;
            handler.removeCallbacks(ticker);
            showPlaying(false);
            if (listener != null) listener.onPaused(status());
        }
    }

    /**
     * Stops and frees the media player and removes the player notification. The playlist and the
     * last audio are kept, so play starts it again.
     */
    public void kill() {
        // Cancels the notification even when there is no player to stop.
        NotificationManagerCompat.from(getContext()).cancel(NOTIFICATION_ID);
        if (mediaPlayer != null) {
            // Status is taken before release, which nulls the player; afterwards status would
            // report 0 for both times.
            JcStatus status = status();
            release();
            if (listener != null) listener.onStopped(status);
        }
    }

    /**
     * Posts voicenote_paused_notification for the last audio; tapping it, or its play button,
     * returns to the screen holding this player. Nothing is posted before an audio was played.
     */
    public void createNotification() {
        // No audio played yet leaves nothing to show.
        if (currentAudio == null) return;
        Context context = getContext();
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.voicenote_paused_notification);
        view.setTextViewText(R.id.txt_current_music_notification, currentAudio.getTitle());
        view.setTextViewText(R.id.txt_duration_notification, binding.txtDuration.getText());
        view.setImageViewResource(R.id.btn_play_notification, R.drawable.ic_play);
        // Playback ends with the screen, so there is nothing for previous and next to move.
        view.setViewVisibility(R.id.btn_prev_notification, GONE);
        view.setViewVisibility(R.id.btn_next_notification, GONE);
        PendingIntent open = null;
        if (context instanceof Activity) {
            // Reopens the hosting activity's own class; SINGLE_TOP reuses that activity when it is
            // already on top.
            Intent intent = new Intent(context, context.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Newer Android releases require a mutability flag on PendingIntents;
            // FLAG_UPDATE_CURRENT refreshes an existing one.
            open = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            view.setOnClickPendingIntent(R.id.btn_play_notification, open);
        }
        Notification notification = new NotificationCompat.Builder(context, App.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(currentAudio.getTitle())
                .setCustomContentView(view)
                .setContentIntent(open)
                .setSilent(true)
                .setAutoCancel(true)
                .build();
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnPause) {
            pause();
        } else if (v == binding.btnPlay) {
            // Play does nothing until initPlaylist has run.
            if (playlist == null) return;
            // Continues or restarts the last audio, or starts the first entry when none has
            // played.
            playAudio(currentAudio != null ? currentAudio : playlist.get(0));
        } else if (v == binding.btnNext) {
            move(1);
        } else if (v == binding.btnPrev) {
            move(-1);
        } else if (v == binding.btnRandom) {
            shuffle = !shuffle;
            binding.btnRandomIndicator.setVisibility(shuffle ? VISIBLE : GONE);
        } else if (v == binding.btnRepeat) {
            // Off → repeat the playlist → repeat this audio (shown by btnRepeatOne) → off.
            if (!repeatPlaylist) {
                // The first press turns on playlist repeat; the second press swaps the button for
                // btnRepeatOne and turns on repeat-one.
                repeatPlaylist = true;
                binding.btnRepeatIndicator.setVisibility(VISIBLE);
            } else {
                repeatPlaylist = false;
                repeatOne = true;
                binding.btnRepeatIndicator.setVisibility(GONE);
                binding.btnRepeat.setVisibility(INVISIBLE);
                binding.btnRepeatOne.setVisibility(VISIBLE);
            }
        } else if (v == binding.btnRepeatOne) {
            // Returns to no repeat at all.
            repeatOne = false;
            binding.btnRepeatOne.setVisibility(GONE);
            binding.btnRepeat.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is in milliseconds, because onPrepared sets the maximum to the duration. The
        // ticker's setProgress arrives with fromUser false, so it never loops back into seekTo.
        if (fromUser && mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(progress);
            binding.txtCurrentDuration.setText(format(progress));
            if (listener != null) listener.onTimeChanged(status());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private void onPrepared(MediaPlayer mp) {
        // Set first, so the status passed to the listener below includes the duration.
        prepared = true;
        int duration = mp.getDuration();
        binding.progressBarPlayer.setVisibility(GONE);
        binding.seekBar.setMax(duration);
        binding.seekBar.setProgress(0);
        binding.txtDuration.setText(format(duration));
        binding.txtCurrentDuration.setText(format(0));
        if (listener != null) listener.onPreparedAudio(status());
        // onPreparedAudio is sent before start and onPlaying after it.
        mp.start();
        paused = false;
        showPlaying(true);
        handler.post(ticker);
        if (listener != null) listener.onPlaying(status());
    }

    /**
     * Repeat-one plays the audio again; otherwise the next one plays, wrapping round only under
     * repeat-playlist. At the end of the list the player stops.
     */
    private void onCompleted() {
        // Stops the ticker; each branch below either reposts it or releases the player.
        handler.removeCallbacks(ticker);
        if (listener != null) listener.onCompletedAudio();
        if (repeatOne) {
            // Replays the same prepared player without building a new one.
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
            handler.post(ticker);
            return;
        }
        // In a list of 3 at index 2, the next index is 3. Without repeatPlaylist that gives -1 and
        // a stop; with it, it wraps to 0.
        int next = nextIndex(1, repeatPlaylist);
        if (next >= 0) {
            playAudio(playlist.get(next));
        } else {
            // Status is taken before release for the same reason as in kill.
            JcStatus status = status();
            release();
            if (listener != null) listener.onStopped(status);
        }
    }

    private void move(int step) {
        if (playlist == null || playlist.isEmpty()) return;
        // Buttons always wrap. At index 0, previous gives (-1 + 3) % 3 = 2 in a list of 3.
        int index = nextIndex(step, true);
        playAudio(playlist.get(index < 0 ? 0 : index));
    }

    /**
     * The index step places away from the current audio (a random one under shuffle), or -1 past
     * either end when wrap is false.
     */
    private int nextIndex(int step, boolean wrap) {
        int size = playlist.size();
        // Shuffle ignores both step and wrap and may pick the current entry again.
        if (shuffle) return random.nextInt(size);
        // With no current audio indexOfCurrent gives -1, so next gives index 0.
        int index = indexOfCurrent() + step;
        if (index >= 0 && index < size) return index;
        return wrap ? (index + size) % size : -1;
    }

    private int indexOfCurrent() {
        // A linear scan that returns the first entry whose path matches.
        for (int i = 0; currentAudio != null && i < playlist.size(); i++) {
            if (isCurrent(playlist.get(i))) return i;
        }
        return -1;
    }

    // The playlist is rebuilt from the folder after deletes, so entries are matched by path.
    private boolean isCurrent(JcAudio jcAudio) {
        // String.valueOf turns a null current path into text, so it does not throw and does not
        // match a null path.
        return currentAudio != null && jcAudio != null && String.valueOf(currentAudio.getPath()).equals(jcAudio.getPath());
    }

    private void release() {
        handler.removeCallbacks(ticker);
        if (mediaPlayer != null) {
            // Stops only a prepared, playing player; the player is released in every case.
            if (prepared && mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        paused = false;
        binding.progressBarPlayer.setVisibility(GONE);
        // Resets the position display to 00:00 and shows the play button.
        binding.seekBar.setProgress(0);
        binding.txtCurrentDuration.setText(format(0));
        showPlaying(false);
    }

    private void error(Throwable throwable) {
        if (listener != null) listener.onJcpError(throwable);
    }

    private JcStatus status() {
        // Times are read only from a prepared player; otherwise both are 0.
        boolean ready = mediaPlayer != null && prepared;
        return new JcStatus(currentAudio, ready ? mediaPlayer.getDuration() : 0, ready ? mediaPlayer.getCurrentPosition() : 0);
    }

    private void showPlaying(boolean playing) {
        // INVISIBLE keeps play's space in the layout, while GONE frees the space of pause.
        binding.btnPlay.setVisibility(playing ? INVISIBLE : VISIBLE);
        binding.btnPause.setVisibility(playing ? VISIBLE : GONE);
    }

    private static String format(int millis) {
        int seconds = millis / 1000;
        // 125000 ms is 125 s, giving "02:05". Minutes do not wrap at the hour: 3700 s gives
        // "61:40". Locale.US keeps ASCII digits.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
