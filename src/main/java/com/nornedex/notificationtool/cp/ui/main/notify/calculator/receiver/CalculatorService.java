/*
 * Runs the calculator notification as a foreground service. Each start builds the notification
 * from the current shared text in NotifyActivity.calc, wires every key to a broadcast to
 * CalculatorNotificationReceiver and the more button to CalculatorActivity, and calls
 * startForeground under CALCULATOR_ID. The receiver later posts under the same ID, so its updates
 * replace this notification while the service keeps running.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.calculator.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.application.App;
import com.nornedex.notificationtool.cp.preference.Pref;
import com.nornedex.notificationtool.cp.ui.main.notify.NotifyActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.calculator.CalculatorActivity;

public class CalculatorService extends Service {
    Context context;
    NotificationManagerCompat notificationManager;
    Pref pref;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The fields are set before the notification is built, because createNotificationChannel
        // relies on notificationManager.
        context = this;
        pref = new Pref();
        notificationManager = NotificationManagerCompat.from(this);

        startForeground(NotifyActivity.CALCULATOR_ID, createCalculatorNotification(context));
        // START_STICKY asks the system to recreate the service if it is killed, which rebuilds the
        // notification from calc.
        return START_STICKY;
    }

    public Notification createCalculatorNotification(Context mContext) {
        RemoteViews smallRemoteview = new RemoteViews(getPackageName(), R.layout.notify_collapsed);
        RemoteViews bigRemoteview = new RemoteViews(getPackageName(), R.layout.notify_calculator_view);
        smallRemoteview.setTextViewText(R.id.title_text, "Calculator Notification");
        // Shows whatever calc holds when the service starts, so a restarted service brings back
        // the last display.
        bigRemoteview.setTextViewText(R.id.edt1, NotifyActivity.calc);

        bigRemoteview.setOnClickPendingIntent(R.id.more, setintentval_calculatorA("more", mContext));
        setButtonActions(bigRemoteview, mContext);

        // On Android 8 and later the channel must exist before the notification is posted, so it
        // is created before building.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "Calculator Notifications";
            createNotificationChannel(channelName);
        }

        return new NotificationCompat.Builder(mContext, App.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentTitle("Calculator")
                .setCustomContentView(smallRemoteview)
                .setCustomBigContentView(bigRemoteview)
                .setOngoing(true)
                .setAutoCancel(false)
                .setSound(null)
                .setVibrate(new long[]{0L})
                .setSilent(true)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .build();
    }

    private void setButtonActions(RemoteViews bigRemoteview, Context context) {
        // The two arrays are paired by index and must keep the same length and order. Each value
        // must match an action string handled in CalculatorNotificationReceiver.onReceive.
        String[] buttonValues = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", ".", "+", "-", "*", "/", "clear", "equl"};
        int[] buttonIds = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6,
                R.id.button7, R.id.button8, R.id.button9, R.id.button0, R.id.button10,
                R.id.buttonadd, R.id.buttonsub, R.id.buttonmul, R.id.buttondiv, R.id.buttonC, R.id.buttoneql};

        for (int i = 0; i < buttonValues.length; i++) {
            bigRemoteview.setOnClickPendingIntent(buttonIds[i], setintentval_calculator(buttonValues[i], context));
        }
    }

    private void createNotificationChannel(String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(App.CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            // A failure here is only logged, and the notification is still built and returned.
            try {
                notificationManager.createNotificationChannel(channel);
            } catch (Exception e) {
                Log.e("Notification", "Error creating notification channel: " + e.getMessage());
            }
        }
    }

    private PendingIntent setintentval_calculator(String val, Context context) {
        Intent intent = new Intent(context, CalculatorNotificationReceiver.class);
        intent.setAction(val);
        // val.hashCode() gives each key its own request code. The actions already differ, so
        // either one alone keeps the PendingIntents separate.
        return PendingIntent.getBroadcast(context, val.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent setintentval_calculatorA(String val, Context context) {
        Intent intent = new Intent(context, CalculatorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setAction(val);
        intent.putExtra("source", "notification");
        // Marks the launch with a "source" extra set to "notification", the same extra the
        // receiver's more button sets.
        return PendingIntent.getActivity(context, val.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
