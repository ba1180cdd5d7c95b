// Stand-in for com.google.android.gms.ads.AdRequest of Google Mobile Ads (play-services-ads),
// which no reachable registry serves. Only the members this app calls.
package com.google.android.gms.ads;

/**
 * One ad request. This stand-in has no ad server to send it to.
 */
public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private AdRequest() {
    }

    /**
     * The error every load gets: no ad server can be reached.
     */
    static LoadAdError noServerError() {
        return new LoadAdError(ERROR_CODE_NETWORK_ERROR, "No ad server is reachable", ERROR_DOMAIN);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
