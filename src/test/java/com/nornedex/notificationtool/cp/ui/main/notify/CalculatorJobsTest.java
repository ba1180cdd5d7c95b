/*
 * Tests the calculator. The switch on NotifyActivity starts or stops CalculatorService, whose
 * notification keys are broadcasts to CalculatorNotificationReceiver. The receiver edits the
 * expression kept in NotifyActivity's static calc, hasdot and operator. setUp resets those statics
 * before each test because they outlive a test, and the receiver tests read calc directly. display
 * inflates the posted big view to read the expression it shows, while press calls the receiver
 * without any PendingIntent.
 */
package com.nornedex.notificationtool.cp.ui.main.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.preference.Pref;
import com.nornedex.notificationtool.cp.ui.main.notify.calculator.CalculatorActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.calculator.receiver.CalculatorNotificationReceiver;
import com.nornedex.notificationtool.cp.ui.main.notify.calculator.receiver.CalculatorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The calculator switch on the tools screen, the calculator notification and its
 * receiver, and the calculator screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorJobsTest {

    private Application app;
    private NotificationManager notificationManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO);
        notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The receiver, service and activity share these statics, so leftovers from one test would
        // change the next test's result.
        NotifyActivity.calc = "";
        NotifyActivity.hasdot = false;
        NotifyActivity.operator = false;
    }

    // ---- calculator switch ----

    @Test
    public void calculatorSwitchStartsKeypadServiceAndOffCancelsIt() {
        NotifyActivity activity = Robolectric.buildActivity(NotifyActivity.class).setup().get();
        SwitchCompat calculatorSwitch = activity.findViewById(R.id.calculator_switch);

        // Set before switching on, so the service has a known expression to show.
        NotifyActivity.calc = "7 + ";
        calculatorSwitch.setChecked(true);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CalculatorService.class.getName(), started.getComponent().getClassName());
        assertTrue(new Pref().getBooleanValue(app, "calculator_switch"));
        assertEquals("On", ((TextView) activity.findViewById(R.id.calculator_on_tv)).getText().toString());
        // Robolectric only records the start, so the service is built and run by hand with the
        // recorded intent.
        Robolectric.buildService(CalculatorService.class, started).create().startCommand(0, 1);
        Notification notification = shadowOf(notificationManager).getNotification(NotifyActivity.CALCULATOR_ID);
        assertEquals(R.layout.notify_calculator_view, notification.bigContentView.getLayoutId());
        // The service shows the expression the receiver edits.
        assertEquals("7 + ", display(notification));

        calculatorSwitch.setChecked(false);
        // Switching off must both cancel the notification and stop the service.
        assertNull(shadowOf(notificationManager).getNotification(NotifyActivity.CALCULATOR_ID));
        assertEquals(CalculatorService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals("Off", ((TextView) activity.findViewById(R.id.calculator_on_tv)).getText().toString());
    }

    // ---- calculator notification ----

    @Test
    public void notificationKeysComputeTwoPlusThreeTimesFourAsFourteen() throws Exception {
        Robolectric.buildService(CalculatorService.class).create().startCommand(0, 1);
        for (String key : new String[]{"2", "+", "3", "*", "4", "equl"}) {
            // The same PendingIntent the service put on the key.
            Intent intent = new Intent(app, CalculatorNotificationReceiver.class).setAction(key);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(app, key.hashCode(), intent,
                    PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            assertNotNull(key, pendingIntent);
            pendingIntent.send();
            // The broadcast is delivered on the main looper, so it is drained before the next key.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 2 + 3 * 4 must give 14, not 20, so multiplication is done before addition.
        assertEquals("14", display(shadowOf(notificationManager).getNotification(NotifyActivity.CALCULATOR_ID)));
    }

    private String display(Notification notification) {
        // RemoteViews.apply inflates the layout and replays its actions into a throwaway parent,
        // giving a real TextView to read.
        TextView edt1 = notification.bigContentView.apply(app, new FrameLayout(app)).findViewById(R.id.edt1);
        return edt1.getText().toString();
    }

    // ---- calculator screen ----

    @Test
    public void calculatorScreenComputesExpressionAndSquare() {
        CalculatorActivity activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        for (int id : new int[]{R.id.bt2, R.id.btplus, R.id.bt3, R.id.btmult, R.id.bt4, R.id.btresult}) {
            activity.findViewById(id).performClick();
        }
        EditText screen = activity.findViewById(R.id.screen);
        assertEquals("14", screen.getText().toString());
        // The square key squares the shown result: 14 * 14 = 196.
        activity.findViewById(R.id.btpow2).performClick();
        assertEquals("196", screen.getText().toString());
    }

    // ---- receiver rules ----

    private String press(String... keys) {
        for (String key : keys) {
            new CalculatorNotificationReceiver().onReceive(app, new Intent(app, CalculatorNotificationReceiver.class).setAction(key));
        }
        // The receiver has finished updating calc by the time onReceive returns, so it is read
        // straight away.
        return NotifyActivity.calc;
    }

    @Test
    public void secondOperatorReplacesFirst() {
        // An operator right after another replaces it: "5 + " becomes "5 * ".
        assertEquals("5 * ", press("5", "+", "*"));
    }

    @Test
    public void secondDotInOneNumberIsRefused() {
        // The second dot is ignored because 1.5 already has one.
        assertEquals("1.5", press("1", ".", "5", "."));
    }

    @Test
    public void digitAfterDivisionByZeroStartsAfresh() {
        // 5 / 0 shows Infinity and 0 / 0 shows NaN. In both cases the next digit starts a new
        // expression rather than being appended.
        assertEquals("Infinity", press("5", "/", "0", "equl"));
        assertEquals("7", press("7"));
        assertEquals("NaN", press("clear", "0", "/", "0", "equl"));
        assertEquals("7", press("7"));
    }

    @Test
    public void equalsAfterTrailingOperatorChangesNothing() {
        // With no second operand, equals leaves "5 + " unchanged.
        assertEquals("5 + ", press("5", "+", "equl"));
    }
}
