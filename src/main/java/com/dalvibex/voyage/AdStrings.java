/*
 * Holds the ad dialog texts as statics that init overwrites. It picks Chinese when Localization
 * reports "zh" and English otherwise. The reward unit is translated from its Chinese name only
 * when the language is not Chinese. Until init runs, the English defaults and isChinese false
 * apply.
 */
package com.dalvibex.voyage;

import android.app.Activity;

/**
 * Texts of the ad dialogs: English, Chinese when the language is zh.
 */
public class AdStrings {
	public static String prompt = "Prompt";
	public static String confirm = "OK";
	public static String cbHasPrefix = "Watch a video to get";
	public static String cbNoHasSuffix = " (no video now, please try again later)";
	public static String cbAwardPrefix = "You got";
	private static boolean isChinese = false;

	public static void init(Activity activity) {
		isChinese = Localization.getLanguage().equals( "zh" );
		if ( isChinese ) {
			prompt = "提示";
			confirm = "确定";
			cbHasPrefix = "观看视频获得";
			cbNoHasSuffix = "（暂时没有视频，请稍后再试）";
			cbAwardPrefix = "恭喜获得";
		}
		else {
			prompt = "Prompt";
			confirm = "OK";
			cbHasPrefix = "Watch a video to get";
			cbNoHasSuffix = " (no video now, please try again later)";
			cbAwardPrefix = "You got";
		}
	}

	// 奖励单位,游戏传中文单位,非中文时翻译
	public static String getAdAwardUnit(String unit) {
		if ( !isChinese && unit.equals( "钻石" ) ) {
			return "Gems";
		}
		return unit;
	}
}
