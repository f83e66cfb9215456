/*
 * Stand-in for AdColony's AdColonyAdListener: an ad's start and end.
 */
package com.jirbo.adcolony;

public interface AdColonyAdListener {
	void onAdColonyAdStarted(AdColonyAd ad);

	void onAdColonyAdAttemptFinished(AdColonyAd ad);
}
