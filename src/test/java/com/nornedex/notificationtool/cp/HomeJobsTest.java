/*
 * Checks the home screen under Robolectric. Each tile should open its screen and set its back
 * flag. The notify button should go through the battery-exemption request, the runtime permissions
 * and a settings dialog. Back should lead to the exit screen, and a purchase should hide the ads
 * button; the info and consent screens are checked too. Most tests build MainActivity through
 * home, which also runs the main looper so startup work finishes before any click. Every check
 * reads the intents Robolectric queues instead of starting activities.
 */
package com.nornedex.notificationtool.cp;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.Manifest.permission.READ_MEDIA_AUDIO;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.view.View;


import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.appizona.yehiahd.fastsave.FastSave;
import com.nornedex.notificationtool.cp.preference.Pref;
import com.nornedex.notificationtool.cp.ui.main.MainActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.NotifyActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.calculator.CalculatorActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.activity.CalenderActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.equelizer.NewEqualizerActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.notes.activity.NotesListActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.voicenotes.activity.VoiceNotesListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * This is the same application the activities built later use, so permissions and service
     * shadows set on it apply to them.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These are the runtime permissions the notify flow checks; tests grant or deny all three
     * together.
     */
    private final String[] perms = {RECORD_AUDIO, READ_MEDIA_AUDIO, POST_NOTIFICATIONS};

    private void playInstalled() {
        // Records com.android.vending as both installing and initiating package for this app. The
        // tests that expect ads or billing to be active call this before building any screen.
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
    }

    private MainActivity home() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains tasks posted during startup so the first click sees the finished layout and
        // listeners.
        shadowOf(a.getMainLooper()).idle();
        return a;
    }

    private void clickNotify(MainActivity a) {
        a.findViewById(R.id.btn_notify).performClick();
    }

    @Test
    public void tilesOpenTheirScreensWithOnbackFlag() {
        MainActivity a = home();
        // Each row holds the tile id, the expected screen class and the Pref key that must be true
        // after the click. The info tile sets no flag, so its null skips that check.
        Object[][] tiles = {
                {R.id.calculater_view, CalculatorActivity.class, "calc_onback"},
                {R.id.calender_view, CalenderActivity.class, "calender_onback"},
                {R.id.equelizer_view, NewEqualizerActivity.class, "equelizer_onback"},
                {R.id.notes_view, NotesListActivity.class, "notes_onback"},
                {R.id.voice_note_view, VoiceNotesListActivity.class, "voice_notes_onback"},
                {R.id.info, InfoActivity.class, null}};
        for (Object[] t : tiles) {
            a.findViewById((Integer) t[0]).performClick();
            // Taking the intent off the queue keeps each iteration reading its own tile's intent.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(((Class<?>) t[1]).getName(), next.getComponent().getClassName());
            if (t[2] != null) assertTrue((String) t[2], new Pref().getBooleanValue(a, (String) t[2]));
        }
    }

    @Test
    public void notifyWithExemptionAndPermissionsOpensNotify() {
        // The battery exemption and all permissions are already held, so the click is expected to
        // go straight to NotifyActivity.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        shadowOf(app).grantPermissions(perms);
        MainActivity a = home();
        clickNotify(a);
        assertEquals(NotifyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notifyWithoutExemptionAsksForItThenGoesOn() {
        shadowOf(app).grantPermissions(perms);
        MainActivity a = home();
        clickNotify(a);
        Intent battery = shadowOf(a).getNextStartedActivity();
        // With no exemption, the first intent asks the system to ignore battery optimizations for
        // the app.
        assertEquals(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        // Declined: the permission step follows instead of the battery screen again.
        shadowOf(a).receiveResult(battery, Activity.RESULT_CANCELED, null);
        assertEquals(NotifyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permanentlyDeniedPermissionsShowSettingsDialog() {
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        shadowOf(app).denyPermissions(perms);
        MainActivity a = home();
        clickNotify(a);
        // First time: the system prompt is asked for, and the user denies with "don't ask again".
        assertNotNull(shadowOf(a).getLastRequestedPermission());
        // 101 must match the request code the home screen passed. All three results are denied and
        // the shadow still reports them denied, so the second click is expected to show the
        // settings dialog rather than ask again.
        a.onRequestPermissionsResult(101, perms, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        clickNotify(a);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The okay row must open the app's details page in system settings, addressed by a
        // package: URI.
        dialog.findViewById(R.id.rel_okay).performClick();
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void backOpensExitAndYesLeaves() {
        MainActivity a = home();
        // onBackPressed is called directly, and the home screen is expected to start ExitActivity.
        a.onBackPressed();
        Intent exit = shadowOf(a).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        // ExitActivity is built with the captured intent, so it starts as the app launched it.
        ExitActivity e = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        e.findViewById(R.id.app_exit_btn_yes).performClick();
        assertTrue(e.isFinishing());
    }

    @Test
    public void unpaidStartKeepsAdsButtonAndPaidPurchaseHidesIt() throws Exception {
        playInstalled();
        MainActivity a = home();
        // No REMOVE_ADS entry has been stored yet, so the default false is read.
        assertFalse(FastSave.getInstance().getBoolean("REMOVE_ADS", false));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ads).getVisibility());
        // No ad server: the ad container hides after its load fails.
        assertEquals(View.GONE, a.findViewById(R.id.ad_layout).getVisibility());

        // Purchase parses this JSON. The product id comes from eu_consent_Helper.remove_ads_sku,
        // and purchaseState 0 is what Purchase reports as PURCHASED.
        String json = "{\"orderId\":\"GPA.0000-0000-0000-00000\",\"packageName\":\"" + app.getPackageName()
                + "\",\"productId\":\"" + eu_consent_Helper.remove_ads_sku + "\",\"purchaseTime\":1700000000000,"
                + "\"purchaseState\":0,\"purchaseToken\":\"token\",\"acknowledged\":true}";
        // The billing callback is invoked directly with an OK result. Afterwards the flag must be
        // stored and the ads button gone.
        a.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase(json, "signature")));
        assertTrue(FastSave.getInstance().getBoolean("REMOVE_ADS", false));
        assertEquals(View.GONE, a.findViewById(R.id.ads).getVisibility());
    }

    @Test
    public void infoShowsVersionAndRateOpensMarket() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // The test expects version name 1.0 to be shown.
        assertEquals("1.0", ((android.widget.TextView) info.findViewById(R.id.setting_txt_version)).getText().toString());
        info.findViewById(R.id.setting_rel_rate_us).performClick();
        Intent rate = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating opens the market: scheme for this package.
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());
    }

    @Test
    public void adFreeRowLeadsToHomePurchaseConfirmation() {
        playInstalled();
        // The home screen is kept as a controller, so the intent from the info screen can be
        // delivered to this same instance through newIntent.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        View adFree = info.findViewById(R.id.setting_rel_ad_free);
        assertEquals(View.VISIBLE, adFree.getVisibility());
        adFree.performClick();
        Intent back = shadowOf(info).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        home.newIntent(back);
        // Delivering that intent must bring up the purchase confirmation, found as the latest
        // dialog shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertNotNull(confirm.findViewById(R.id.dialog_conform_btn_yes));
    }

    @Test
    public void withdrawnConsentStopsAdRequests() {
        playInstalled();
        // Before consent is withdrawn, ad requests are allowed.
        assertTrue(AdNetworkClass.CanRequestAds(app));
        ConsentActivity c = Robolectric.buildActivity(ConsentActivity.class).setup().get();
        // Deactivating disables its own button and stops ad requests.
        c.findViewById(R.id.btn_deactivate).performClick();
        assertFalse(c.findViewById(R.id.btn_deactivate).isEnabled());
        assertFalse(AdNetworkClass.CanRequestAds(app));
    }
}
