/*
 * Shows one web page full screen in a GifWebView with a centered progress spinner laid over it,
 * and closes itself through onBackPressed if loading has not finished within 20 seconds. The
 * intent must carry a direction extra, where 'heng' asks for landscape and any other value for
 * portrait, plus a urlHtml extra naming the page. ProgressWebViewClient ends the wait and starts
 * the reveal. Closing notifies Popularizer's close listener when a click was recorded, and
 * destruction calls Popularizer.sendRequest.
 */
package com.dalvibex.voyage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class GifWebActivity extends Activity {
  public Handler handler = null;
  Runnable runnable = new TimeoutRunnable(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    String direction = intent.getStringExtra("direction");
    // A missing direction extra makes this throw. The orientation is requested only when the
    // current one differs, so a screen that already matches is left alone.
    if (direction.equals("heng")) {
      Log.v("dev", "isLandscape");
      int orientation = this.getResources().getConfiguration().orientation;
      if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        Log.v("dev", "SCREEN_ORIENTATION_LANDSCAPE");
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      }
    } else {
      Log.v("dev", "isPORTRAIT");
      int orientation = this.getResources().getConfiguration().orientation;
      if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        Log.v("dev", "SCREEN_ORIENTATION_PORTRAIT");
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }
    }

    String urlHtml = intent.getStringExtra("urlHtml");
    AppUtils.log_v("dev", "网页请求地址：:" + UrlProvider.getUrlHtml());
    LinearLayout layout = new LinearLayout(this);
    layout.setGravity(Gravity.CENTER);

    ProgressBar progressBar = new ProgressBar(this);
    handler = new Handler();
    // The 20 s timeout is cancelled in onPageFinished, onBackPressed or onDestroy.
    handler.postDelayed(runnable, 20 * 1000); // close the page if loading takes longer than 20s

    final GifWebView gifView = new GifWebView(this, urlHtml, direction);
    gifView.setWebViewClient(new ProgressWebViewClient(this, progressBar));

    layout.addView(progressBar);// 加入进度条
    // The web view is set as content first and the spinner layout is added after it, so the
    // spinner draws on top of the page.
    setContentView(gifView, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
    addContentView(layout, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    handler.removeCallbacks(runnable);
    TimingLogger.putTimeForString("onCreateShow");
    // The flag is cleared before notifying, so one recorded click yields at most one
    // popularizeClose.
    if (Popularizer.isClickPopularize) {
      Popularizer.isClickPopularize = false;
      if (Popularizer.mPopularizeCloseListener != null) {
        Popularizer.mPopularizeCloseListener.popularizeClose();
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    handler.removeCallbacks(runnable);
    Log.v("dev", "destroy");
    Popularizer.sendRequest();
  }

}
