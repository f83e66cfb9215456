package com.dalvibex.voyage;

import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.Tapjoy;

/**
 * A positive balance is granted once and then spent, so the same currency is not granted twice.
 * With no ad listener to grant it, the balance is kept for a later check.
 */
class TapjoyBalanceListener implements TJGetCurrencyBalanceListener {
	@Override
	public void onGetCurrencyBalanceResponseFailure(String error) {
	}

	@Override
	public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
		if ( balance > 0 ) {
			if ( AdManager.mAdmobListener != null ) {
				AdManager.cb_AwardDialog( AdStrings.cbAwardPrefix + " " + balance + " " + AdStrings.getAdAwardUnit( "钻石" ) );
				AdManager.mAdmobListener.downloadFinished( balance );
				// Only a granted balance is spent.
				Tapjoy.spendCurrency( balance, new TapjoySpendCurrencyListener( this ) );
			}
			AppUtils.log_v( "tapjoy", "onGetCurrencyBalanceResponse:" + currencyName + "," + balance );
		}
	}
}
