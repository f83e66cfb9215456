/*
 * Handles the result of consuming one purchase. On success it grants the matching product through
 * the pay listener; on failure it shows a failure dialog. The grant sits between an increment and
 * a decrement of the stored order-form counter, so an interrupted grant can be replayed later by
 * checkOrderForm.
 */
package com.dalvibex.voyage;

class ConsumeFinishedHandler implements ConsumeFinishedListener {
	// 单个商品消耗完成后，把商品发放给用户
		@Override
		public void onConsumeFinished(Purchase purchase, ApiResult result) {

	        AppUtils.log_v(GooglePayManager.TAG, "消耗信息. Purchase: " + purchase + ", result: " + result);

	        if (purchase == null) {
	        	AppUtils.log_v(GooglePayManager.TAG, "消耗信息. Purchase: " + "null");
	        }
	        else if (result.isSuccess()) {
            	// Finds the purchased SKU's position in mIdList, and that position is the product
            	// id passed to the listener. A SKU not in the list grants nothing, and with no pay
            	// listener set nothing is counted or granted.
            	for(int i=0;i<GooglePayManager.mIdList.size();i++){
		    		if(purchase.getSku().equals(GooglePayManager.mIdList.get(i))){
		    			if(GooglePayManager.mGooglePayListener!=null){

		    				if(i>=0)	GooglePayManager.setPayer();
		    				GooglePayManager.addOrderForm(purchase.getSku());
		                	GooglePayManager.mGooglePayListener.googlePayFinished(i);
		                	GooglePayManager.spendOrderForm(purchase.getSku());
		                	GooglePayManager.showDalogPayWin(GooglePayManager.getPriceForSku(purchase.getSku()),GooglePayManager.OrderType_Normal);
				            AppUtils.log_v(GooglePayManager.TAG, "消耗id:" + purchase.getSku() + ",i:" + i);
		    			}
	        			break;
		    		}
	        	}
	        }
	        else {
	        	// 消耗失败，提示用户
	            GooglePayManager.showDalogPayFail(GooglePayManager.getPriceForSku(purchase.getSku()),GooglePayManager.OrderType_Normal);
	            AppUtils.log_v("TAG", "消费失败: " + result);
	        }

	    }
}
