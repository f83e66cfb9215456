/*
 * A WebView that loads the given page with JavaScript on and cached content preferred, and stays
 * hidden until shown. It places a square close button whose size and position are scaled to the
 * real display from a 480x800 design frame, or from 800x480 when direction is 'heng'. onTouchEvent
 * reports each touch to Popularizer and skips WebView's own touch handling. onStartAnim fades the
 * view in over 400 ms; onEndAnim slides it right by the screen width over one second and hands the
 * finish to EndAnimationListener.
 */
package com.dalvibex.voyage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.Button;

public class GifWebView extends WebView {
  public GifWebView webView = null;
  public boolean isFirst = true ;

  Activity mActivity = null;

  @SuppressLint("SetJavaScriptEnabled")
  public GifWebView(Activity activity, String urlHtml, String direction) {
    super(activity);
    this.webView = this;
    this.isFirst = true ;

    this.mActivity = activity;
    //获取webview的设置
    WebSettings webSettings = this.getSettings();

    //设置webview对JavaScript支持
    webSettings.setJavaScriptEnabled(true);

    //webview的滚动条风格
    this.setHorizontalScrollBarEnabled(false);
    this.setVerticalScrollBarEnabled(false);

    this.getSettings().setLoadWithOverviewMode(true);
    this.getSettings().setUseWideViewPort(true);
    this.setBackgroundColor(0xff000000);
    // LOAD_CACHE_ELSE_NETWORK uses a cached copy even if it has expired, and fetches from the
    // network only when no copy exists.
    webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

    loadUrl(urlHtml);

    Button backButton = new Button(activity);
    backButton.getBackground().setAlpha(ViewConstants.viewCloseButton);
    backButton.setOnClickListener(new BackButtonListener(this));

    // 初始化界面可用宽高
    Display display = mActivity.getWindowManager().getDefaultDisplay();

    float newW = display.getWidth();
    float newH = display.getHeight();
    float originalW = 480;
    float originalH = 800;
    if (direction.equals("heng")) {
      originalW = 800;
      originalH = 480;

    }
    // Worked example on a portrait 720x1280 display: scaleW is 1.5 and scaleH is 1.6, so scale
    // takes the smaller 1.5 and the 480x800 frame becomes 720x1200.
    float scaleW = newW / originalW;
    float scaleH = newH / originalH;
    float scale = (scaleW < scaleH) ? scaleW : scaleH;
    AppUtils.log_v("dev", "originalW:" + originalW + "originalH:" + originalH + "newW:" + newW
        + "newH" + newH);

    // The frame is centered. In that example x = (720 - 720) * 0.5 = 0 and y = (1280 - 1200) * 0.5
    // = 40, and the button is 80 * 1.5 = 120 px square at the frame's top-left corner.
    int x = (int) ((newW - originalW * scale) * 0.5);
    int y = (int) ((newH - originalH * scale) * 0.5);
    // 关闭按钮按比例缩放
    int l = (int) ((80) * scale);
    int h = (int) ((80) * scale);

    AppUtils.log_v("dev", "scale:" + scale + "x:" + x + "y:" + y);

    AbsoluteLayout.LayoutParams backButtonParam = new AbsoluteLayout.LayoutParams(l, h, x, y);
    webView.addView(backButton, backButtonParam);
    this.setVisibility(View.INVISIBLE);
  }

  /**
   * Leaves webView and mActivity null, so onStartAnim, onEndAnim and the back button's handler
   * need the three-argument constructor.
   */
  public GifWebView(Context context) {
    super(context);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    AppUtils.log_v("dev", "touch");
    // isFirst is true only for the first touch after construction; later touches pass false.
    Popularizer.clickPopularize(isFirst);
    isFirst = false;
    return false;
  }

  private boolean isAnim = false;

  public void onStartAnim() {
    webView.setVisibility(View.INVISIBLE);// 消失

    AlphaAnimation mAnimation = new AlphaAnimation(0.0f, 1.0f);
    mAnimation.setDuration(400);

    mAnimation.setAnimationListener(new ShowAnimationListener(this));
    webView.startAnimation(mAnimation);
  }

  public void onEndAnim() {
    WindowManager wm = mActivity.getWindowManager();

    // Get your screen width
    Display d = wm.getDefaultDisplay();
    TranslateAnimation mAnimation = new TranslateAnimation(0, d.getWidth(), 0, 0);
    mAnimation.setInterpolator(new OvershootInterpolator());// 回弹
    mAnimation.setDuration(1000);
    mAnimation.setStartOffset(0);

    mAnimation.setAnimationListener(new EndAnimationListener(this));
    webView.startAnimation(mAnimation);

  }

}
