// Stand-in for com.google.android.gms.ads.nativead.NativeAd of Google Mobile Ads
// (play-services-ads), which no reachable registry serves. Only the members this app calls.
package com.google.android.gms.ads.nativead;

/**
 * A loaded native ad. None is ever loaded here, since there is no ad server.
 */
public abstract class NativeAd {
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
