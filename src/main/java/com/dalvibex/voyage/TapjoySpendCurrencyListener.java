/*
 * Receives the result of the Tapjoy spendCurrency call made after a balance is granted; its
 * success and failure callbacks are both empty.
 */
package com.dalvibex.voyage;

import com.tapjoy.TJSpendCurrencyListener;

class TapjoySpendCurrencyListener implements TJSpendCurrencyListener {

	final TapjoyBalanceListener owner;

	TapjoySpendCurrencyListener(TapjoyBalanceListener owner) {
		this.owner = owner;
	}

	@Override
	public void onSpendCurrencyResponse(String currencyName, int balance) {
	}

	@Override
	public void onSpendCurrencyResponseFailure(String error) {
	}
}
