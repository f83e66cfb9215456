/*
 * Waits a delay set for each position, checks the ad interval again, then shows an ad for that
 * position from the platform GameConfig assigns to it. It blocks whichever thread runs it for the
 * whole delay.
 */
package com.dalvibex.voyage;

class DelayedAdShowTask implements Runnable {
    private final String position;

    DelayedAdShowTask(String position) {
        this.position = position;
    }

    @Override
    public void run() {
        // 判断是否达到广告间隔时间
        float sec = GameConfig.getAdDelayTime(position);
        AppUtils.log_v("RedSDK","广告延迟时间:" + sec);
        // Converts seconds to milliseconds, so 1.5 s becomes 1500 ms; the cast drops any part
        // below one millisecond.
        long intervalms = (long) (1000.0F * sec);
        try {
            Thread.sleep(intervalms);
        } catch (final InterruptedException e) {
        }
        // The interval is checked after the sleep rather than before it, so the decision uses the
        // time at which the ad would actually appear.
        if (!GameConfig.isShowAdForIntervalSec()) {
            AppUtils.log_v("tao","延迟后:未到达广告间隔时间(" + GameConfig.getShowAdIntervalSec() + ")");
            return;
        }

        AdPlatform type = GameConfig.getAdForPosition(position);
        AppUtils.log_v("RedSDK", "广告类型:" + type);
        // The zt branch comes before the payer check, so it runs for payers too, while every other
        // platform is skipped for payers.
        if (type == AdPlatform.zt) {
            Popularizer.show(position, false);
        }
        if (SdkFacade.isPayer()) {
            AppUtils.log_v("tao", "游戏中购买了去广告(vip)");
        } else if  (type == AdPlatform.cb) {
            AdManager.showChartBoost(position, false);
        } else if  (type == AdPlatform.am) {
            AdManager.showAdmob(position, false);
        } else if  (type == AdPlatform.ac) {
        } else if  (type == AdPlatform.fb) {
            AdManager.showFacebook(position, false);
        } else if  (type == AdPlatform.inmobi) {
            AdManager.showInmobi(position, false);
        } else if  (type == AdPlatform.mobileCore) {
            AdManager.showMobileCore(position, false);
        }
    }
}
