/*
 * Handles popularize ads the same way the interstitial handler does. A show updates the interval
 * and the day's count, a close raises the prompt count and may show the prompt, and a failure may
 * request a fill ad.
 */
package com.dalvibex.voyage;

class PopularizeAdHandler extends PopularizeCloseListener {
    @Override
    public void popularizeClose() {

        AppUtils.log_v("redsdk", "popularizeClic");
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
                GameConfig.showSystemAdPrompt();
            }
        }
    }

    @Override
    public void popularizeShow(String position) {
        GameConfig.updateShowAdForIntervalSec();
        GameConfig.updateCurDayAdCount(position);
    }

    @Override
    public void popularizeFail(String position, boolean isFill) {
        String adType = "popularize";
        // Unlike the interstitial handler, a failure with isFill false requests nothing at all,
        // and the type passed on is always "popularize".
        if (isFill) {
            SdkFacade.showFillAd(adType, position);
        }
    }
}
