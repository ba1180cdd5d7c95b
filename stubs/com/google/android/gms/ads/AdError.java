// Stand-in for com.google.android.gms.ads.AdError of Google Mobile Ads (play-services-ads), which
// no reachable registry serves. Only the members this app calls.
package com.google.android.gms.ads;

/**
 * An ad error: a code, a message and the domain it came from.
 */
public class AdError {
    private final String message;

    public AdError(int code, String message, String domain) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
