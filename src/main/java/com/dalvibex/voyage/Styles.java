/*
 * Gives each style name a fixed int. The 28 values fill 0x7f070000 through 0x7f07001b with no gaps
 * or repeats, and as compile-time constants they are copied into callers when built.
 */
package com.dalvibex.voyage;

/**
 * Style resource ids.
 */
public final class Styles {
    /**
     * AppBaseTheme holds 0x7f070000, the lowest style value, and AppTheme holds the next.
     */
    public static final int AppBaseTheme = 0x7f070000;
    public static final int AppTheme = 0x7f070001;
    public static final int MessengerButton = 0x7f070002;
    /**
     * Sorting is by character code, so MessengerButtonText, at 0x7f070009, is listed before
     * MessengerButton_Blue, at 0x7f070003, because 'T' precedes '_'. The value order is not the
     * listing order.
     */
    public static final int MessengerButtonText = 0x7f070009;
    public static final int MessengerButtonText_Blue = 0x7f07000a;
    public static final int MessengerButtonText_Blue_Large = 0x7f07000b;
    public static final int MessengerButtonText_Blue_Small = 0x7f07000c;
    public static final int MessengerButtonText_White = 0x7f07000d;
    public static final int MessengerButtonText_White_Large = 0x7f07000e;
    public static final int MessengerButtonText_White_Small = 0x7f07000f;
    public static final int MessengerButton_Blue = 0x7f070003;
    public static final int MessengerButton_Blue_Large = 0x7f070004;
    public static final int MessengerButton_Blue_Small = 0x7f070005;
    public static final int MessengerButton_White = 0x7f070006;
    public static final int MessengerButton_White_Large = 0x7f070007;
    public static final int MessengerButton_White_Small = 0x7f070008;
    public static final int Theme_IAPTheme = 0x7f070017;
    public static final int WalletFragmentDefaultButtonTextAppearance = 0x7f07001a;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 0x7f070019;
    public static final int WalletFragmentDefaultDetailsTextAppearance = 0x7f070018;
    public static final int WalletFragmentDefaultStyle = 0x7f07001b;
    /**
     * Lowercase names come after all uppercase ones under this ordering, though their values,
     * 0x7f070010 to 0x7f070015, sit mid-range.
     */
    public static final int com_facebook_button = 0x7f070010;
    public static final int com_facebook_button_like = 0x7f070011;
    public static final int com_facebook_button_send = 0x7f070012;
    public static final int com_facebook_button_share = 0x7f070013;
    public static final int com_facebook_loginview_default_style = 0x7f070014;
    public static final int com_facebook_loginview_silver_style = 0x7f070015;
    public static final int tooltip_bubble_text = 0x7f070016;
}
