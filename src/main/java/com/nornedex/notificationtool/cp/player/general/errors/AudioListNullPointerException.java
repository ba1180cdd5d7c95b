/*
 * Unchecked NullPointerException subtype that always carries a fixed message for an empty or null
 * playlist.
 */
package com.nornedex.notificationtool.cp.player.general.errors;

public class AudioListNullPointerException extends NullPointerException {

    public AudioListNullPointerException() {
        super("The playlist is empty or null");
    }

}
