/*
 * purchase is non-null only when the result code is 0.
 */
package com.dalvibex.voyage;

// 购买流程结束回调（UI 线程）
public interface PurchaseFinishedListener {
	void onIabPurchaseFinished(ApiResult result, Purchase purchase);
}
