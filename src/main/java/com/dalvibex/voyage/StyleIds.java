/*
 * Gives each style and theme an int id; the 28 values cover 2131165184 through 2131165211 with no
 * gaps or duplicates, AppBaseTheme lowest and WalletFragmentDefaultStyle highest.
 */
package com.dalvibex.voyage;

public final class StyleIds {
    public static final int AppBaseTheme = 2131165184;
    public static final int AppTheme = 2131165185;
    public static final int MessengerButton = 2131165186;
    /**
     * Declared before the MessengerButton_ entries because T sorts before underscore, yet its
     * value is higher: MessengerButton_Blue through MessengerButton_White_Small hold 2131165187 to
     * 2131165192.
     */
    public static final int MessengerButtonText = 2131165193;
    public static final int MessengerButtonText_Blue = 2131165194;
    public static final int MessengerButtonText_Blue_Large = 2131165195;
    public static final int MessengerButtonText_Blue_Small = 2131165196;
    public static final int MessengerButtonText_White = 2131165197;
    public static final int MessengerButtonText_White_Large = 2131165198;
    public static final int MessengerButtonText_White_Small = 2131165199;
    public static final int MessengerButton_Blue = 2131165187;
    public static final int MessengerButton_Blue_Large = 2131165188;
    public static final int MessengerButton_Blue_Small = 2131165189;
    public static final int MessengerButton_White = 2131165190;
    public static final int MessengerButton_White_Large = 2131165191;
    public static final int MessengerButton_White_Small = 2131165192;
    public static final int Theme_IAPTheme = 2131165207;
    public static final int WalletFragmentDefaultButtonTextAppearance = 2131165210;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131165209;
    public static final int WalletFragmentDefaultDetailsTextAppearance = 2131165208;
    public static final int WalletFragmentDefaultStyle = 2131165211;
    /**
     * The seven lowercase com_facebook_ and tooltip entries come last by name but hold the middle
     * values 2131165200 through 2131165206.
     */
    public static final int com_facebook_button = 2131165200;
    public static final int com_facebook_button_like = 2131165201;
    public static final int com_facebook_button_send = 2131165202;
    public static final int com_facebook_button_share = 2131165203;
    public static final int com_facebook_loginview_default_style = 2131165204;
    public static final int com_facebook_loginview_silver_style = 2131165205;
    public static final int tooltip_bubble_text = 2131165206;
}
