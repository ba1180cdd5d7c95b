package com.nornedex.notificationtool.cp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nornedex.notificationtool.cp.application.App;

/**
 * Loads the banner, rectangle banner and native ads into the containers the screens pass. Ads are
 * asked for only when CanRequestAds allows; otherwise, or when a load fails, the container is
 * hidden (GONE).
 */
public class AdNetworkClass {
    // The ads SDK's published test unit ids.
    static final String BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    static final String NATIVE_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";
    static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    /**
     * The native ad on screen, if any. PauseNativeAd and DestroyNativeAd act on it.
     */
    private static NativeAd native_ad;
    private static NativeAdView native_ad_view;

    /**
     * Ads are asked for only for Play users who are online, have not bought REMOVE_ADS and have not
     * withdrawn consent (ConsentActivity).
     */
    public static boolean CanRequestAds(Context context) {
        if (!App.IsGooglePlayUser() || !EUGeneralClass.isOnline(context)) {
            return false;
        }
        FastSave fastSave = FastSave.getInstance();
        return !fastSave.getBoolean("REMOVE_ADS", false)
                && !fastSave.getBoolean(ConsentActivity.CONSENT_WITHDRAWN, false);
    }

    public static void ShowBannerAd(Activity activity, RelativeLayout ad_layout) {
        LoadBanner(activity, ad_layout, AdSize.BANNER);
    }

    public static void ShowBannerRectangleAd(Activity activity, RelativeLayout ad_layout) {
        LoadBanner(activity, ad_layout, AdSize.MEDIUM_RECTANGLE);
    }

    private static void LoadBanner(Activity activity, final RelativeLayout ad_layout, AdSize adSize) {
        if (ad_layout == null) {
            return;
        }
        if (!CanRequestAds(activity)) {
            ad_layout.setVisibility(View.GONE);
            return;
        }
        final AdView adView = new AdView(activity);
        adView.setAdUnitId(BANNER_AD_UNIT_ID);
        adView.setAdSize(adSize);
        ad_layout.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                ad_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("AdNetworkClass", "Banner failed: " + loadAdError.getMessage());
                ad_layout.removeView(adView);
                adView.destroy();
                ad_layout.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a native ad into adView and puts it in native_ad_layout. ad_layout, the outer
     * container, shows only once an ad has loaded.
     */
    public static void ShowNativeAd(Activity activity, final FrameLayout native_ad_layout, final RelativeLayout ad_layout, final NativeAdView adView) {
        if (ad_layout == null || native_ad_layout == null) {
            return;
        }
        if (!CanRequestAds(activity)) {
            ad_layout.setVisibility(View.GONE);
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(activity, NATIVE_AD_UNIT_ID)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            nativeAd.destroy();
                            return;
                        }
                        DestroyNativeAd();
                        native_ad = nativeAd;
                        native_ad_view = adView;
                        adView.setNativeAd(nativeAd);
                        native_ad_layout.removeAllViews();
                        native_ad_layout.addView(adView);
                        ad_layout.setVisibility(View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("AdNetworkClass", "Native ad failed: " + loadAdError.getMessage());
                        ad_layout.setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * A native ad runs nothing of its own while its screen is paused; it is kept for the
     * screen's return and released by DestroyNativeAd.
     */
    public static void PauseNativeAd() {
        // Nothing to stop: the ad stays for the screen's return.
    }

    public static void DestroyNativeAd() {
        if (native_ad != null) {
            native_ad.destroy();
            native_ad = null;
        }
        if (native_ad_view != null) {
            native_ad_view.destroy();
            native_ad_view = null;
        }
    }
}
