/*
 * Stand-in for the Chartboost SDK (not part of this project). An interstitial loads when the app id
 * given to startWithAppId is set and fails when it is empty; cached ones are kept per location.
 * Answers go to the delegate on the main looper; a shown interstitial displays and then closes.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	private static String appId = "";
	private static ChartboostDelegate delegate;
	private static final Set<String> cached = Collections.synchronizedSet( new HashSet<String>() );

	public static void startWithAppId(Activity activity, String id, String signature) {
		appId = id;
	}

	/**
	 * The level is ignored here; the SDK uses it to set how much it logs.
	 */
	public static void setLoggingLevel(CBLogging.Level level) {
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static boolean hasInterstitial(String location) {
		return cached.contains( location );
	}

	public static void cacheInterstitial(final String location) {
		post( new Runnable() {
			public void run() {
				if ( !load( location ) ) {
					return;
				}
				cached.add( location );
				if ( delegate != null ) {
					delegate.didCacheInterstitial( location );
				}
			}
		} );
	}

	public static void showInterstitial(final String location) {
		post( new Runnable() {
			public void run() {
				if ( !cached.remove( location ) && !load( location ) ) {
					return;
				}
				if ( delegate != null ) {
					delegate.didDisplayInterstitial( location );
					delegate.didCloseInterstitial( location );
				}
			}
		} );
	}

	// Loads when the app id is set; otherwise tells the delegate the load failed.
	private static boolean load(String location) {
		if ( appId != null && !appId.equals( "" ) ) {
			return true;
		}
		if ( delegate != null ) {
			delegate.didFailToLoadInterstitial( location, "no app id" );
		}
		return false;
	}

	private static void post(Runnable runnable) {
		new Handler( Looper.getMainLooper() ).post( runnable );
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	// A shown interstitial closes at once, so none is on screen to take the back key.
	public static boolean onBackPressed() {
		return false;
	}
}
