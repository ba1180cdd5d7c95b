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
}
