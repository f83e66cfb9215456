package com.dalvibex.voyage;

/**
 * Color resource ids as plain constants; changing a number points code at a different or missing
 * color.
 * These are compile-time constants, copied into callers. Each must match the color entry in the
 * packaged resource table. Editing one here alone does not change callers that were already
 * compiled.
 */
public final class ColorIds {
    /**
     * The forty values are all different. A number here must equal the packaged id for that name,
     * or the color lookup goes to another entry.
     */
    public static final int arrest = 2131230726;
    public static final int ask = 2131230721;
    public static final int battle = 2131230733;
    public static final int common_signin_btn_text_dark = 2131230756;
    public static final int common_signin_btn_text_light = 2131230757;
    public static final int connection = 2131230745;
    public static final int cottage = 2131230755;
    public static final int delay = 2131230753;
    public static final int desire = 2131230759;
    public static final int earth = 2131230736;
    public static final int exact = 2131230747;
    public static final int expensive = 2131230751;
    public static final int family = 2131230754;
    public static final int forbid = 2131230746;
    public static final int hurry = 2131230749;
    public static final int improve = 2131230720;
    public static final int mercy = 2131230742;
    public static final int mile = 2131230723;
    public static final int nose = 2131230730;
    public static final int pin = 2131230722;
    public static final int pleasure = 2131230729;
    public static final int politics = 2131230728;
    public static final int population = 2131230748;
    public static final int rush = 2131230737;
    public static final int say = 2131230752;
    public static final int search = 2131230738;
    public static final int sell = 2131230758;
    public static final int shade = 2131230741;
    public static final int shave = 2131230740;
    public static final int soap = 2131230734;
    public static final int succeed = 2131230744;
    public static final int talk = 2131230735;
    public static final int term = 2131230731;
    public static final int trade = 2131230727;
    public static final int translation = 2131230732;
    public static final int western = 2131230750;
    public static final int wet = 2131230743;
    public static final int widow = 2131230725;
    public static final int wise = 2131230739;
    /**
     * When a color is added or removed, take the new numbers from the rebuilt resource table and
     * recompile every caller.
     */
    public static final int wreck = 2131230724;
}
