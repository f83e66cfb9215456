/*
 * Flags the current ad as loaded when its page finishes. If a show was requested meanwhile, it
 * clears that request and shows the ad once.
 */
package com.dalvibex.voyage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdWebViewClient extends WebViewClient {

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    Popularizer.adLoaded = true;
    AppUtils.log_v(Popularizer.TAG, "cached:" + Popularizer.mCurAdId);
    if (Popularizer.isShow) {
      Popularizer.isShow = false;
      Popularizer.showCurApp(Popularizer.position);
    }
  }
}
