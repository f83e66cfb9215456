/*
 * Stand-in for the AdColony SDK (not part of this project). A zone's ads load when the app id and
 * zone id given to configure are set: the zone then turns "active" on the main looper and the
 * availability listeners hear of it; with an id empty it stays "invalid".
 */
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdColony {
	// The virtual currency a finished video pays.
	static final int REWARD_AMOUNT = 10;

	private static String zone = "";
	private static String status = "invalid";
	private static final List<AdColonyV4VCListener> v4vcListeners = new CopyOnWriteArrayList<AdColonyV4VCListener>();
	private static final List<AdColonyAdAvailabilityListener> availabilityListeners = new CopyOnWriteArrayList<AdColonyAdAvailabilityListener>();

	/**
	 * clientOptions is ignored here; the SDK reads the app version and store from it.
	 */
	public static void configure(Activity activity, String clientOptions, String appId, String zoneId) {
		// A new configure starts afresh, with no listeners yet.
		v4vcListeners.clear();
		availabilityListeners.clear();
		zone = zoneId;
		status = "invalid";
		if ( appId == null || appId.equals( "" ) || zoneId == null || zoneId.equals( "" ) ) {
			return;
		}
		status = "loading";
		post( new Runnable() {
			public void run() {
				status = "active";
				for (AdColonyAdAvailabilityListener listener : availabilityListeners) {
					listener.onAdColonyAdAvailabilityChange( true, zone );
				}
			}
		} );
	}

	public static void addV4VCListener(AdColonyV4VCListener listener) {
		v4vcListeners.add( listener );
	}

	public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
		availabilityListeners.add( listener );
	}

	public static String statusForZone(String zoneId) {
		return zoneId.equals( zone ) ? status : "invalid";
	}

	public static void pause() {
	}

	public static void resume(Activity activity) {
	}

	static boolean isActive() {
		return status.equals( "active" );
	}

	static void reward(AdColonyV4VCReward reward) {
		for (AdColonyV4VCListener listener : v4vcListeners) {
			listener.onAdColonyV4VCReward( reward );
		}
	}

	static void post(Runnable runnable) {
		new Handler( Looper.getMainLooper() ).post( runnable );
	}
}
