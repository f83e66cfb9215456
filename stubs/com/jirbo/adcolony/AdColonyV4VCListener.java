/*
 * Stand-in for AdColony's AdColonyV4VCListener: the reward after a video-for-virtual-currency ad.
 */
package com.jirbo.adcolony;

public interface AdColonyV4VCListener {
	void onAdColonyV4VCReward(AdColonyV4VCReward reward);
}
