package com.dalvibex.voyage;

/**
 * Told when an interstitial closes after a click, shows at a position, or fails (adType names the
 * network, isFillAd whether it was a fill attempt).
 */
abstract class InterstitialListener {
	/**
	 * This takes no arguments, so the listener cannot tell which ad or position closed.
	 */
	public abstract void interstitialAdClose();

	public abstract void interstitialAdShow(String position);

	public abstract void interstitialAdFail(String adType, String position, boolean isFillAd);
}
