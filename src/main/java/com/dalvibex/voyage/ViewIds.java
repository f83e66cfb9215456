/*
 * Provides 51 view ids whose values cover 0x7f090000 through 0x7f090032 without gaps or repeats.
 * They are listed by name, so unknown, near the end, holds the lowest value.
 */
package com.dalvibex.voyage;

/**
 * View id resource ids.
 * These view ids are compile-time constants, copied into callers. Each must match an id in the
 * packaged resource table, or a view lookup by id finds nothing or the wrong view. Changing one
 * requires callers to be recompiled.
 */
public final class ViewIds {
    /**
     * Name order reverses value order here: adjust_height is 0x7f090015, and adjust_width,
     * declared after it, is 0x7f090014.
     */
    public static final int adjust_height = 0x7f090015;
    public static final int adjust_width = 0x7f090014;
    public static final int advise = 0x7f09002e;
    public static final int astonish = 0x7f09002f;
    public static final int automatic = 0x7f09000c;
    public static final int beat = 0x7f09002c;
    public static final int bitter = 0x7f090032;
    public static final int book_now = 0x7f090025;
    public static final int bottom = 0x7f090006;
    public static final int box_count = 0x7f090005;
    public static final int button = 0x7f090004;
    public static final int buyButton = 0x7f09001f;
    public static final int buy_now = 0x7f090024;
    public static final int buy_with_google = 0x7f090023;
    /**
     * center, left, right, top and bottom are ids too, unrelated to Gravity values such as
     * Gravity.CENTER (17).
     */
    public static final int center = 0x7f090009;
    public static final int classic = 0x7f090027;
    public static final int cottage = 0x7f090030;
    public static final int display_always = 0x7f09000d;
    public static final int donate_with_google = 0x7f090026;
    public static final int grayscale = 0x7f090028;
    public static final int holo_dark = 0x7f090019;
    public static final int holo_light = 0x7f09001a;
    public static final int hybrid = 0x7f090018;
    public static final int inline = 0x7f090007;
    public static final int large = 0x7f090011;
    public static final int latter = 0x7f09002b;
    public static final int left = 0x7f09000a;
    /**
     * These are view ids, not layout sizes. ViewGroup.LayoutParams.MATCH_PARENT is -1 and
     * WRAP_CONTENT is -2, so passing ViewIds.match_parent (0x7f090021) as a size would request
     * over two billion pixels.
     */
    public static final int match_parent = 0x7f090021;
    public static final int monochrome = 0x7f090029;
    public static final int never_display = 0x7f09000e;
    public static final int none = 0x7f090013;
    public static final int normal = 0x7f090010;
    public static final int open_graph = 0x7f090001;
    public static final int page = 0x7f090002;
    public static final int production = 0x7f09001b;
    /**
     * Strings also has a right field, as 0x7f060015. Both compile as int, so the class name is the
     * only guard against mixing them up.
     */
    public static final int right = 0x7f09000b;
    public static final int sandbox = 0x7f09001d;
    public static final int satellite = 0x7f090016;
    public static final int selectionDetails = 0x7f090020;
    public static final int shelf = 0x7f090031;
    public static final int slide = 0x7f09002a;
    public static final int small = 0x7f09000f;
    public static final int stand = 0x7f09002d;
    public static final int standard = 0x7f090003;
    public static final int strict_sandbox = 0x7f09001e;
    public static final int terrain = 0x7f090017;
    public static final int test = 0x7f09001c;
    public static final int top = 0x7f090008;
    /**
     * unknown holds 0x7f090000, the lowest view id; bitter, at 0x7f090032, holds the highest.
     */
    public static final int unknown = 0x7f090000;
    public static final int wound = 0x7f090012;
    public static final int wrap_content = 0x7f090022;
}
