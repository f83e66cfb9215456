/*
 * Stand-in for Chartboost's ChartboostDelegate: the interstitial callbacks, each empty unless
 * overridden.
 */
package com.chartboost.sdk;

public abstract class ChartboostDelegate {
	public void didCacheInterstitial(String location) {
	}

	public void didFailToLoadInterstitial(String location, String error) {
	}

	public void didDisplayInterstitial(String location) {
	}

	public void didCloseInterstitial(String location) {
	}
}
