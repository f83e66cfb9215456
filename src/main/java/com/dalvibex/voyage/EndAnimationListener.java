/*
 * Hides a GifWebView's web view when its slide animation ends; start and repeat events do nothing.
 */
package com.dalvibex.voyage;

import android.view.View;
import android.view.animation.Animation;

class EndAnimationListener implements Animation.AnimationListener {
  /**
   * The wrapper whose webView field is hidden; it must be non-null when the animation ends.
   */
  final GifWebView gifWebView;

  EndAnimationListener(GifWebView gifWebView) {
    this.gifWebView = gifWebView;
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // The slide has moved the view off screen; hide it there.
    gifWebView.webView.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
