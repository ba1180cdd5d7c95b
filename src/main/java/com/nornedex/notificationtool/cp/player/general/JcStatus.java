package com.nornedex.notificationtool.cp.player.general;

import com.nornedex.notificationtool.cp.player.model.JcAudio;

/**
 * What the player passes to its listener: the audio concerned and where playback stands, in
 * milliseconds.
 */
public class JcStatus {

    private final JcAudio jcAudio;
    private final long duration;
    private final long currentPosition;

    public JcStatus(JcAudio jcAudio, long duration, long currentPosition) {
        this.jcAudio = jcAudio;
        this.duration = duration;
        this.currentPosition = currentPosition;
    }

    public JcAudio getJcAudio() {
        return jcAudio;
    }

    public long getDuration() {
        return duration;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }
}
