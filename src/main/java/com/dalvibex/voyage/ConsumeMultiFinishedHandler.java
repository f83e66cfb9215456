/*
 * Handles a batch consume in two passes. The first pass walks each purchase with its result: a
 * success whose SKU is in mIdList is counted in the order form and remembered, and a failure shows
 * a failure dialog. Only after the whole batch is scanned are the remembered products granted. The
 * purchases and results lists must line up by index.
 */
package com.dalvibex.voyage;

import java.util.ArrayList;
import java.util.List;

class ConsumeMultiFinishedHandler implements ConsumeMultiFinishedListener {
	// 批量消耗完成后，把商品发放给用户
		@Override
		public void onConsumeMultiFinished(List<Purchase> purchases, List<ApiResult> results) {
	        
			
			// 先记录消耗成功的商品，之后统一通知
			List<String> suceessList = new ArrayList<String>();
			
			for(int i=0;i<purchases.size();i++){
				AppUtils.log_v(GooglePayManager.TAG, "消耗信息. Purchase: " + purchases.get(i) + ", result: " + results.get(i));
				
				if (results.get(i).isSuccess()) {
					for(int j=0;j<GooglePayManager.mIdList.size();j++){
			    		if(purchases.get(i).getSku().equals(GooglePayManager.mIdList.get(j))){
			    			if(GooglePayManager.mGooglePayListener!=null){

			    				if(j>=0)	GooglePayManager.setPayer();
			    				GooglePayManager.addOrderForm(purchases.get(i).getSku());
			    				
								// 标记商品
			    				suceessList.add(purchases.get(i).getSku());
			    			}
			    			
			    			break;
			    		}
			    	}
	        
				} else {
					GooglePayManager.showDalogPayFail(GooglePayManager.getPriceForSku(purchases.get(i).getSku()),GooglePayManager.OrderType_Inventory);
				}
			} 
			

			// The second pass grants each remembered SKU. The product id here is the SKU parsed as
			// an integer, not its list position, so these SKUs must be decimal digit strings or
			// parseInt throws NumberFormatException.
			for(int i=0;i<suceessList.size();i++){
		        if(GooglePayManager.mGooglePayListener!=null){
					String s = suceessList.get(i);
					int id = Integer.parseInt(s);
		        	GooglePayManager.mGooglePayListener.googlePayFinished(id);
		            GooglePayManager.spendOrderForm(s);
		            GooglePayManager.showDalogPayWin(GooglePayManager.getPriceForSku(s),GooglePayManager.OrderType_Inventory);
		            
		            AppUtils.log_v(GooglePayManager.TAG, "消耗id:" + s + ",i:" + i);
				}
			}
	    }
}
