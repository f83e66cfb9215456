/*
 * Reacts to GifWebView's fade-in: the view, hidden until now, becomes visible as the animation
 * starts, so it appears from full transparency.
 */
package com.dalvibex.voyage;

import android.view.View;
import android.view.animation.Animation;

class ShowAnimationListener implements Animation.AnimationListener {
  final GifWebView gifWebView;

  ShowAnimationListener(GifWebView gifWebView) {
    this.gifWebView = gifWebView;
  }

  @Override
  public void onAnimationStart(Animation animation) {
    gifWebView.webView.setVisibility(View.VISIBLE);

  }

  @Override
  public void onAnimationEnd(Animation animation) {

  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
