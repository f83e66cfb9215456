package com.dalvibex.voyage;

import java.util.List;

// 批量消耗完成回调（UI 线程），results 与 purchases 一一对应
public interface ConsumeMultiFinishedListener {
	/**
	 * Check each result separately, because some purchases may succeed while others fail.
	 */
	void onConsumeMultiFinished(List<Purchase> purchases, List<ApiResult> results);
}
