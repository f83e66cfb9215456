/*
 * Hands AdColony availability changes to the UI thread as an AvailabilityRunnable carrying only
 * the flag; the zone id is dropped.
 */
package com.dalvibex.voyage;

import com.jirbo.adcolony.AdColonyAdAvailabilityListener;

class AdColonyAvailabilityListenerImpl implements AdColonyAdAvailabilityListener {
	final InitAdsRunnable owner;

	AdColonyAvailabilityListenerImpl(InitAdsRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onAdColonyAdAvailabilityChange(final boolean available, String zone_id) {
		AdManager.activity.runOnUiThread( new AvailabilityRunnable( this, available ) );
	}
}
