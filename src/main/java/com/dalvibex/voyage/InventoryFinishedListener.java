/*
 * Receives the outcome of queryInventoryAsync; inventory is null whenever the query failed.
 */
package com.dalvibex.voyage;

// 库存查询完成回调（UI 线程）
public interface InventoryFinishedListener {
	void onQueryInventoryFinished(ApiResult result, Inventory inventory);
}
