package com.nornedex.notificationtool.cp.equllizer;

/**
 * The form stored as JSON under EquilzerSettingActivity.PREF_KEY. Fields missing from the JSON keep
 * these defaults.
 */
public class EqualizerSettings {
    public short bassStrength = -1;
    public int presetPos = 0;
    public short reverbPreset = -1;
    public int[] seekbarpos = new int[5];
}
