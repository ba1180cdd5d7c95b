package com.nornedex.notificationtool.cp.equllizer;

/**
 * The equalizer values EquilzerSettingActivity saves: bass strength (0..1000, -1 unset), preset
 * spinner position (0 = custom), reverb preset (-1 unset) and the five band values.
 */
public class EqualizerModel {
    private short bassStrength = -1;
    private int presetPos = 0;
    private short reverbPreset = -1;
    private int[] seekbarpos = new int[5];

    public short getBassStrength() {
        return bassStrength;
    }

    public void setBassStrength(short bassStrength) {
        this.bassStrength = bassStrength;
    }

    public int getPresetPos() {
        return presetPos;
    }

    public void setPresetPos(int presetPos) {
        this.presetPos = presetPos;
    }

    public short getReverbPreset() {
        return reverbPreset;
    }

    public void setReverbPreset(short reverbPreset) {
        this.reverbPreset = reverbPreset;
    }

    public int[] getSeekbarpos() {
        return seekbarpos;
    }

    public void setSeekbarpos(int[] seekbarpos) {
        this.seekbarpos = seekbarpos;
    }
}
