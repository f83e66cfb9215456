/*
 * Opens GifWebActivity for the current ad with Popularizer's direction and UrlProvider's page URL,
 * reports the show, and raises the ad's stored view count by one, for example from 2 to 3. Any
 * exception in these steps is printed and dropped, and the close listener's popularizeShow still
 * receives the stored position.
 */
package com.dalvibex.voyage;

import android.content.Intent;
import android.util.Log;

class ShowAppRunnable implements Runnable {
  private final String position;

  ShowAppRunnable(String position) {
    this.position = position;
  }

  @Override
  public void run() {
    try {
      Log.v("dev", "gifWebActivity");
      Intent intent = new Intent(Popularizer.mActivity, GifWebActivity.class);
      intent.putExtra("direction", Popularizer.direction);
      intent.putExtra("urlHtml", UrlProvider.getUrlHtml());
      Popularizer.mActivity.startActivity(intent);

      Popularizer.request_show();
      String curKey = Popularizer.getAdScaneCntKey(Popularizer.mCurAdId);
      int scaneCnt = AppUtils.getIntForKey(curKey);
      AppUtils.putIntForKey(curKey, scaneCnt + 1);

      AppUtils.log_v(Popularizer.TAG, String.format("show pack: %s", Popularizer.mShowPackName));
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    if (Popularizer.mPopularizeCloseListener != null) {
      Popularizer.mPopularizeCloseListener.popularizeShow(position);
    }
  }
}
