package com.dalvibex.voyage;

import com.tapjoy.TJSpendCurrencyListener;

/**
 * Both responses are ignored; a failed spend is not retried.
 */
class TapjoySpendCurrencyListener implements TJSpendCurrencyListener {

	final TapjoyBalanceListener owner;

	TapjoySpendCurrencyListener(TapjoyBalanceListener owner) {
		this.owner = owner;
	}

	@Override
	public void onSpendCurrencyResponse(String arg0, int arg1) {
	}

	@Override
	public void onSpendCurrencyResponseFailure(String arg0) {
	}
}
