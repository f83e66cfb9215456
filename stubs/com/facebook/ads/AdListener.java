/*
 * Stand-in for Facebook Audience Network's AdListener.
 */
package com.facebook.ads;

public interface AdListener {
	void onAdLoaded(Ad ad);

	void onAdClicked(Ad ad);

	void onError(Ad ad, AdError error);
}
