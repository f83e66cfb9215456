/*
 * Gives each name a fixed int for drawable lookups. Every field is a compile-time constant, so
 * callers copy the value when they are built and must be rebuilt if it changes. Each value must
 * also match the packaged resource table, or a lookup finds nothing or a different drawable.
 */
package com.dalvibex.voyage;

/**
 * Drawable resource ids.
 */
public final class Drawables {
    /**
     * Fields are sorted by name, not by value: advertise holds 0x7f020037 while the next,
     * altogether, holds 0x7f020001. Read each value rather than inferring it from position.
     */
    public static final int advertise = 0x7f020037;
    public static final int altogether = 0x7f020001;
    public static final int answer = 0x7f020009;
    public static final int anxious = 0x7f020041;
    public static final int avoid = 0x7f02003a;
    public static final int battle = 0x7f02000d;
    public static final int beam = 0x7f020038;
    public static final int beneath = 0x7f020003;
    public static final int besides = 0x7f020004;
    public static final int between = 0x7f020031;
    public static final int chain = 0x7f02000e;
    public static final int city = 0x7f020008;
    /**
     * Unlike most of the file, values here rise by one per line, from 0x7f020019 to 0x7f020030
     * over 24 entries.
     */
    public static final int common_signin_btn_icon_dark = 0x7f020019;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f02001a;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f02001b;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f02001c;
    public static final int common_signin_btn_icon_disabled_light = 0x7f02001d;
    public static final int common_signin_btn_icon_focus_dark = 0x7f02001e;
    public static final int common_signin_btn_icon_focus_light = 0x7f02001f;
    public static final int common_signin_btn_icon_light = 0x7f020020;
    public static final int common_signin_btn_icon_normal_dark = 0x7f020021;
    public static final int common_signin_btn_icon_normal_light = 0x7f020022;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f020023;
    public static final int common_signin_btn_icon_pressed_light = 0x7f020024;
    public static final int common_signin_btn_text_dark = 0x7f020025;
    public static final int common_signin_btn_text_disabled_dark = 0x7f020026;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020027;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f020028;
    public static final int common_signin_btn_text_disabled_light = 0x7f020029;
    public static final int common_signin_btn_text_focus_dark = 0x7f02002a;
    public static final int common_signin_btn_text_focus_light = 0x7f02002b;
    public static final int common_signin_btn_text_light = 0x7f02002c;
    public static final int common_signin_btn_text_normal_dark = 0x7f02002d;
    public static final int common_signin_btn_text_normal_light = 0x7f02002e;
    public static final int common_signin_btn_text_pressed_dark = 0x7f02002f;
    public static final int common_signin_btn_text_pressed_light = 0x7f020030;
    public static final int curve = 0x7f020002;
    public static final int dozen = 0x7f02000a;
    public static final int fall = 0x7f02003c;
    public static final int fill = 0x7f020007;
    public static final int get = 0x7f020011;
    public static final int high = 0x7f02003f;
    /**
     * Strings declares a highway field too, with the unrelated value 0x7f060012, so only the class
     * name tells the two apart in a static import or a search.
     */
    public static final int highway = 0x7f02003d;
    public static final int history = 0x7f020006;
    public static final int hospital = 0x7f020010;
    /**
     * These four also run consecutively, 0x7f020032 to 0x7f020035, directly after between at
     * 0x7f020031.
     */
    public static final int ic_plusone_medium_off_client = 0x7f020032;
    public static final int ic_plusone_small_off_client = 0x7f020033;
    public static final int ic_plusone_standard_off_client = 0x7f020034;
    public static final int ic_plusone_tall_off_client = 0x7f020035;
    public static final int knife = 0x7f020012;
    public static final int mark = 0x7f020005;
    public static final int mild = 0x7f02003e;
    public static final int neat = 0x7f02003b;
    public static final int news = 0x7f020018;
    public static final int nobody = 0x7f020013;
    public static final int politics = 0x7f02000b;
    public static final int proof = 0x7f02000f;
    public static final int relieve = 0x7f02000c;
    public static final int sudden = 0x7f020017;
    public static final int supper = 0x7f020015;
    public static final int though = 0x7f020039;
    /**
     * tool holds the lowest entry, 0x7f020000, and anxious the highest, 0x7f020041. All 65 values
     * share the 0x7f02 upper half, and no two are equal.
     */
    public static final int tool = 0x7f020000;
    public static final int urgent = 0x7f020016;
    public static final int voyage = 0x7f020014;
    public static final int winter = 0x7f020040;
}
