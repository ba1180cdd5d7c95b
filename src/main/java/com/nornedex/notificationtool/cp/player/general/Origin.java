/*
 * Enumerates four origin kinds, URL, RAW, ASSETS and FILE_PATH, with no extra data.
 */
package com.nornedex.notificationtool.cp.player.general;

public enum Origin {

    URL,

    RAW,

    ASSETS,

    FILE_PATH

}
