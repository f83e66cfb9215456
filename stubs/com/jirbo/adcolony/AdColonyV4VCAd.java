/*
 * Stand-in for AdColony's AdColonyV4VCAd: a video-for-virtual-currency ad in the configured zone.
 * Shown while the zone is active, it starts, finishes and pays AdColony.REWARD_AMOUNT to the V4VC
 * listeners; otherwise it only finishes. The dialogs it may be asked for are not drawn.
 */
package com.jirbo.adcolony;

public class AdColonyV4VCAd extends AdColonyAd {
	private AdColonyAdListener listener;

	public AdColonyV4VCAd withConfirmationDialog() {
		return this;
	}

	public AdColonyV4VCAd withResultsDialog() {
		return this;
	}

	public AdColonyV4VCAd withListener(AdColonyAdListener adListener) {
		listener = adListener;
		return this;
	}

	public void show() {
		AdColony.post( new Runnable() {
			public void run() {
				boolean active = AdColony.isActive();
				if ( active && listener != null ) {
					listener.onAdColonyAdStarted( AdColonyV4VCAd.this );
				}
				if ( listener != null ) {
					listener.onAdColonyAdAttemptFinished( AdColonyV4VCAd.this );
				}
				if ( active ) {
					AdColony.reward( new AdColonyV4VCReward( true, AdColony.REWARD_AMOUNT ) );
				}
			}
		} );
	}
}
