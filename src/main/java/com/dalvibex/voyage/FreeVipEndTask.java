/*
 * Ends the free VIP period by clearing GameConfig.isFreeVip, then shows the ad view again.
 */
package com.dalvibex.voyage;

class FreeVipEndTask implements Runnable {
    @Override
    public void run() {
        AppUtils.log_v("tao", "freeVipEnd");
        GameConfig.isFreeVip = false;
        SdkFacade.isADViewShow(true); // 显示ad
    }
}
