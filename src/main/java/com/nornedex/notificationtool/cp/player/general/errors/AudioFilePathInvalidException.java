/*
 * Checked exception whose message names the rejected path and, on a second line, asks whether file
 * access permission was added.
 */
package com.nornedex.notificationtool.cp.player.general.errors;

public class AudioFilePathInvalidException extends Exception {

    public AudioFilePathInvalidException(String path) {
        super("The file path is not a valid path: " + path + "\n" + "Have you add File Access Permission?");
    }

}
