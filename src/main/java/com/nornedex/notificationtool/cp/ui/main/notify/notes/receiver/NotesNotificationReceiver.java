/*
 * Handles the inline reply from the ongoing Notes notification: the typed text is saved as a new
 * note stamped with the current time, and the notification is posted again under the same id.
 * sendNotification builds that notification with an Add Note action whose RemoteInput and
 * PendingIntent both point back at this receiver, so each reply arrives in onReceive. The
 * timestamp format written here is the one NotesListAdapter splits into date and time.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.notes.receiver;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.application.App;
import com.nornedex.notificationtool.cp.ui.main.notify.NotifyActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.notes.dbHelper.NotesDBHelper;
import com.nornedex.notificationtool.cp.ui.main.notify.notes.model.NotesData;

import java.util.Calendar;

public class NotesNotificationReceiver extends BroadcastReceiver {

    private NotificationManagerCompat notificationManager;

    /**
     * Both fields are replaced on every broadcast, so nothing carries over between replies.
     */
    NotesDBHelper notesDBHelper;
    NotesData notesData;

    @Override
    public void onReceive(Context context, Intent intent) {

        notesDBHelper = new NotesDBHelper(context);
        notesData = new NotesData();

        // A null bundle means the intent carries no RemoteInput results; that case only logs and
        // shows a toast.
        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
        if (remoteInput != null) {
            Toast.makeText(context, remoteInput.getCharSequence(NotifyActivity.KEY_TEXT_REPLY).toString(), Toast.LENGTH_LONG).show();

            notesData.setText(remoteInput.getCharSequence(NotifyActivity.KEY_TEXT_REPLY).toString());
            notesData.setDatetime(getCurrentTimestamp());
            notesDBHelper.addNotesData(notesData);

            // Posting again under NOTES_ID replaces the current notification, so the reply action
            // is offered afresh for the next note.
            sendNotification(context);

        } else {
            Log.e("Tag", "Null");
            Toast.makeText(context, "Null", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Formats with the device's default time zone and locale; the single space between the date
     * and time parts is what the adapter splits on.
     */
    public static String getCurrentTimestamp() {
        String pattern = "dd/MM/yyyy HH:mm:ss";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String currentTimestamp = format.format(Calendar.getInstance().getTime());

        return currentTimestamp;
    }

    public void sendNotification(Context context) {

        notificationManager =
                NotificationManagerCompat.from(context);

        String replyLabel = "Enter your note here";
        androidx.core.app.RemoteInput remoteInput = new androidx.core.app.RemoteInput.Builder(NotifyActivity.KEY_TEXT_REPLY)
                .setLabel(replyLabel)
                .build();

        // To create an action button below the notification,
        // create a new Action.Builder with the appropriate parameters.
        NotificationCompat.Action addNoteAction =
                new NotificationCompat.Action.Builder(
                        R.mipmap.ic_launcher,
                        "Add Note",
                        setintentval_notes("add_notes",context)
                )
                        .addRemoteInput(remoteInput)
                        .build();

        // The notification is ongoing, silent and not auto-cancelled, so it stays in the shade
        // after replies and makes no sound or vibration.
        Notification newMessageNotification = new NotificationCompat.Builder(context, App.CHANNEL_ID)

                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Notes")
                .setOngoing(true)
                .setSound(null)
                .setVibrate(new long[]{0})
                .setSilent(true)
                .setAutoCancel(false)
                .addAction(addNoteAction)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .build();

        notificationManager.notify(NotifyActivity.NOTES_ID, newMessageNotification);

    }

    /**
     * Request code 0 plus a fixed action make every call address the same PendingIntent, which
     * FLAG_UPDATE_CURRENT refreshes instead of creating another. Below Android S that flag is used
     * alone.
     */
    private PendingIntent setintentval_notes(String action, Context context) {
        Intent intent = new Intent(context, NotesNotificationReceiver.class);
        intent.setAction(action);

        int mutableType = PendingIntent.FLAG_UPDATE_CURRENT;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return PendingIntent.getBroadcast(context, 0, intent, mutableType);

        // The reply action needs a mutable intent to receive the RemoteInput results
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) mutableType = PendingIntent.FLAG_MUTABLE;

        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | mutableType);
    }
}
