/*
 * Reacts to interstitial ad events. A show updates the interval timestamp and the day's count for
 * its position. A close adds to the prompt count and may bring up the prompt. A failure asks
 * SdkFacade for a fill ad.
 */
package com.dalvibex.voyage;

class InterstitialAdHandler extends InterstitialListener {

    @Override
    public void interstitialAdClose() {

        AppUtils.log_v("redsdk", "interstitialAdClick");
        // The count is raised before it is read, so the listener receives the updated number.
        GameConfig.adPromptCount();
        if (null != SdkFacade.mAdPromptListener) {
            final int curClickNum = GameConfig.getAdShowCount();
            SdkFacade.mAdPromptListener.adPromptCount(curClickNum);
        }
        final boolean isShowAdPrompt = GameConfig.isShowAdPrompt();
        if (isShowAdPrompt) {
            if (null != SdkFacade.mAdPromptListener) {
                SdkFacade.mAdPromptListener.showAdPrompt();
            } else {
                // When the game has registered no listener, GameConfig shows its own system prompt
                // instead.
                GameConfig.showSystemAdPrompt();
            }
        }
    }

    @Override
    public void interstitialAdShow(String position) {
        GameConfig.updateShowAdForIntervalSec();
        GameConfig.updateCurDayAdCount(position);
    }

    @Override
    public void interstitialAdFail(String adType, String position, boolean isFillAd) {
        if (!isFillAd) {
            // When no fill ad is involved, adType is replaced with an empty string before being
            // passed on to showFillAd.
            adType = "";
        }
        SdkFacade.showFillAd(adType, position);
    }
}
