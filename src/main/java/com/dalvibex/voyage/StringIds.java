/*
 * Names each string resource by an int id; the 67 values run from 2131099648 through 2131099714
 * without gaps or duplicates. The entries UmengHelper reads sit together at the bottom of that
 * range: bind holds the lowest value, followed directly by omit, smooth and measure.
 */
package com.dalvibex.voyage;

/**
 * String resource ids; UmengHelper reads omit, smooth and measure from here to choose and load key
 * configuration.
 * These string ids are compile-time constants, copied into every caller. Each must match the
 * string entry in the packaged resource table, or text lookups show the wrong string or fail.
 * Callers keep old values until they are recompiled.
 */
public final class StringIds {
    public static final int alike = 2131099661;
    public static final int app_name = 2131099652;
    public static final int base = 2131099665;
    public static final int bind = 2131099648;
    public static final int blue = 2131099674;
    public static final int card = 2131099675;
    public static final int chest = 2131099663;
    /**
     * The common_google_play_services entries occupy 2131099686 through 2131099706 out of name
     * order, and the same run also holds govern, manner, stove and indeed, which split the update_
     * entries apart.
     */
    public static final int common_google_play_services_enable_button = 2131099692;
    public static final int common_google_play_services_enable_text = 2131099691;
    public static final int common_google_play_services_enable_title = 2131099690;
    public static final int common_google_play_services_install_button = 2131099689;
    public static final int common_google_play_services_install_text_phone = 2131099687;
    public static final int common_google_play_services_install_text_tablet = 2131099688;
    public static final int common_google_play_services_install_title = 2131099686;
    public static final int common_google_play_services_invalid_account_text = 2131099702;
    public static final int common_google_play_services_invalid_account_title = 2131099701;
    public static final int common_google_play_services_network_error_text = 2131099700;
    public static final int common_google_play_services_network_error_title = 2131099699;
    public static final int common_google_play_services_unknown_issue = 2131099703;
    public static final int common_google_play_services_unsupported_text = 2131099705;
    public static final int common_google_play_services_unsupported_title = 2131099704;
    public static final int common_google_play_services_update_button = 2131099706;
    public static final int common_google_play_services_update_text = 2131099695;
    public static final int common_google_play_services_update_title = 2131099693;
    public static final int common_signin_button_text = 2131099707;
    public static final int common_signin_button_text_long = 2131099708;
    public static final int cook = 2131099653;
    public static final int council = 2131099710;
    public static final int detail = 2131099664;
    public static final int equal = 2131099681;
    public static final int explain = 2131099714;
    public static final int formal = 2131099678;
    public static final int govern = 2131099694;
    /**
     * Name shared with DrawableIds.highway, value different.
     */
    public static final int highway = 2131099666;
    public static final int indeed = 2131099698;
    public static final int juice = 2131099677;
    public static final int lean = 2131099662;
    public static final int male = 2131099709;
    public static final int manner = 2131099696;
    /**
     * UmengHelper.setUmId_weight parses this string as a JSON object with appKey, appSecret and
     * weight arrays read by shared index; the weight array sets how many entries are read.
     */
    public static final int measure = 2131099651;
    public static final int month = 2131099659;
    public static final int mouse = 2131099712;
    public static final int must = 2131099685;
    public static final int necessary = 2131099680;
    /**
     * Name shared with DrawableIds.news, value different.
     */
    public static final int news = 2131099671;
    public static final int ocean = 2131099656;
    /**
     * UmengHelper.setUmId compares this string with "country" and "weight" to pick how the app key
     * is chosen; any other text leaves the key unresolved.
     */
    public static final int omit = 2131099649;
    public static final int people = 2131099672;
    public static final int problem = 2131099660;
    public static final int qualification = 2131099668;
    public static final int rather = 2131099658;
    public static final int restaurant = 2131099683;
    public static final int right = 2131099669;
    public static final int sensitive = 2131099682;
    public static final int sheet = 2131099711;
    /**
     * UmengHelper.setUmId_country parses this string as a JSON object whose keys are country codes
     * plus "default", each entry holding appKey and appSecret.
     */
    public static final int smooth = 2131099650;
    public static final int soldier = 2131099670;
    public static final int spot = 2131099676;
    public static final int stop = 2131099657;
    /**
     * DimenIds.stove shares this name with another value.
     */
    public static final int stove = 2131099697;
    public static final int strange = 2131099713;
    public static final int strict = 2131099679;
    public static final int table = 2131099654;
    public static final int theatrical = 2131099673;
    public static final int voice = 2131099667;
    public static final int want = 2131099684;
    public static final int which = 2131099655;
}
