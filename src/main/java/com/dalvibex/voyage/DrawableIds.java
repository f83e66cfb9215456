/*
 * Gives each drawable a name bound to an int id. The 66 values cover 2130837504 through 2130837569
 * with no gaps or duplicates, tool lowest and anxious highest. Several names, such as mild, news
 * and highway, also appear in other id classes with different values, so a bare name does not
 * identify a resource without its class.
 */
package com.dalvibex.voyage;

/**
 * Drawable resource ids; each number must match the packaged resource table for images to load
 * correctly.
 * These are compile-time constants, copied into every caller. Each value must match the drawable
 * entry in the packaged resource table, or image lookups return the wrong picture or fail. Callers
 * compiled against older values keep those values until they are rebuilt. Names are unique within
 * this class, while values only need to match the resource table.
 */
public final class DrawableIds {
    /**
     * Declarations follow name order while values do not; advertise, first here, holds 2130837559,
     * fifty-five above tool.
     */
    public static final int advertise = 2130837559;
    public static final int altogether = 2130837505;
    public static final int answer = 2130837513;
    public static final int anxious = 2130837569;
    public static final int avoid = 2130837562;
    public static final int battle = 2130837517;
    public static final int beam = 2130837560;
    public static final int beneath = 2130837507;
    public static final int besides = 2130837508;
    public static final int between = 2130837553;
    public static final int chain = 2130837518;
    public static final int city = 2130837512;
    /**
     * The 24 common_signin_btn entries take consecutive values 2130837529 through 2130837552 in
     * the same order as their names, icon variants before text variants.
     */
    public static final int common_signin_btn_icon_dark = 2130837529;
    public static final int common_signin_btn_icon_disabled_dark = 2130837530;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837531;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837532;
    public static final int common_signin_btn_icon_disabled_light = 2130837533;
    public static final int common_signin_btn_icon_focus_dark = 2130837534;
    public static final int common_signin_btn_icon_focus_light = 2130837535;
    public static final int common_signin_btn_icon_light = 2130837536;
    public static final int common_signin_btn_icon_normal_dark = 2130837537;
    public static final int common_signin_btn_icon_normal_light = 2130837538;
    public static final int common_signin_btn_icon_pressed_dark = 2130837539;
    public static final int common_signin_btn_icon_pressed_light = 2130837540;
    public static final int common_signin_btn_text_dark = 2130837541;
    public static final int common_signin_btn_text_disabled_dark = 2130837542;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837543;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837544;
    public static final int common_signin_btn_text_disabled_light = 2130837545;
    public static final int common_signin_btn_text_focus_dark = 2130837546;
    public static final int common_signin_btn_text_focus_light = 2130837547;
    public static final int common_signin_btn_text_light = 2130837548;
    public static final int common_signin_btn_text_normal_dark = 2130837549;
    public static final int common_signin_btn_text_normal_light = 2130837550;
    public static final int common_signin_btn_text_pressed_dark = 2130837551;
    public static final int common_signin_btn_text_pressed_light = 2130837552;
    public static final int curve = 2130837506;
    public static final int dozen = 2130837514;
    public static final int fall = 2130837564;
    public static final int fill = 2130837511;
    public static final int get = 2130837521;
    public static final int high = 2130837567;
    /**
     * StringIds.highway shares this name but holds a different value.
     */
    public static final int highway = 2130837565;
    public static final int history = 2130837510;
    public static final int hospital = 2130837520;
    /**
     * The four ic_plusone entries sit at 2130837554 through 2130837557, between at 2130837553 just
     * below them and icon at 2130837558 just above.
     */
    public static final int ic_plusone_medium_off_client = 2130837554;
    public static final int ic_plusone_small_off_client = 2130837555;
    public static final int ic_plusone_standard_off_client = 2130837556;
    public static final int ic_plusone_tall_off_client = 2130837557;
    public static final int icon = 2130837558;
    public static final int knife = 2130837522;
    public static final int mark = 2130837509;
    /**
     * Same name as DimenIds.mild but a different value, so the two are not interchangeable.
     */
    public static final int mild = 2130837566;
    public static final int neat = 2130837563;
    /**
     * StringIds.news carries the same name with another value.
     */
    public static final int news = 2130837528;
    public static final int nobody = 2130837523;
    public static final int politics = 2130837515;
    public static final int proof = 2130837519;
    public static final int relieve = 2130837516;
    public static final int sudden = 2130837527;
    public static final int supper = 2130837525;
    public static final int though = 2130837561;
    /**
     * Lowest value in the class, 2130837504.
     */
    public static final int tool = 2130837504;
    public static final int urgent = 2130837526;
    public static final int voyage = 2130837524;
    /**
     * One below anxious, which holds the highest value, 2130837569.
     */
    public static final int winter = 2130837568;
}
