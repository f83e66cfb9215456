/*
 * Parses the purchase JSON once, at construction, into SKU, payload and token, and keeps the raw
 * JSON and signature for server verification.
 */
package com.dalvibex.voyage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一笔购买：Play 返回的购买 JSON 和它的签名
 */
public class Purchase {
	String mOriginalJson;
	String mSignature;
	String mSku;
	String mDeveloperPayload;
	String mToken;

	public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
		mOriginalJson = jsonPurchaseInfo;
		mSignature = signature;
		// Malformed JSON throws here, and IabHelper turns that into IABHELPER_BAD_RESPONSE.
		JSONObject o = new JSONObject(jsonPurchaseInfo);
		// optString returns "" for a missing field, so an absent productId or purchaseToken
		// becomes an empty string.
		mSku = o.optString("productId");
		mDeveloperPayload = o.optString("developerPayload");
		mToken = o.optString("purchaseToken");
	}

	public String getSku() {
		return mSku;
	}

	public String getDeveloperPayload() {
		return mDeveloperPayload;
	}

	public String getToken() {
		return mToken;
	}

	public String getOriginalJson() {
		return mOriginalJson;
	}

	public String getSignature() {
		return mSignature;
	}

	@Override
	public String toString() {
		return "PurchaseInfo:" + mOriginalJson;
	}
}
