/*
 * Receives the outcome of startSetup; code 0 means the service is bound and supports in-app items.
 */
package com.dalvibex.voyage;

// 支付服务初始化完成回调（UI 线程）
public interface SetupFinishedListener {
	void onIabSetupFinished(ApiResult result);
}
