// Stand-in for com.google.android.gms.ads.FullScreenContentCallback of Google Mobile Ads
// (play-services-ads), which no reachable registry serves. Only the members this app calls.
package com.google.android.gms.ads;

/**
 * Events of a full-screen ad once shown. Every method does nothing unless overridden.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
