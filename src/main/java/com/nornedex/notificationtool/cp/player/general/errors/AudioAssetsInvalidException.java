/*
 * Checked exception whose message reports the given file name as not a valid assets file.
 */
package com.nornedex.notificationtool.cp.player.general.errors;

public class AudioAssetsInvalidException extends Exception {

    public AudioAssetsInvalidException(String FileName) {
        super("The file name is not a valid Assets file: " + FileName);
    }

}
