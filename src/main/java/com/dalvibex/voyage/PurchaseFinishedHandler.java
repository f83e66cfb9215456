/*
 * Receives the end of a purchase flow. It consumes the purchase only when the flow succeeded and
 * the payload matches, and consume completion goes to ConsumeFinishedHandler.
 */
package com.dalvibex.voyage;

import android.util.Log;

class PurchaseFinishedHandler implements PurchaseFinishedListener {
	
	// 购买流程结束时回调，校验通过后开始消耗商品
		@Override
		public void onIabPurchaseFinished(ApiResult result, Purchase purchase) {
	        Log.d(GooglePayManager.TAG, "支付完成 result: " + result + ", purchase: " + purchase);

	        // if we were disposed of in the meantime, quit.
	        if (GooglePayManager.mHelper == null) return;

	        // Either rejection returns without consuming, so nothing is granted.
	        if (result.isFailure()) {
	        	AppUtils.log_v(GooglePayManager.TAG, "isFailure:" + result.toString());
	            return;
	        }
	        else if (!GooglePayManager.verifyDeveloperPayload(purchase)) {
	        	AppUtils.log_v(GooglePayManager.TAG, "verifyFailure:" + purchase.toString());
	            return;
	        }

	        GooglePayManager.mHelper.consumeAsync(purchase, GooglePayManager.mConsumeFinishedListener);

	    }
}
