/*
 * Unchecked IllegalStateException subtype whose message prefixes the given text as a URL that does
 * not look valid.
 */
package com.nornedex.notificationtool.cp.player.general.errors;

public class AudioUrlInvalidException extends IllegalStateException {

    public AudioUrlInvalidException(String Msg) {
        super("The url does not appear valid: " + Msg);
    }

}
