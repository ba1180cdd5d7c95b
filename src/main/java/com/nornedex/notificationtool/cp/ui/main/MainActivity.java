/*
 * Home screen activity that opens the tool screens from tiles, runs the notify flow, places ads
 * and sells ad removal. Each tool tile sets its own boolean in Pref's APP_SETTINGS file and then
 * starts its screen. The notify button goes through the battery optimization exemption, then the
 * runtime permission request with code 101, and ends in NotifyActivity. Each onResume decides ad
 * layout and the ad-free entry. The billing client is built in onCreate. Purchases flow through
 * onPurchasesUpdated and handlePurchase, which set the REMOVE_ADS flag in FastSave and hide the ad
 * views. ShowHideAdFreeIcon reads that flag back on the next resume.
 */
package com.nornedex.notificationtool.cp.ui.main;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_AUDIO;
import static android.Manifest.permission.RECORD_AUDIO;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.test.espresso.core.internal.deps.guava.collect.ImmutableList;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.appizona.yehiahd.fastsave.FastSave;
import com.github.javiersantos.appupdater.AppUpdater;
import com.nornedex.notificationtool.cp.AdNetworkClass;
import com.nornedex.notificationtool.cp.EUGeneralClass;
import com.nornedex.notificationtool.cp.ExitActivity;
import com.nornedex.notificationtool.cp.InfoActivity;
import com.nornedex.notificationtool.cp.Permission;
import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.application.App;
import com.nornedex.notificationtool.cp.eu_consent_Helper;
import com.nornedex.notificationtool.cp.preference.Pref;
import com.nornedex.notificationtool.cp.ui.main.notify.NotifyActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.calculator.CalculatorActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.calender.activity.CalenderActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.equelizer.NewEqualizerActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.notes.activity.NotesListActivity;
import com.nornedex.notificationtool.cp.ui.main.notify.voicenotes.activity.VoiceNotesListActivity;

import java.util.List;

/**
 * Also registered as the BillingClient's PurchasesUpdatedListener, so every billing-flow result
 * arrives at onPurchasesUpdated.
 */
