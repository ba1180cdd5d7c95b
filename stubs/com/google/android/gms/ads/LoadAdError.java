// Stand-in for com.google.android.gms.ads.LoadAdError of Google Mobile Ads (play-services-ads),
// which no reachable registry serves. Only the members this app calls.
package com.google.android.gms.ads;

/**
 * The error a failed ad load reports.
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
