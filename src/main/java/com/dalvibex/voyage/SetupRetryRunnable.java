/*
 * Runs billing setup on a background thread after a 15-second delay, then replays unfinished
 * grants. Setup is skipped if it already succeeded.
 */
package com.dalvibex.voyage;

class SetupRetryRunnable implements Runnable {
	@Override
	public void run() {
        AppUtils.log_v(GooglePayManager.TAG, "startSetup_wait");
        try {
        	Thread.sleep(15000);
        }catch (Exception e) {
        }

        AppUtils.log_v(GooglePayManager.TAG, "startSetup");
        if(GooglePayManager.mIsInit){

        	AppUtils.log_e(GooglePayManager.TAG,"twice startSetup");
        	return;
        }
        // checkOrderForm below runs right away, without waiting for the setup result.
        GooglePayManager.mHelper.startSetup(new SetupFinishedHandler(this));  

        //检测是否有没消耗完的重复订单
        GooglePayManager.checkOrderForm();
	}
}
