package com.dalvibex.voyage;

/**
 * The game's ad callbacks: the reward video's availability, an interstitial closing, a reward
 * granted, and the Chartboost reward button.
 */
public abstract class AdmobListener {
	public abstract void onAdColonyAdAvailabilityChange(boolean available);

	public abstract void onInterstitialAdClose();

	/**
	 * awardNum is the reward amount. GameActivity passes it to NativeBridge.nativeFreeGem.
	 */
	public abstract void downloadFinished(int awardNum);

	public abstract void clickChartboostButton(String position);
}
