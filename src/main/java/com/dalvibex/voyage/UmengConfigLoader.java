/*
 * Reads online config values through SdkFacade into GameConfig, then sets up ads and shows the
 * launch ad. The statistics flag and the uuid come first, and on a first launch level 0 is then
 * reported as started and finished. The numeric and switch values are parsed inside a try, so a
 * bad value skips the rest of that block but not the ad setup after it. Ad ID update, ad data, ad
 * init and level data run in that order, with the GameLaunch ad last.
 */
package com.dalvibex.voyage;

class UmengConfigLoader implements Runnable {
    @Override
    public void run() {
        final String isStatistics = SdkFacade.um_getConfigParams(GameConfig.cmd_isStatistics);
        AppUtils.log_v("umeng", "isStatistics:" + isStatistics);
        // Any value other than exactly "true" turns statistics off.
        if (isStatistics.equals("true")) {
            GameConfig.mIsStatistics = true;
        } else {
            GameConfig.mIsStatistics = false;
        }

        if (GameConfig.mIsFirstLaunch) {
            // A first launch creates the uuid and stores it under "uuid", and later launches read
            // it back from there.
            GameConfig.mUuid = AppUtils.getIdThread(SdkFacade.mActivity);

            GameConfig.putStringForKey("uuid", GameConfig.mUuid);
            SdkFacade.statistics_levelStart("", "0");
            SdkFacade.um_startLevel("0"); // 友盟
            SdkFacade.um_finishLevel("0");
        } else {
            GameConfig.mUuid = GameConfig.getStringForKey("uuid");
        }
        try {
            final String sDay = SdkFacade.um_getConfigParams(GameConfig.cmd_umengDay);
            AppUtils.log_v("umeng", "umengDay:" + sDay);
            // A value that is not a number, such as "7d", makes parseInt throw
            // NumberFormatException, which jumps straight to the catch.
            GameConfig.mUmengDay = Integer.parseInt(sDay);
            AppUtils.log_v("umeng", "mUmengDay:"
                    + GameConfig.mUmengDay);

            final String isShowAd = SdkFacade.um_getConfigParams(GameConfig.cmd_isShowAdPromptNum);
            // This only ever sets the flag to true; nothing here sets it back to false.
            if (isShowAd.equals("true")) {
                GameConfig.mIsShowAdPromptNum = true;
            }
            AppUtils.log_v("umeng", "isShowAdPromptNum:" + isShowAd);
            String qiangtuiSwitch = SdkFacade.um_getConfigParams(GameConfig.cmd_qiangtuiSwitch);
            final String armPackage = SdkFacade.um_getConfigParams(GameConfig.cmd_armPackage);
            final String dataTransform = SdkFacade.um_getConfigParams(GameConfig.cmd_dataTransform);
            GameConfig.checkQiangTuiUpgrade(qiangtuiSwitch, armPackage, dataTransform);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        GameConfig.sendServerUpdateAdId();
        GameConfig.setAdData();
        AdManager.initAd();
        GameConfig.sendServerUpdateLevelData();

        // 游戏加载
        SdkFacade.showAdReturnIsButtonValid("GameLaunch");
    }
}
