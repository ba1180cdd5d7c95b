/*
 * Holds shared string keys, option values and two boolean flags as public static fields, so other
 * classes read one spelling of each. The fields without final can be reassigned at runtime, and
 * every reader then sees the new value.
 */
package com.nornedex.notificationtool.cp.config;

public class CommonString {

    public static String CURRENT_DATE = "current_date_design";
    public static String STARTING_DAY = "week_starting_day";

    public static String OUTLINE = "outline";
    public static String SOLID = "solid";
    public static String NONE = "none";

    public static String COLORED_OUTLINE = "colored_outline";
    public static String COLORED_SOLID = "colored_solid";

    public static String MONDAY = "monday";
    public static String SATURDAY = "saturday";
    public static String SUNDAY = "sunday";

    public static final String CALENDER_SWITCH = "calender_switch";
    public static final String CALCULATOR_SWITCH = "calculator_switch";
    public static final String EQUALIZER_SWITCH = "equalizer_switch";
    public static final String NOTES_SWITCH = "notes_switch";
    public static final String VOICE_NOTES_SWITCH = "voice_notes_switch";

    public static String CALD_LOCK_SCREEN_SET = "celender_set_lock_settings";


    /**
     * ON and OFF are plain aliases for true and false, declared together on one line.
     */
    public static boolean ON = true, OFF = false;


}
