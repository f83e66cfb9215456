/*
 * Callback for one consumed purchase, paired with its billing result.
 */
package com.dalvibex.voyage;

// 单个商品消耗完成回调（UI 线程）
public interface ConsumeFinishedListener {
	void onConsumeFinished(Purchase purchase, ApiResult result);
}
