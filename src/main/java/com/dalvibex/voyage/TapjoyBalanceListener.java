package com.dalvibex.voyage;

import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.Tapjoy;

/**
 * A positive balance is granted once and then spent, so the same currency is not granted twice.
 * With no ad listener to grant it, the balance is kept for a later check.
 */
class TapjoyBalanceListener implements TJGetCurrencyBalanceListener {
	@Override
	public void onGetCurrencyBalanceResponseFailure(String arg0) {
	}

	@Override
	public void onGetCurrencyBalanceResponse(String arg0, int arg1) {
		if ( arg1 > 0 ) {
			if ( AdManager.mAdmobListener != null ) {
				AdManager.cb_AwardDialog( AdStrings.cbAwardPrefix + " " + arg1 + " " + AdStrings.getAdAwardUnit( "钻石" ) );
				AdManager.mAdmobListener.downloadFinished( arg1 );
				// Only a granted balance is spent.
				Tapjoy.spendCurrency( arg1, new TapjoySpendCurrencyListener( this ) );
			}
			AppUtils.log_v( "tapjoy", "onGetCurrencyBalanceResponse:" + arg0 + "," + arg1 );
		}
	}
}