public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    /**
     * Tile views bound in onCreate. ads is the ad-removal purchase entry; HideViews looks it up
     * again before hiding it.
     */
    LinearLayout info, ads, calculator, calender, equelizer, notes, voice_note;
    RelativeLayout rl_main;
    /**
     * Loaded once in onCreate and shared by every tile and button, each of which starts it on the
     * tapped view.
     */
    Animation animation;
    /**
     * Fetched in onCreate and queried by the notify tap on API 23 and above.
     */
    PowerManager powerManager;
    /**
     * Re-read from PowerManager on each notify tap.
     */
    boolean isIgnoringBatteryOptimizations;
    public static final int REQUEST_EQ = 0;
    /**
     * Matched in onActivityResult, where a hit clears the first-entry flag and runs
     * checkPermissions.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    /**
     * Name of a preferences file separate from Pref's APP_SETTINGS. This class writes only
     * PERMISSION_FIRST_ENTRY_ACTIVITY to it.
     */
    public static final String PREFERENCES = "com.nornedex.notificationtool.cp";
    /**
     * Key written true in onStop and false after each permission result or REQUEST_PERMISSIONS
     * activity result.
     */
    public static final String PERMISSION_FIRST_ENTRY_ACTIVITY = "give_permission_first";
    /**
     * Set by InfoActivity's ad-free row, which comes back here for the purchase confirmation.
     */
    public static final String EXTRA_AD_FREE = "ad_free";
    ConnectivityManager cm;
    /**
     * Writes the per-tile _onback booleans before each tile launches its screen.
     */
    Pref pref;
    /**
     * Measured in LoadBannerOrRectBanner to choose an ad size. The banner box that is not chosen
     * is set GONE.
     */
    RelativeLayout rel_banner, rel_rect_banner, setting_main_layout;
    LinearLayout rl_act;
    RelativeLayout ad_layout;
    /**
     * Created once in InAppBillingSetup, then used by the owned-purchase query, the billing flow
     * and purchase acknowledgement.
     */
    private BillingClient mBillingClient;

    /**
     * Binds views, starts the update check, sets up billing and wires the click handlers. Ad
     * loading is left to onResume, which follows every onCreate.
     */
    @SuppressLint("BatteryLife")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        animation = AnimationUtils.loadAnimation(this, R.anim.viewpush);
        info = findViewById(R.id.info);
        ads = findViewById(R.id.ads);
        LinearLayout btn_notify = findViewById(R.id.btn_notify);
        cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        AppUpdater appUpdater = new AppUpdater(this);
        appUpdater.start();

        // Pref keeps no state beyond its file name, so this fresh instance reads and writes the
        // same APP_SETTINGS file as any other.
        pref = new Pref();

        rel_banner = findViewById(R.id.rel_banner);
        rel_rect_banner = findViewById(R.id.rel_rect_banner);
        rl_main = findViewById(R.id.rel_main);
        setting_main_layout = findViewById(R.id.setting_main_layout);
        rl_act = findViewById(R.id.title);
        ad_layout = findViewById(R.id.ad_layout);

        // Runs before any click handler is attached, so mBillingClient is already set when the
        // purchase dialog can reach InAppPurchase.
        InAppBillingSetup();

        calculator = findViewById(R.id.calculater_view);
        calender = findViewById(R.id.calender_view);
        equelizer = findViewById(R.id.equelizer_view);
        notes = findViewById(R.id.notes_view);
        voice_note = findViewById(R.id.voice_note_view);

        // Every tile follows the same steps: set its own _onback flag to true, animate, start the
        // screen. The calculator writes the flag before the animation and the others after it,
        // which makes no difference to the outcome.
        calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pref.setBooleanValue(MainActivity.this, "calc_onback", true);
                view.startAnimation(animation);
                Intent i = new Intent(MainActivity.this, CalculatorActivity.class);
                startActivity(i);
            }
        });

        calender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(animation);
                pref.setBooleanValue(MainActivity.this, "calender_onback", true);
                Intent i = new Intent(MainActivity.this, CalenderActivity.class);
                startActivity(i);
            }
        });

        equelizer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(animation);
                pref.setBooleanValue(MainActivity.this, "equelizer_onback", true);
                Intent i = new Intent(MainActivity.this, NewEqualizerActivity.class);
                startActivity(i);
            }
        });

        notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(animation);
                pref.setBooleanValue(MainActivity.this, "notes_onback", true);
                Intent i = new Intent(MainActivity.this, NotesListActivity.class);
                startActivity(i);
            }
        });

        voice_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(animation);
                pref.setBooleanValue(MainActivity.this, "voice_notes_onback", true);
                Intent i = new Intent(MainActivity.this, VoiceNotesListActivity.class);
                startActivity(i);
            }
        });

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(animation);
                Intent i = new Intent(MainActivity.this, InfoActivity.class);
                startActivity(i);
            }
        });

        // Only opens the confirmation dialog. The billing query starts if the user then taps
        // Purchase.
        ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(animation);


                ConformPurchaseDialog();
            }
        });
        // Notify flow: battery optimization exemption first, then runtime permissions, then
        // NotifyActivity.
        btn_notify.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("BatteryLife")
            @Override
            public void onClick(View view) {
                view.startAnimation(animation);

                // Below API 23 the field is never assigned, so it keeps its default of false and
                // the else branch runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(getPackageName());
                }

                // Already exempt, so the flow skips the settings screen and goes straight to the
                // permission step.
                if (isIgnoringBatteryOptimizations) {
                    setPermissions("notify");
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    // The package: URI tells the system which app the exemption request is for.
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    // The result comes back to onActivityResult with code 101 when the user leaves
                    // that screen. That handler goes on to the permission step.
                    startActivityForResult(intent, 101);
                }

            }
        });
    }

    /**
     * Informational dialog. OK only dismisses it, and Open Settings launches the system sound
     * settings screen.
     */
    private void showAudioEffectNotAvailableDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Audio Effect Unavailable")
                .setMessage("The audio effect control panel is not available on this device. You can try adjusting the audio settings manually.")
                .setPositiveButton("OK", (dialog, which) -> {
                })
                .setNegativeButton("Open Settings", (dialog, which) -> {
                    // Open the device's audio settings
                    startActivity(new Intent(Settings.ACTION_SOUND_SETTINGS));
                })
                .show();
    }

    /**
     * Builds a home intent restricted to the com.android.launcher package. If no installed
     * activity matches, startActivity throws ActivityNotFoundException.
     */
    public void quickReturn() {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setPackage("com.android.launcher");
        homeIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
    }

    /**
     * Opens the exemption request only when the package is not already exempt. It uses plain
     * startActivity, so unlike the notify tap no result comes back to onActivityResult.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestIgnoreBatteryOptimizations() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            String packageName = getPackageName();
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                startActivity(intent);
            }
        }
    }

    /**
     * For Side "notify", both outer branches share the same request-or-start logic. The only
     * difference is that when Permission.neverAskAgainSelected reports true, the settings dialog
     * is shown instead. Any other Side value does nothing. Example: with nothing denied, the else
     * branch starts NotifyActivity. With a denied permission and never-ask-again true,
     * displayNeverAskAgainDialog opens.
     */
    private void setPermissions(String Side) {
        if (!Permission.hasPermissions(MainActivity.this, permissions())) {
            // if the permissions are not granted
            if (Permission.neverAskAgainSelected(MainActivity.this, permissions())) {
                displayNeverAskAgainDialog();
            } else {
                if (Side.equals("notify")) {
                    if (!Permission.hasPermissions(MainActivity.this, permissions())) {
                        // Code 101 here is the permission request code, handled by
                        // onRequestPermissionsResult. The battery screen uses the same number, but
                        // its result arrives at onActivityResult, so the two do not collide.
                        ActivityCompat.requestPermissions(MainActivity.this, permissions(), 101);
                    } else
                        startNotifyActivity();
                }
            }
        } else {
            if (Side.equals("notify")) {
                if (!Permission.hasPermissions(MainActivity.this, permissions())) {
                    ActivityCompat.requestPermissions(MainActivity.this, permissions(), 101);
                } else
                    startNotifyActivity();
            }
        }
    }

    /**
     * On API 33 and above, READ_EXTERNAL_STORAGE is replaced by READ_MEDIA_AUDIO and
     * POST_NOTIFICATIONS is added. That gives three entries there and two below, which sets the
     * count the result handler must reach.
     */
    private String[] permissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{RECORD_AUDIO, READ_MEDIA_AUDIO, POST_NOTIFICATIONS};
        } else {
            return new String[]{RECORD_AUDIO, READ_EXTERNAL_STORAGE};
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PERMISSIONS) {
            // Clears the first-entry flag before the recheck, matching what the permission
            // callback does.
            setSharedPreferencesToFirstPermissionActivity(false);
            checkPermissions();
        } else if (requestCode == 101) {
            // Granted or declined, the permission step follows; the battery screen is not reopened.
            setPermissions("notify");
            Log.d("FDSF:", "" + requestCode);
        }
    }

    /**
     * Counts granted entries and compares the count with the number requested. Only an all-granted
     * result for code 101 opens NotifyActivity. Example: on API 33, three permissions requested
     * and two granted gives 2 against 3, so Permission.setShouldShowStatus records the requested
     * set instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("onnn:", "onRequestPermissionsResult: " + requestCode);

        int permissionCount = 0;
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                permissionCount++;
            }
        }

        if (permissionCount == permissions.length) {
            Log.i("TAG", "Permission Granted");

            if (requestCode == 101) {
                // Rechecked because an interrupted request returns empty arrays. Those pass the
                // count test as 0 equals 0 even though nothing was granted.
                if (Permission.hasPermissions(MainActivity.this, permissions())) {
                    startNotifyActivity();
                }
            }
        } else {
            Permission.setShouldShowStatus(this, permissions);
        }
        // Runs whatever the outcome, so the first-entry flag is false after every permission
        // result.
        setSharedPreferencesToFirstPermissionActivity(false);

        checkPermissions();
    }

    /**
     * Writes through the base context to the PREFERENCES file, not Pref's APP_SETTINGS. apply()
     * updates the in-memory value at once and writes to disk in the background.
     */
    private void setSharedPreferencesToFirstPermissionActivity(boolean firstEntry) {
        getBaseContext().getSharedPreferences(PREFERENCES, MODE_PRIVATE)
                .edit()
                .putBoolean(PERMISSION_FIRST_ENTRY_ACTIVITY, firstEntry)
                .apply();
    }

    private void checkPermissions() {
        Permission.hasPermissions(MainActivity.this, permissions());
    }

    /**
     * Sets the first-entry flag true each time the activity stops; the next permission result sets
     * it back to false.
     */
    @Override
    protected void onStop() {
        super.onStop();
        setSharedPreferencesToFirstPermissionActivity(true);
    }

    private void startNotifyActivity () {
        Intent intent = new Intent(this, NotifyActivity.class);
        startActivity(intent);
    }

    /**
     * Shown when the system will no longer prompt for the permissions. Okay opens this app's
     * details page in system settings, where they can be granted by hand; Cancel only dismisses.
     */
    private void displayNeverAskAgainDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this, R.style.TransparentDialog);

        LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.custom_dialogbox_data, null);

        RelativeLayout rel_cancel = dialogView.findViewById(R.id.rel_cancel);
        RelativeLayout rel_okay = dialogView.findViewById(R.id.rel_okay);

        final AlertDialog alert = alertDialog.create();
        alert.setView(dialogView);

        // Taps outside the dialog do not close it. The back key still can, because setCancelable
        // is left unchanged.
        alert.setCanceledOnTouchOutside(false);

        rel_cancel.setOnClickListener(view -> alert.dismiss());
        rel_okay.setOnClickListener(view -> {
            alert.dismiss();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            // The settings page drops out of history once left and stays out of recents, so
            // leaving it returns here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
        });
        alert.show();
    }

    /**
     * Runs on every return to this screen, so the ad views and ad-free entry reflect any
     * REMOVE_ADS change made while away.
     */
    @Override
    public void onResume() {
        super.onResume();
        AdMobConsent();
    }

    /**
     * Called when an intent reaches this existing instance. A missing ad_free extra reads as
     * false, so only an explicit true opens the purchase dialog.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra(EXTRA_AD_FREE, false)) {
            ConformPurchaseDialog();
        }
    }

    /**
     * Sets eu_consent_Helper.is_ad_closed to true, then chooses the ad layout and the visibility
     * of the ad-free entry.
     */
    private void AdMobConsent() {
        eu_consent_Helper.is_ad_closed = true;
        AdsProcess();
        ShowHideAdFreeIcon();
    }

    /**
     * Decides by App.IsGooglePlayUser alone. Other users get the ad container and purchase entry
     * hidden; Play users get an ad sized to the free space.
     */
    private void AdsProcess() {

        boolean isGooglePlayUser = App.IsGooglePlayUser();
        if (isGooglePlayUser) {
            LoadBannerOrRectBanner();
        } else {
            HideViews();
        }
    }

    /**
     * Called from AdsProcess and from each billing path that grants ad removal.
     */
    private void HideViews() {
        ad_layout.setVisibility(View.GONE);
        ads = findViewById(R.id.ads);
        ads.setVisibility(View.GONE);
    }

    /**
     * Waits for a layout pass because view heights read 0 before it. The listener then removes
     * itself, so the size choice runs once per call. Example: root 1800 px, settings 900, padding
     * 32 and title 168 leave 700. With a rectangle height of 600, the rectangle loads and the
     * plain banner box is hidden.
     */
    private void LoadBannerOrRectBanner() {
        rl_main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rl_main.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int screenHeight = rl_main.getHeight();
                int setting_height = setting_main_layout.getHeight();
                int pading = getResources().getDimensionPixelSize(R.dimen.normalPadding);
                int title_bar_height = rl_act.getHeight();

                int final_height = screenHeight - setting_height - pading - title_bar_height;

                int largeBannerHeight = getResources().getDimensionPixelSize(R.dimen.ad_rectangle_height);
                // Strictly greater: when the free space exactly equals the rectangle height, the
                // standard banner is used.
                if (final_height > largeBannerHeight) {
                    // Show rectangle banner ad
                    LoadBannerRectangleAd();
                    rel_banner.setVisibility(View.GONE);
                } else {
                    // Show standard banner ad
                    LoadBannerAd();
                    rel_rect_banner.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Both loaders hand the same ad_layout container to AdNetworkClass. The local variable shadows
     * the field of the same name.
     */
    private void LoadBannerAd() {
        RelativeLayout ad_layout = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerAd(this, ad_layout);
    }

    private void LoadBannerRectangleAd() {
        RelativeLayout ad_layout = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerRectangleAd(this, ad_layout);
    }

    /**
     * The purchase entry is visible only when the device is online, the user is a Play user and
     * REMOVE_ADS is unset or false; every other case hides it. Example: an online Play user who
     * already bought has REMOVE_ADS true, so the entry is GONE.
     */
    private void ShowHideAdFreeIcon() {
        if (EUGeneralClass.isOnline(MainActivity.this)) {

            boolean is_google_Play_user = App.IsGooglePlayUser();
            if (is_google_Play_user) {

                boolean REMOVE_ADS = FastSave.getInstance().getBoolean("REMOVE_ADS", false);

                if (!(REMOVE_ADS)) {
                    ads.setVisibility(View.VISIBLE);
                } else {
                    ads.setVisibility(View.GONE);
                }
            } else {
                ads.setVisibility(View.GONE);
            }
        } else {
            ads.setVisibility(View.GONE);
        }
    }

    /**
     * Back never finishes this activity directly. super is not called, and ExitActivity is opened
     * instead.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(MainActivity.this, ExitActivity.class);
        startActivity(i);
    }

    /**
     * Builds the client with pending one-time purchases enabled and this activity as the update
     * listener. It then starts the connection with empty callbacks and queries owned in-app
     * purchases.
     */
    private void InAppBillingSetup() {
        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();

        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases(pendingPurchasesParams)
                .setListener(this)
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        queryPurchases();
    }

    /**
     * Reuses the dialog_rate layout, overwriting its header, message and button labels for the
     * ad-removal prompt.
     */
    private void ConformPurchaseDialog() {
        final Dialog conform_dialog = new Dialog(MainActivity.this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);


        Button btn_yes = (Button) conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btn_no = (Button) conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView txt_header = (TextView) conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView txt_message = (TextView) conform_dialog.findViewById(R.id.dialog_conform_txt_message);

        txt_header.setText("In-App Purchase");
        txt_message.setText("With purchasing this item all ads from application will be removed.");

        btn_yes.setText("Purchase");
        btn_no.setText("Cancel");
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An exception while starting the product query is printed, and the dialog closes
                // either way.
                try {
                    InAppPurchase();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                conform_dialog.dismiss();
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }

    /**
     * Requests details for the single remove_ads_sku in-app product, then launches the billing
     * flow for the matching entry. The purchase outcome arrives later at onPurchasesUpdated, not
     * here.
     */
    private void InAppPurchase() {
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(eu_consent_Helper.remove_ads_sku)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        mBillingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult,
                                                         List<ProductDetails> productDetailsList) {
                        // The id check keeps the billing flow limited to remove_ads_sku even if
                        // the list held other products.
                        for (ProductDetails productDetails : productDetailsList) {
                            String sku = productDetails.getProductId();
                            if ((eu_consent_Helper.remove_ads_sku).equals(sku)) {
                                ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ImmutableList.of(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(productDetails)
                                                .build()
                                );
                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(productDetailsParamsList)
                                        .build();
                                int responseCode = mBillingClient.launchBillingFlow(MainActivity.this, billingFlowParams).getResponseCode();
                            }
                        }
                    }
                }
        );
    }

    // Restores the ad-free state from existing in-app purchases
    private void queryPurchases() {
        // A null list returns early. Each owned purchase whose products include remove_ads_sku
        // sets REMOVE_ADS and hides the ad views; an empty list changes nothing.
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();

        mBillingClient.queryPurchasesAsync(
                queryPurchasesParams,
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                        if (purchases == null) {
                            return;
                        }
                        if (!purchases.isEmpty()) {
                            for (Purchase p : purchases) {
                                if (p.getProducts().contains(eu_consent_Helper.remove_ads_sku)) {
                                    FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                                    HideViews();
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * An OK result with a list sends each purchase to handlePurchase. ITEM_ALREADY_OWNED grants ad
     * removal directly. Any other code, including a null list with OK, changes nothing.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // The user cancelled the purchase flow; nothing to do.
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
            HideViews();
        }
    }

    /**
     * Only the PURCHASED state is handled, so a pending purchase is left until a later update
     * reports it purchased. An unacknowledged purchase is acknowledged first, and the ad-free
     * grant waits for an OK response. An already acknowledged purchase is granted only if its
     * products include remove_ads_sku.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            AcknowledgePurchaseResponseListener acknowledgePurcahseResponseListener = new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    Log.e("result", billingResult.getResponseCode() + "::" + billingResult.getDebugMessage());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                        HideViews();
                    }
                }
            };
            // Play refunds purchases that stay unacknowledged for three days, so each new purchase
            // is acknowledged here before ad removal is saved.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurcahseResponseListener);
            } else {
                if (purchase.getProducts().contains(eu_consent_Helper.remove_ads_sku)) {
                    FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                    HideViews();
                }
            }
        }
    }
}
