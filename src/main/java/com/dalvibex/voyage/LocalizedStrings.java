/*
 * Holds the ad prompt's texts, with English as the default. init replaces them with Chinese when
 * Localization reports "zh", so it must run before the texts are read.
 */
package com.dalvibex.voyage;

import android.app.Activity;

/**
 * 广告提示框的文字(AdPromptDialogTask)
 */
public class LocalizedStrings {
	public static String prompt = "Prompt";
	public static String promptContent = "Ads keep this game free. Would you help us by keeping them, or close them for today?";
	public static String helpUs = "Help us";
	public static String closeAd = "Close ads today";

	public static void init(Activity activity){
		String language = Localization.getLanguage();

		// Any language other than "zh" keeps the current values.
		if(language.equals("zh")){
			prompt = "提示";
			promptContent = "广告让游戏保持免费。您愿意继续看广告支持我们，还是关闭今天的广告？";
			helpUs = "支持我们";
			closeAd = "关闭今天的广告";
		}
	}
}
