/*
 * Stand-in for Tapjoy's TJSpendCurrencyListener: the answer to spendCurrency.
 */
package com.tapjoy;

public interface TJSpendCurrencyListener {
	void onSpendCurrencyResponse(String currencyName, int balance);

	void onSpendCurrencyResponseFailure(String error);
}
