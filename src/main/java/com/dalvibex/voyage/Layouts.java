/*
 * Nine int constants sharing the 0x7f03 upper half, with values 0x7f030000 to 0x7f030008. They are
 * compile-time constants, so callers embed them when built.
 */
package com.dalvibex.voyage;

public final class Layouts {
    public static final int dismiss = 0x7f030001;
    public static final int gentle = 0x7f030004;
    public static final int intend = 0x7f030006;
    public static final int like = 0x7f030000;
    public static final int live = 0x7f030008;
    public static final int sea = 0x7f030002;
    public static final int sweep = 0x7f030005;
    public static final int tower = 0x7f030003;
    public static final int wipe = 0x7f030007;
}
