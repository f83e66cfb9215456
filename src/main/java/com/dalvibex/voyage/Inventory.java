/*
 * Holds purchases keyed by SKU; IabHelper.queryInventory fills it from the service's purchase
 * list.
 */
package com.dalvibex.voyage;

import java.util.HashMap;
import java.util.Map;

/**
 * 库存：已购买但尚未消耗的商品，按 SKU 查
 */
public class Inventory {
	/**
	 * One purchase per SKU, so adding a second purchase with the same SKU replaces the first.
	 */
	Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

	public Purchase getPurchase(String sku) {
		// Returns null when the SKU is not present.
		return mPurchaseMap.get(sku);
	}

	void addPurchase(Purchase p) {
		mPurchaseMap.put(p.getSku(), p);
	}
}
