/*
 * Records the result of the Tapjoy.connect call from InitAdsRunnable in AdSettings: success marks
 * the Tapjoy type as succeeded, failure marks it as not.
 */
package com.dalvibex.voyage;

import com.tapjoy.TJConnectListener;

class TapjoyConnectListenerImpl implements TJConnectListener {
	final InitAdsRunnable owner;

	TapjoyConnectListenerImpl(InitAdsRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onConnectSuccess() {
		AppUtils.log_v( "tapjoy", "connectSuccess" );
		AdSettings.setIsRequestSucceed( AdType.tapjoy, true );// 设置请求成功ID
	}

	@Override
	public void onConnectFailure() {
		AppUtils.log_v( "tapjoy", "connectFail" );
		AdSettings.setIsRequestSucceed( AdType.tapjoy, false );// 设置请求失败ID
	}
}
