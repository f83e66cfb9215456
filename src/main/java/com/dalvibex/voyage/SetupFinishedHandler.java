package com.dalvibex.voyage;

class SetupFinishedHandler implements SetupFinishedListener {
	
	final SetupRetryRunnable outer;

	SetupFinishedHandler(SetupRetryRunnable outer) {
	    this.outer = outer;
	}
	
	@Override
	public void onIabSetupFinished(ApiResult result) {
        AppUtils.log_v(GooglePayManager.TAG, "startSetup,result:" + result);
        
        // 初始化成功后查询库存
		if(result.isSuccess()){
            if (GooglePayManager.mHelper == null) return;
            
            // IAB is fully set up. Now, let's get an inventory of stuff we own.
            GooglePayManager.mHelper.queryInventoryAsync(GooglePayManager.mGotInventoryListener);

            // pay() is enabled only here. Its isAsyncInProgress check covers the inventory query
            // that may still be running.
            GooglePayManager.mIsInit = true;
		}
	}
	
}
