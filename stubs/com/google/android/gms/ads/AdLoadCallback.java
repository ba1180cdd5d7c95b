// Stand-in for com.google.android.gms.ads.AdLoadCallback of Google Mobile Ads (play-services-ads),
// which no reachable registry serves. Only the members this app calls.
package com.google.android.gms.ads;

/**
 * Load result of a full-screen ad: the ad itself, or the error.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
