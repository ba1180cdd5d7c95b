/*
 * Checked exception whose message prefixes the given text with a note that it is not a valid raw
 * file id.
 */
package com.nornedex.notificationtool.cp.player.general.errors;

public class AudioRawInvalidException extends Exception {

    public AudioRawInvalidException(String Msg) {
        super("Not a valid raw file id: " + Msg);
    }

}
