/*
 * Maps each attribute name to an int id. The 50 values fill one unbroken run from 2130771968
 * through 2130772017 with no duplicates, so each value here points back to exactly one name. Being
 * constant ints, they can also serve as switch case labels.
 */
package com.dalvibex.voyage;

/**
 * Attribute resource ids; each value must equal the id the packaged resources assign, or lookups
 * resolve to the wrong attribute.
 * These are compile-time constants, copied into callers when they compile. Each value must match
 * the resource table packaged with the app, or lookups find the wrong attribute or none. Changing
 * a value here without recompiling callers leaves them using the old value.
 */
public final class AttrIds {
    /**
     * Declarations run in name order, not value order: adSize holds 2130771980, twelve above the
     * lowest value, which belongs to com_facebook_foreground_color further down.
     */
    public static final int adSize = 2130771980;
    public static final int adSizes = 2130771981;
    public static final int adUnitId = 2130771982;
    public static final int appTheme = 2130772002;
    public static final int buyButtonAppearance = 2130772009;
    public static final int buyButtonHeight = 2130772006;
    public static final int buyButtonText = 2130772008;
    public static final int buyButtonWidth = 2130772007;
    /**
     * The five camera entries hold consecutive values 2130771987 through 2130771991, with mapType
     * just below them and liteMode just above.
     */
    public static final int cameraBearing = 2130771987;
    public static final int cameraTargetLat = 2130771988;
    public static final int cameraTargetLng = 2130771989;
    public static final int cameraTilt = 2130771990;
    public static final int cameraZoom = 2130771991;
    public static final int circleCrop = 2130771985;
    public static final int com_facebook_auxiliary_view_position = 2130771972;
    public static final int com_facebook_confirm_logout = 2130771974;
    /**
     * Lowest value in the class; the twelve com_facebook_ entries share 2130771968 through
     * 2130771979 between them.
     */
    public static final int com_facebook_foreground_color = 2130771968;
    public static final int com_facebook_horizontal_alignment = 2130771973;
    public static final int com_facebook_is_cropped = 2130771979;
    public static final int com_facebook_login_text = 2130771975;
    public static final int com_facebook_logout_text = 2130771976;
    public static final int com_facebook_object_id = 2130771969;
    public static final int com_facebook_object_type = 2130771970;
    public static final int com_facebook_preset_size = 2130771978;
    public static final int com_facebook_style = 2130771971;
    public static final int com_facebook_tooltip_mode = 2130771977;
    public static final int environment = 2130772003;
    public static final int fragmentMode = 2130772005;
    public static final int fragmentStyle = 2130772004;
    public static final int imageAspectRatio = 2130771984;
    public static final int imageAspectRatioAdjust = 2130771983;
    public static final int liteMode = 2130771992;
    public static final int mapType = 2130771986;
    /**
     * The seven maskedWalletDetails entries take 2130772010 through 2130772016, one below
     * windowTransitionStyle, which holds the highest value, 2130772017.
     */
    public static final int maskedWalletDetailsBackground = 2130772012;
    public static final int maskedWalletDetailsButtonBackground = 2130772014;
    public static final int maskedWalletDetailsButtonTextAppearance = 2130772013;
    public static final int maskedWalletDetailsHeaderTextAppearance = 2130772011;
    public static final int maskedWalletDetailsLogoImageType = 2130772016;
    public static final int maskedWalletDetailsLogoTextColor = 2130772015;
    public static final int maskedWalletDetailsTextAppearance = 2130772010;
    public static final int uiCompass = 2130771993;
    /**
     * Declared among the other ui entries but apart from them by value: its neighbours are
     * zOrderOnTop just below and appTheme just above.
     */
    public static final int uiMapToolbar = 2130772001;
    public static final int uiRotateGestures = 2130771994;
    public static final int uiScrollGestures = 2130771995;
    public static final int uiTiltGestures = 2130771996;
    public static final int uiZoomControls = 2130771997;
    public static final int uiZoomGestures = 2130771998;
    public static final int useViewLifecycle = 2130771999;
    public static final int windowTransitionStyle = 2130772017;
    public static final int zOrderOnTop = 2130772000;
}
