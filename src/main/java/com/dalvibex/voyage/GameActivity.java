/*
 * Main game activity. In onCreate it sets up SdkFacade with the debug flag and registers purchase,
 * download-reward and ad listeners. It passes the billing key with four SKUs, "0" to "3". Every
 * lifecycle, back-press and activity-result event is forwarded to SdkFacade, which may consume
 * back presses and results. With no network, a non-cancelable dialog offers the Wi-Fi settings.
 */
package com.dalvibex.voyage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.util.Arrays;

public class GameActivity extends GlViewHolder {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SdkFacade.setLogMode(BuildConfig.DEBUG);
		SdkFacade.init(this, BuildConfig.DEBUG);
		SdkFacade.setGooglePayListener(new GemPurchaseListener(this));
		SdkFacade.setPopularizeListener(new GemDownloadListener(this));
		SdkFacade.setAdmobListener(new AdmobListener() {
			@Override
			public void onAdColonyAdAvailabilityChange(boolean available) {
				AppUtils.log_v("game", "video available:" + available);
			}

			@Override
			public void onInterstitialAdClose() {
				AppUtils.log_v("game", "interstitial closed");
			}

			@Override
			public void downloadFinished(int awardNum) {
				// The reward count from a finished download is handed to native code as free gems.
				NativeBridge.nativeFreeGem(awardNum);
			}

			@Override
			public void clickChartboostButton(String position) {
				AppUtils.log_v("game", "chartboost button:" + position);
			}
		});
		// SKU i is GemPurchaseListener's index i
		GooglePayManager.setPublicKey(getString(R.string.billing_key), Arrays.asList("0", "1", "2", "3"));

		if (!isNetworkAvailable()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.no_network_title);
			builder.setMessage(R.string.no_network_message);
			builder.setPositiveButton(R.string.wifi_settings, new WifiSettingsClickListener(this));
			// Not cancelable, so the settings button is the only way to close the dialog.
			builder.setCancelable(false);
			builder.create().show();
		}
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	@Override
	protected void onStart() {
		super.onStart();
		SdkFacade.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SdkFacade.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SdkFacade.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SdkFacade.onStop();
	}

	@Override
	protected void onDestroy() {
		// SDK cleanup runs before super.onDestroy, while the activity is still intact.
		SdkFacade.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// The facade returns true when it handled the press; only otherwise does the default back
		// behavior run.
		if (!SdkFacade.onBackPressed()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The facade sees every result first; only results it does not claim reach the default
		// handling.
		if (!SdkFacade.onActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
