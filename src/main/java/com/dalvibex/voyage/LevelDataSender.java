/*
 * Posts level data to the URL list built from the package name and lvData. It closes the response
 * stream at once, because its content is never read. Any exception is logged and dropped, so a
 * failed send is not retried here.
 */
package com.dalvibex.voyage;

class LevelDataSender implements Runnable {
    private final String lvData;

    LevelDataSender(String lvData) {
        this.lvData = lvData;
    }

    @Override
    public void run() {
        try {
            String[] urlList = SdkUrlBuilder.getLevelDataUrlListFromParameter(
                    SdkFacade.mActivity.getPackageName()
                    , lvData);

            AppUtils.getPostInputStreamFromUrlList(urlList).close();

            AppUtils.log_v("sendLevelData2222222=", urlList[0]);
        } catch (Exception e) {
            AppUtils.log_v("sendLevelData error", ""
                    + e.getMessage());
        }
    }
}
