/*
 * Click handler for GifWebView's close button: it sends a back press to the activity hosting that
 * view.
 */
package com.dalvibex.voyage;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
  final GifWebView gifWebView;

  BackButtonListener(GifWebView gifWebView) {
    this.gifWebView = gifWebView;
  }

  @Override
  public void onClick(View v) {
    gifWebView.mActivity.onBackPressed();
  }
}
