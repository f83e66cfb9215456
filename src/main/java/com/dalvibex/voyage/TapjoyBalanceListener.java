package com.dalvibex.voyage;

import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.Tapjoy;

/**
 * A positive balance is granted once and then spent, so the same currency is not granted twice.
 */
class TapjoyBalanceListener implements TJGetCurrencyBalanceListener {
	@Override
	public void onGetCurrencyBalanceResponseFailure(String arg0) {
	}

	@Override
	public void onGetCurrencyBalanceResponse(String arg0, int arg1) {
		if ( arg1 > 0 ) {
			if ( AdManager.mAdmobListener != null ) {
				// The dialog and grant are skipped with no listener, but the currency is still
				// spent below.
				AdManager.cb_AwardDialog( AdStrings.cbAwardPrefix + " " + arg1 + " " + AdStrings.getAdAwardUnit( "钻石" ) );
				AdManager.mAdmobListener.downloadFinished( arg1 );
			}
			AppUtils.log_v( "tapjoy", "onGetCurrencyBalanceResponse:" + arg0 + "," + arg1 );
			// The balance is spent even when nothing was granted above.
			Tapjoy.spendCurrency( arg1, new TapjoySpendCurrencyListener( this ) );
		}
	}
}
