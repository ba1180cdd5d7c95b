/*
 * Each instance holds at most one loaded ad. The load is asynchronous, so calling
 * ShowInterstitialAd before onAdLoaded fires takes the failure path. Nothing reloads after a show,
 * so a later show on the same instance also fails until a new instance is made.
 */
package com.nornedex.notificationtool.cp;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads one interstitial when made (if AdNetworkClass.CanRequestAds allows) and shows it on
 * ShowInterstitialAd. onSuccessInterstitialAd runs only after a shown ad was closed;
 * onFailedInterstitialAd runs when there is no ad to show or it could not be shown.
 */
public abstract class MyInterstitialAdsManager {
    /**
     * Null before a load succeeds, after a failed load, and from the moment the ad is handed to
     * show.
     */
    private InterstitialAd interstitialAd;

    public MyInterstitialAdsManager(Activity activity) {
        // This is the only place a load starts; the result arrives later through the callback
        // below.
        LoadInterstitialAd(activity);
    }

    private void LoadInterstitialAd(Activity activity) {
        if (!AdNetworkClass.CanRequestAds(activity)) {
            // With ads not allowed the field stays null, so every show goes straight to
            // onFailedInterstitialAd.
            return;
        }
        InterstitialAd.load(activity, AdNetworkClass.INTERSTITIAL_AD_UNIT_ID, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("InterstitialAd", "Load failed: " + loadAdError.getMessage());
                        interstitialAd = null;
                    }
                });
    }

    public void ShowInterstitialAd(Activity activity) {
        if (interstitialAd == null) {
            onFailedInterstitialAd();
            return;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The flag is set before the success callback, so code in onSuccessInterstitialAd
                // already sees it true.
                eu_consent_Helper.is_ad_closed = true;
                onSuccessInterstitialAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Both failure cases share one callback, so a caller cannot tell a missing ad from
                // one that failed to show.
                onFailedInterstitialAd();
            }
        });
        // An interstitial is shown once only.
        InterstitialAd ad = interstitialAd;
        // Because the field is cleared before show, a second call takes the no-ad path even while
        // this ad is still on screen.
        interstitialAd = null;
        ad.show(activity);
    }

    public abstract void onSuccessInterstitialAd();

    public abstract void onFailedInterstitialAd();
}
