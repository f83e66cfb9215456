/*
 * When the page finishes, cancels GifWebActivity's load timeout, hides its progress bar and starts
 * the web view's fade-in.
 */
package com.dalvibex.voyage;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

class ProgressWebViewClient extends WebViewClient {
	private final ProgressBar bar;
	final GifWebActivity activity;

	ProgressWebViewClient(GifWebActivity activity, ProgressBar bar) {
		this.activity = activity;
		this.bar = bar;
	}

	public void onPageFinished(WebView view, String url) {
		activity.handler.removeCallbacks(activity.runnable);
		dismissDialog();
		// The cast requires this client to be set on a GifWebView, as GifWebActivity does.
		GifWebView webv = (GifWebView) view;
		webv.onStartAnim();
	}

	private void dismissDialog() {
		bar.setVisibility(View.INVISIBLE);
	}

};
