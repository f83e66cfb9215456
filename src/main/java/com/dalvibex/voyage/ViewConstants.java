package com.dalvibex.voyage;

/**
 * Settings shared by the cross-promotion classes.
 */
class ViewConstants {
	static boolean isLog = false;
	// 关闭按钮的透明度 (0..0xFF)，测试模式为 0xFF
	static int viewCloseButton = 0;
	// 安装后第几天开始显示自推；之前只预取列表
	static int mShowDay = 1;
	// 第几次启动开始请求自推列表 (0: 第一次启动)
	static int targetLaunchNum_recommend = 0;
	// Popularizer.isLaunch writes the count under "recommendNum"
	static final String key_launchNum = "recommendNum";
}
