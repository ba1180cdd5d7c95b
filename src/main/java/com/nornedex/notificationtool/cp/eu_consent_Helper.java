package com.nornedex.notificationtool.cp;

/**
 * Shared ad state. The screens set is_ad_closed and is_show_open_ad; remove_ads_sku is the in-app
 * product that removes the ads.
 */
public class eu_consent_Helper {
    public static boolean is_ad_closed = false;
    public static boolean is_show_open_ad = false;

    /**
     * The product id MainActivity queries, buys and matches in purchases.
     */
    public static String remove_ads_sku = "remove_ads";
}
