// Stand-in for com.google.android.gms.ads.AdError of Google Mobile Ads (play-services-ads), which
// no reachable registry serves. Only the members this app calls.
package com.google.android.gms.ads;

/**
 * An ad error: a code, a message and the domain it came from.
 */
public class AdError {
    public static final String UNDEFINED_DOMAIN = "undefined";

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
