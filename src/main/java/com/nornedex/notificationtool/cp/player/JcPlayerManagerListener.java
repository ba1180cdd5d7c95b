package com.nornedex.notificationtool.cp.player;

import com.nornedex.notificationtool.cp.player.general.JcStatus;

/**
 * Told by JcPlayerView of each change in playback. Errors (a missing file, a failing media
 * player) arrive through onJcpError instead of being thrown.
 */
public interface JcPlayerManagerListener {

    void onPreparedAudio(JcStatus status);

    void onCompletedAudio();

    void onPaused(JcStatus status);

    void onContinueAudio(JcStatus status);

    void onPlaying(JcStatus status);

    void onStopped(JcStatus status);

    void onTimeChanged(JcStatus status);

    void onJcpError(Throwable throwable);
}
