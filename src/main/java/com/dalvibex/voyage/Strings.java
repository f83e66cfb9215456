/*
 * Gives each name a fixed int passed to resource lookups such as getString. All share the 0x7f06
 * upper half, as does AppKeys.bind at 0x7f060000. Being compile-time constants, they are copied
 * into callers at build time, so a changed value needs those callers rebuilt. Each value must
 * match the packaged resource table, or a lookup fails or returns a different string.
 */
package com.dalvibex.voyage;

/**
 * String resource ids.
 */
public final class Strings {
    /**
     * Order is by name, not by value: alike is 0x7f06000d, and the next, app_name, is the lower
     * 0x7f060004.
     */
    public static final int alike = 0x7f06000d;
    /**
     * The lowest value listed; explain, at 0x7f060042, is the highest.
     */
    public static final int app_name = 0x7f060004;
    public static final int base = 0x7f060011;
    public static final int blue = 0x7f06001a;
    public static final int card = 0x7f06001b;
    public static final int chest = 0x7f06000f;
    /**
     * The 17 names sharing this prefix sit together here, yet their values, 0x7f060026 to
     * 0x7f06003a, interleave with others such as govern at 0x7f06002e and manner at 0x7f060030.
     */
    public static final int common_google_play_services_enable_button = 0x7f06002c;
    public static final int common_google_play_services_enable_text = 0x7f06002b;
    public static final int common_google_play_services_enable_title = 0x7f06002a;
    public static final int common_google_play_services_install_button = 0x7f060029;
    public static final int common_google_play_services_install_text_phone = 0x7f060027;
    public static final int common_google_play_services_install_text_tablet = 0x7f060028;
    public static final int common_google_play_services_install_title = 0x7f060026;
    public static final int common_google_play_services_invalid_account_text = 0x7f060036;
    public static final int common_google_play_services_invalid_account_title = 0x7f060035;
    public static final int common_google_play_services_network_error_text = 0x7f060034;
    public static final int common_google_play_services_network_error_title = 0x7f060033;
    public static final int common_google_play_services_unknown_issue = 0x7f060037;
    public static final int common_google_play_services_unsupported_text = 0x7f060039;
    public static final int common_google_play_services_unsupported_title = 0x7f060038;
    public static final int common_google_play_services_update_button = 0x7f06003a;
    public static final int common_google_play_services_update_text = 0x7f06002f;
    public static final int common_google_play_services_update_title = 0x7f06002d;
    /**
     * These two continue just past that run, at 0x7f06003b and 0x7f06003c.
     */
    public static final int common_signin_button_text = 0x7f06003b;
    public static final int common_signin_button_text_long = 0x7f06003c;
    public static final int cook = 0x7f060005;
    public static final int council = 0x7f06003e;
    public static final int detail = 0x7f060010;
    public static final int equal = 0x7f060021;
    public static final int explain = 0x7f060042;
    public static final int formal = 0x7f06001e;
    public static final int govern = 0x7f06002e;
    /**
     * Drawables also has a highway field, as 0x7f02003d; the two fields are unrelated, so always
     * qualify them with the class name.
     */
    public static final int highway = 0x7f060012;
    public static final int indeed = 0x7f060032;
    public static final int juice = 0x7f06001d;
    public static final int lean = 0x7f06000e;
    public static final int male = 0x7f06003d;
    public static final int manner = 0x7f060030;
    public static final int month = 0x7f06000b;
    public static final int mouse = 0x7f060040;
    public static final int must = 0x7f060025;
    public static final int necessary = 0x7f060020;
    /**
     * news here is 0x7f060017, while Drawables.news is 0x7f020018: the same name for different
     * resources of different types.
     */
    public static final int news = 0x7f060017;
    public static final int ocean = 0x7f060008;
    public static final int people = 0x7f060018;
    public static final int problem = 0x7f06000c;
    public static final int qualification = 0x7f060014;
    public static final int rather = 0x7f06000a;
    public static final int restaurant = 0x7f060023;
    /**
     * right also appears in ViewIds as 0x7f09000b. Picking the wrong class still compiles but
     * passes an id of the wrong kind.
     */
    public static final int right = 0x7f060015;
    public static final int sensitive = 0x7f060022;
    public static final int sheet = 0x7f06003f;
    public static final int soldier = 0x7f060016;
    public static final int spot = 0x7f06001c;
    public static final int stop = 0x7f060009;
    public static final int stove = 0x7f060031;
    public static final int strange = 0x7f060041;
    public static final int strict = 0x7f06001f;
    public static final int table = 0x7f060006;
    public static final int theatrical = 0x7f060019;
    public static final int voice = 0x7f060013;
    public static final int want = 0x7f060024;
    public static final int which = 0x7f060007;
}
