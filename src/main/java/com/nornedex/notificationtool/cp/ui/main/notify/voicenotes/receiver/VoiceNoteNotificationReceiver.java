/*
 * Handles broadcasts from the voice-note notification's buttons. It drives one MediaRecorder held
 * in the static NotifyActivity.mediaRecorder field, then reposts the notification under
 * NotifyActivity.VOICENOTE_ID to match the new state. "record" starts a new file, "pause" and
 * "play" pause and resume it, and "stop" stops it and swaps back to the record layout. Each
 * button's PendingIntent targets this same receiver with an action string, so a press comes back
 * into onReceive with the next action.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.voicenotes.receiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.application.App;
import com.nornedex.notificationtool.cp.ui.main.notify.NotifyActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VoiceNoteNotificationReceiver extends BroadcastReceiver {

    private NotificationManagerCompat notificationManager;

    @SuppressLint("UnspecifiedImmutableFlag")
    @Override
    public void onReceive(Context context, Intent intent) {

        // After "record" or "play" the toggle button is set to send "pause", and after "pause" it
        // sends "play". The drawable passed along is shown on that button.
        if (intent.getAction().equals("record")) {
            startAudioRecorder(context);
            sendStartNotification(context, "pause", R.drawable.ic_play);
        } else if (intent.getAction().equals("stop")) {
            stopRecording(context);
            sendStopNotification(context);
        } else if (intent.getAction().equals("pause")) {
            pauseRecording(context);
            sendStartNotification(context, "play", R.drawable.pause);
        } else if (intent.getAction().equals("play")) {
            playRecording(context);
            sendStartNotification(context, "pause", R.drawable.ic_play);
        }
    }

    /**
     * Writes to a Received folder under the app's "Notification Tools" external files directory.
     * The file is named REC_ plus month, day, four-digit year, hours, minutes and seconds, then
     * .m4a. Two starts within the same second therefore get the same name. An IOException from
     * prepare is rethrown unchecked.
     */
    public void startAudioRecorder(Context context) {
        try {

            //Recorded Path Specified.
            File file = new File(context.getExternalFilesDir("Notification Tools").getAbsolutePath() + File.separator + "Received");
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMddyyyyHHmmss");
            if (!file.exists()) {
                // mkdir creates only the last level, Received. The parent comes from
                // getExternalFilesDir.
                file.mkdir();
            }

            //Naming of Audio File with Date
            String fileName = "REC_" + dateFormat.format(new Date()) + ".m4a";
            Log.d("path:", "" + fileName);
            File folder = new File(file.getPath());

            //File of Specified Directory.
            File audioFile = new File(folder.getPath() + File.separator + "/" + fileName);
            Log.d("path:", "" + audioFile);

            // Object of Media Recorder; the previous one is released first.
            if (NotifyActivity.mediaRecorder != null) NotifyActivity.mediaRecorder.release();
            NotifyActivity.mediaRecorder = new MediaRecorder();

            //TO pass audio src and configure it.
            NotifyActivity.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            NotifyActivity.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

            //To pass output path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotifyActivity.mediaRecorder.setOutputFile(audioFile);
            } else {
                NotifyActivity.mediaRecorder.setOutputFile(audioFile.getPath());
            }

            NotifyActivity.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            NotifyActivity.mediaRecorder.prepare();
            NotifyActivity.mediaRecorder.start();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    private void stopRecording(Context context) {
        if (NotifyActivity.mediaRecorder != null) {
            try {
                // stop throws a RuntimeException when no valid audio was captured, for example
                // right after start. In that case the exception is logged and reset is skipped.
                NotifyActivity.mediaRecorder.stop();
                // reset returns the recorder to its initial state; the instance is kept until the
                // next recording releases it.
                NotifyActivity.mediaRecorder.reset();
            } catch (RuntimeException e) {
                Log.e("Tag", "Error(Stop) --> " + e);
                e.printStackTrace();
            }
        } else {
            Log.e("Tag", "Null");
            Toast.makeText(context, "Null", Toast.LENGTH_SHORT).show();
        }
    }

    private void pauseRecording(Context context) {
        if (NotifyActivity.mediaRecorder != null) {
            try {
                // pause throws IllegalStateException if the recorder is not recording, which is
                // caught and logged here. The notification is still reposted afterwards.
                NotifyActivity.mediaRecorder.pause();
            } catch (IllegalStateException e) {
                Log.e("Tag", "Error(Stop) --> " + e);
                e.printStackTrace();
            }
        } else {
            Log.e("Tag", "Null");
            Toast.makeText(context, "Null", Toast.LENGTH_SHORT).show();
        }
    }

    private void playRecording(Context context) {
        if (NotifyActivity.mediaRecorder != null) {
            try {
                // resume likewise throws IllegalStateException unless the recorder is paused.
                NotifyActivity.mediaRecorder.resume();
            } catch (IllegalStateException e) {
                Log.e("Tag", "Error(Stop) --> " + e);
                e.printStackTrace();
            }
        } else {
            Log.e("Tag", "Null");
            Toast.makeText(context, "Null", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * text is both the toggle button's label and the action it sends, while the stop button always
     * sends "stop". Posting under the same id replaces the current notification, which stays
     * ongoing and silent.
     */
    public void sendStartNotification(Context context, String text, final int imgResId) {
        notificationManager = NotificationManagerCompat.from(context);
        RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.notify_collapsed);
        RemoteViews extendedView = new RemoteViews(context.getPackageName(), R.layout.notify_voice_recording);

        collapsedView.setTextViewText(R.id.title_text, "Voice Note Notification");

        extendedView.setOnClickPendingIntent(R.id.stop_recording, setintentval_voice_note("stop", context));

        extendedView.setTextViewText(R.id.pause_tv, text);
        extendedView.setImageViewResource(R.id.img_data, imgResId);
        extendedView.setOnClickPendingIntent(R.id.pause_recording, setintentval_voice_note(text, context));

        Notification notification = new NotificationCompat.Builder(context, App.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Voice Note")
                .setCustomContentView(collapsedView)
                .setCustomBigContentView(extendedView)
                .setOngoing(true)
                .setSound(null)
                .setVibrate(new long[]{0})
                .setSilent(true)
                .setAutoCancel(false)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .build();


        notificationManager.notify(NotifyActivity.VOICENOTE_ID, notification);
    }

    /**
     * Shows the idle layout, whose add_notes button sends "record" and restarts the cycle.
     */
    public void sendStopNotification(Context context) {
        notificationManager = NotificationManagerCompat.from(context);
        RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.notify_collapsed);
        RemoteViews extendedView = new RemoteViews(context.getPackageName(), R.layout.notify_voice_record);

        collapsedView.setTextViewText(R.id.title_text, "Voice Note Notification");

        extendedView.setOnClickPendingIntent(R.id.add_notes, setintentval_voice_note("record", context));

        Notification notification = new NotificationCompat.Builder(context, App.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Voice Note")
                .setCustomContentView(collapsedView)
                .setCustomBigContentView(extendedView)
                .setOngoing(true)
                .setSound(null)
                .setVibrate(new long[]{0})
                .setSilent(true)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .build();


        notificationManager.notify(NotifyActivity.VOICENOTE_ID, notification);
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private PendingIntent setintentval_voice_note(String action, Context context) {
        Intent intent = new Intent(context, VoiceNoteNotificationReceiver.class);
        intent.setAction(action);

        // Every action uses request code 0. The intents still yield separate PendingIntents
        // because Intent.filterEquals compares actions. FLAG_IMMUTABLE is added only from API 23,
        // where it exists.
        return PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
