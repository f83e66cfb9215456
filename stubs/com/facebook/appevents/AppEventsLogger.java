/*
 * Stand-in for the Facebook SDK's AppEventsLogger: it prints each event it is told.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {
	public static AppEventsLogger newLogger(Context context) {
		return new AppEventsLogger();
	}

	public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
		// Only prints, unlike Facebook's SDK, which records the purchase as an app event.
		System.out.println( "AppEventsLogger: purchase " + purchaseAmount + " " + currency.getCurrencyCode() );
	}

	public void logEvent(String eventName, double valueToSum, Bundle parameters) {
		System.out.println( "AppEventsLogger: " + eventName + " " + valueToSum + " " + parameters );
	}
}
