/*
 * Builds the info screen from a view binding and wires each row to an intent: a chooser to share,
 * the store or a browser to rate, a browser for the policy, and two in-app screens. The version
 * text is read once in onCreate. The ad-free row's visibility is worked out again on every
 * onResume, so a purchase or network change made on another screen shows when this one returns.
 * The ad-free row hands control back to MainActivity with an extra and closes this screen.
 */
package com.nornedex.notificationtool.cp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.appizona.yehiahd.fastsave.FastSave;
import com.nornedex.notificationtool.cp.application.App;
import com.nornedex.notificationtool.cp.databinding.ActivityInfoBinding;
import com.nornedex.notificationtool.cp.ui.main.MainActivity;

/**
 * Opened from the home info tile: version, share, rate, privacy policy, licence, user consent and
 * the ad-free row. The purchase itself stays in MainActivity; the ad-free row goes back there.
 */
public class InfoActivity extends AppCompatActivity {
    ActivityInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // getVersionName returns an empty string when the package lookup fails, so the field is
        // then blank rather than the screen failing.
        binding.settingTxtVersion.setText(getVersionName());

        binding.settingRelShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The store link is built from the package name at run time, so it always points
                // at the installed app's own page.
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.home_share_text)
                        + " https://play.google.com/store/apps/details?id=" + getPackageName());
                // createChooser makes the system list the matching apps each time rather than
                // going to one remembered default.
                startActivity(Intent.createChooser(share, getString(R.string.home_share_title)));
            }
        });

        binding.settingRelRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // No store app: the same page in a browser.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        binding.settingRelPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The policy address comes from a string resource, so it can be changed without
                // touching this code.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.home_privacy_policy_url))));
            }
        });

        binding.settingRelLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(InfoActivity.this, LicenseActivity.class));
            }
        });

        binding.settingRelUserConsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(InfoActivity.this, ConsentActivity.class));
            }
        });

        binding.settingRelAdFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back to the home screen below, which shows its purchase confirmation.
                Intent i = new Intent(InfoActivity.this, MainActivity.class);
                i.putExtra(MainActivity.EXTRA_AD_FREE, true);
                // CLEAR_TOP finishes whatever sits above an existing MainActivity in the task.
                // SINGLE_TOP hands this intent to that same instance instead of creating a new
                // one.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
                // Closing here also keeps this screen off the back stack when no MainActivity was
                // below it to clear back to.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume because the purchase flag and the network state can change while
        // another screen is on top.
        ShowHideAdFree();
    }

    /**
     * The same rule as home's remove-ads button: online, a Play user, and REMOVE_ADS not set.
     */
    private void ShowHideAdFree() {
        boolean show = EUGeneralClass.isOnline(this) && App.IsGooglePlayUser()
                && !FastSave.getInstance().getBoolean("REMOVE_ADS", false);
        // GONE rather than INVISIBLE, so a hidden row takes no space in the list.
        binding.settingRelAdFree.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private String getVersionName() {
        try {
            // Flag 0 asks for no extra package details, since only versionName is read.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("InfoActivity", "Package not found: " + e.getMessage());
            return "";
        }
    }
}
