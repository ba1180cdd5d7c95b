package com.nornedex.notificationtool.cp.equllizer;

/**
 * Equalizer state shared by the equalizer screens and the notification receiver. seekbarpos holds
 * the five band values on the same 0..100 scale as NotifyActivity's value_* fields.
 */
public class SettingsEqualizer {
    public static boolean isEqualizerEnabled = true;
    /**
     * True once saved settings were loaded, so EqualizerFragment applies them instead of reading
     * the effect's current state.
     */
    public static boolean isEqualizerReloaded = false;
    public static short bassStrength = -1;
    public static int presetPos = 0;
    public static short reverbPreset = -1;
    public static int[] seekbarpos = new int[5];
    public static EqualizerModel equalizerModel;

    /** The Equalizer level, in millibels, of a band value of 0..100: that share of maxLevel. */
    public static short level(int value, short maxLevel) {
        return (short) (value * maxLevel / 100);
    }

    /** The band value of an Equalizer level: its share of maxLevel, out of 100. */
    public static int value(short level, short maxLevel) {
        return level * 100 / maxLevel;
    }
}
