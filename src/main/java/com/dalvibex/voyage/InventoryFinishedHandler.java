/*
 * Runs after setup succeeds. It collects owned purchases of listed SKUs whose developer payload
 * matches and consumes them in one batch, and ConsumeMultiFinishedHandler then grants them.
 */
package com.dalvibex.voyage;

import java.util.ArrayList;
import java.util.List;

class InventoryFinishedHandler implements InventoryFinishedListener {

	// 库存查询完成后，收集已购买但尚未消耗的商品并批量消耗
		@Override
		public void onQueryInventoryFinished(ApiResult result, Inventory inventory) {
	    	
	    	AppUtils.log_v(GooglePayManager.TAG, "库存：result: " + result);
	        // Stops if the helper was cleared in the meantime.
	        if (GooglePayManager.mHelper == null) return;

	        // Is it a failure?
	        if (result.isFailure()) {
            	AppUtils.log_v(GooglePayManager.TAG, "库存失败：result: " + result);
	            return;
	        }
	        
	        List<Purchase> mPurchase = new ArrayList<Purchase>(); 

	        for (int i=0;i<GooglePayManager.mIdList.size();i++){
	            // 检查每个商品是否有未消耗的购买记录
		        Purchase premiumPurchase = inventory.getPurchase(GooglePayManager.mIdList.get(i));

		        if (premiumPurchase !=null&&GooglePayManager.verifyDeveloperPayload(premiumPurchase)){
		        	mPurchase.add(premiumPurchase);
		        }

	        }
	        // An empty list consumes nothing. If another async operation is running, the batch is
	        // skipped rather than queued.
	        if(mPurchase.size()>0){
	    		if (!GooglePayManager.mHelper.isAsyncInProgress()) {
	        		GooglePayManager.mHelper.consumeAsync(mPurchase, GooglePayManager.mConsumeMultiFinishedListener);
	    		}
	        }


	    }
}
