/*
 * Stand-in for the Tapjoy SDK (not part of this project). connect succeeds when the SDK key is set
 * and fails when it is empty. The player's currency balance is 0 until a test's own call to
 * setCurrencyBalance gives one; spendCurrency lowers it. Answers are posted to the main looper.
 * The offer wall has nothing to draw.
 */
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {
	private static final String CURRENCY = "Gems";
	private static boolean connected = false;
	private static int balance = 0;

	/**
	 * Ignored here; the SDK turns its debug logging on or off with it.
	 */
	public static void setDebugEnabled(boolean enabled) {
	}

	public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags, final TJConnectListener listener) {
		final boolean ok = sdkKey != null && !sdkKey.equals( "" );
		post( new Runnable() {
			public void run() {
				connected = ok;
				if ( ok ) {
					listener.onConnectSuccess();
				}
				else {
					listener.onConnectFailure();
				}
			}
		} );
	}

	/**
	 * Only printed here; the SDK opens its offer wall.
	 */
	public static void showOffers() {
		System.out.println( "Tapjoy: offer wall, connected " + connected );
	}

	public static void getCurrencyBalance(final TJGetCurrencyBalanceListener listener) {
		post( new Runnable() {
			public void run() {
				if ( connected ) {
					listener.onGetCurrencyBalanceResponse( CURRENCY, getBalance() );
				}
				else {
					listener.onGetCurrencyBalanceResponseFailure( "not connected" );
				}
			}
		} );
	}

	public static void spendCurrency(final int amount, final TJSpendCurrencyListener listener) {
		post( new Runnable() {
			public void run() {
				if ( connected && spend( amount ) ) {
					listener.onSpendCurrencyResponse( CURRENCY, getBalance() );
				}
				else {
					listener.onSpendCurrencyResponseFailure( "cannot spend " + amount );
				}
			}
		} );
	}

	// For tests: the balance the player has earned on the offer wall.
	public static synchronized void setCurrencyBalance(int amount) {
		balance = amount;
	}

	public static synchronized int getBalance() {
		return balance;
	}

	private static synchronized boolean spend(int amount) {
		if ( amount > balance ) {
			return false;
		}
		balance -= amount;
		return true;
	}

	private static void post(Runnable runnable) {
		new Handler( Looper.getMainLooper() ).post( runnable );
	}
}
