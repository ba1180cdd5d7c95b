/*
 * Inflates a layout holding a WebView and loads a licence page bundled in the app's assets into
 * it.
 */
package com.nornedex.notificationtool.cp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.notificationtool.cp.databinding.ActivityLicenseBinding;

/**
 * Shows the licence page shipped in the assets.
 */
public class LicenseActivity extends AppCompatActivity {
    ActivityLicenseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLicenseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.licenseWebView.loadUrl("file:///android_asset/license.html");
    }
}
