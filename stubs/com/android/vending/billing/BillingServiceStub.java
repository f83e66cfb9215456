/*
 * Stands in for the Play Store's billing service (package com.android.vending, action
 * com.android.vending.billing.InAppBillingService.BIND). It answers unpaid: nothing is owned, and a
 * buy intent's purchase does not go through (the purchase screen answers "canceled"), unless a test's
 * own call grants one: grant(sku) lets the next purchase of sku go through, grantOwned(sku, payload)
 * gives an item bought in an earlier run and not yet consumed. purchaseResult() is the data the
 * purchase screen hands back to onActivityResult for the last buy intent.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class BillingServiceStub extends Service {
	static final String SIGNATURE = "stand-in-signature";

	static final Set<String> granted = new HashSet<>();
	// purchase token -> purchase JSON of the owned, not yet consumed items
	static final Map<String, String> owned = new LinkedHashMap<>();
	static Intent lastResult;
	static int orders;

	/** Test only: the next purchase of sku goes through. */
	public static synchronized void grant(String sku) {
		granted.add(sku);
	}

	/** Test only: sku was bought in an earlier run with this developer payload and is not yet consumed. */
	public static synchronized void grantOwned(String sku, String payload) {
		addOwned(sku, payload);
	}

	/** What the purchase screen returns for the last buy intent. */
	public static synchronized Intent purchaseResult() {
		return lastResult;
	}

	public static synchronized boolean isOwned(String sku) {
		for (String json : owned.values()) {
			if (json.contains("\"productId\":\"" + sku + "\"")) {
				return true;
			}
		}
		return false;
	}

	public static synchronized void reset() {
		granted.clear();
		owned.clear();
		lastResult = null;
	}

	static String addOwned(String sku, String payload) {
		orders++;
		String token = "token-" + orders;
		String json;
		try {
			json = new JSONObject().put("orderId", "stand-in." + orders).put("productId", sku)
					.put("purchaseState", 0).put("developerPayload", payload).put("purchaseToken", token).toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		owned.put(token, json);
		return json;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new IInAppBillingService.Stub() {
			@Override
			public int isBillingSupported(int apiVersion, String packageName, String type) {
				return 0;
			}

			@Override
			public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
				Intent screen = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending")
						.putExtra("sku", sku);
				Bundle b = new Bundle();
				b.putInt("RESPONSE_CODE", 0);
				b.putParcelable("BUY_INTENT", PendingIntent.getActivity(BillingServiceStub.this, 0, screen,
						PendingIntent.FLAG_IMMUTABLE));
				synchronized (BillingServiceStub.class) {
					if (granted.remove(sku)) {
						lastResult = new Intent().putExtra("RESPONSE_CODE", 0)
								.putExtra("INAPP_PURCHASE_DATA", addOwned(sku, developerPayload))
								.putExtra("INAPP_DATA_SIGNATURE", SIGNATURE);
					} else {
						lastResult = new Intent().putExtra("RESPONSE_CODE", 1); // user canceled: not paid
					}
				}
				return b;
			}

			@Override
			public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
				ArrayList<String> data = new ArrayList<>();
				ArrayList<String> signatures = new ArrayList<>();
				synchronized (BillingServiceStub.class) {
					for (String json : owned.values()) {
						data.add(json);
						signatures.add(SIGNATURE);
					}
				}
				Bundle b = new Bundle();
				b.putInt("RESPONSE_CODE", 0);
				b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
				b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
				return b;
			}

			@Override
			public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
				synchronized (BillingServiceStub.class) {
					return owned.remove(purchaseToken) != null ? 0 : 8; // 8: item not owned
				}
			}
		};
	}
}
