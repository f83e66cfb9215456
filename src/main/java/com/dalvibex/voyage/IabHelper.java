/*
 * Connects to the Google Play billing service (API version 3) and runs inventory queries,
 * purchases and consumes against it. startSetup binds the service, and connected stores the binder
 * in mService, which every later call uses, so setup must succeed first. Queries and consumes run
 * on new threads and post their results to the main looper. A purchase starts in
 * launchPurchaseFlow, which keeps the request code and listener until handleActivityResult matches
 * them. consume asks ServerVerifier to accept each purchase before telling Play to consume it.
 */
package com.dalvibex.voyage;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender.SendIntentException;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Google Play 支付（billing API 3）：绑定 Play 的支付服务，查询库存、购买、消耗。
 * 耗时的操作在后台线程执行，回调都在 UI 线程（异步操作在回调时结束）。每笔购买消耗前先由服务器校验（ServerVerifier，act 102）。
 */
public class IabHelper {

	/**
	 * Tag passed to AppUtils.log_v by logDebug.
	 */
	static final String TAG = "IabHelper";

	// Play 支付服务的返回码
	static final int BILLING_RESPONSE_RESULT_OK = 0;

	// 本类自己的错误码
	static final int IABHELPER_SERVICE_UNAVAILABLE = -1001;
	/**
	 * Negative codes raised by this class itself, as opposed to the service's own response codes,
	 * which are passed through unchanged in ApiResult.
	 */
	static final int IABHELPER_REMOTE_EXCEPTION = -1002;
	static final int IABHELPER_BAD_RESPONSE = -1003;
	static final int IABHELPER_VERIFICATION_FAILED = -1004;
	static final int IABHELPER_PURCHASE_FAILED = -1005;

	// 服务的 Bundle 键
	static final String RESPONSE_CODE = "RESPONSE_CODE";
	static final String BUY_INTENT = "BUY_INTENT";
	static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	static final String INAPP_DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";
	static final String INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
	static final String INAPP_DATA_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";

	/**
	 * Sent as the API version on every service call, from isBillingSupported through
	 * consumePurchase.
	 */
	static final int API_VERSION = 3;
	static final String ITEM_TYPE_INAPP = "inapp";

	Context mContext;
	String mSignatureBase64;
	/**
	 * When false, logDebug drops every message.
	 */
	boolean mDebugLog = false;

	/**
	 * Null until onServiceConnected succeeds and null again after a disconnect; every query,
	 * purchase and consume call goes through it.
	 */
	IInAppBillingService mService;
	ServiceConnection mServiceConn;

	// 同一时间只进行一个异步操作
	volatile boolean mAsyncInProgress = false;
	/**
	 * Used only to name the operation in the start and end log lines.
	 */
	String mAsyncOperation = "";

	// 进行中的购买
	int mRequestCode;
	/**
	 * Cleared by handleActivityResult before the callback runs, so a second result with the same
	 * request code returns false.
	 */
	PurchaseFinishedListener mPurchaseListener;

	/**
	 * Bound to the main looper, so anything passed to post runs on the UI thread whichever thread
	 * posts it.
	 */
	Handler mHandler = new Handler(Looper.getMainLooper());

	public IabHelper(Context ctx, String base64PublicKey) {
		mContext = ctx;
		mSignatureBase64 = base64PublicKey;
	}

	public void enableDebugLogging(boolean enable) {
		mDebugLog = enable;
	}

	void logDebug(String msg) {
		if (mDebugLog) AppUtils.log_v(TAG, msg);
	}

	/**
	 * 绑定 Play 支付服务；连上并支持 inapp 时回调成功，否则回调失败
	 */
	public void startSetup(final SetupFinishedListener listener) {
		logDebug("Starting in-app billing setup.");
		mServiceConn = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				// The setup outcome goes straight from connected to the listener, with no posting
				// in between.
				listener.onIabSetupFinished(connected(service));
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				logDebug("Billing service disconnected.");
				// Clears the binder so that later calls do not use a service that has gone away.
				mService = null;
			}
		};

		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		// Setting the package limits the bind intent to the Play Store package alone.
		serviceIntent.setPackage("com.android.vending");
		// When binding fails, the failure is posted instead of reported inline, so the listener is
		// always called after startSetup returns.
		if (!mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE)) {
			post(new Runnable() {
				@Override
				public void run() {
					listener.onIabSetupFinished(new ApiResult(IABHELPER_SERVICE_UNAVAILABLE, "Billing service unavailable on device."));
				}
			});
		}
	}

	/**
	 * A null binder means unavailable. Otherwise the service is asked whether it supports version
	 * 3 "inapp" items, and any nonzero answer is returned as the result code.
	 */
	ApiResult connected(IBinder service) {
		if (service == null) {
			return new ApiResult(IABHELPER_SERVICE_UNAVAILABLE, "Billing service unavailable on device.");
		}
		mService = IInAppBillingService.Stub.asInterface(service);
		try {
			int response = mService.isBillingSupported(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP);
			if (response != BILLING_RESPONSE_RESULT_OK) {
				return new ApiResult(response, "Error checking for billing v3 support.");
			}
		} catch (RemoteException e) {
			return new ApiResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing.");
		}
		logDebug("In-app billing version 3 supported for " + mContext.getPackageName());
		return new ApiResult(BILLING_RESPONSE_RESULT_OK, "Setup successful.");
	}

	public boolean isAsyncInProgress() {
		return mAsyncInProgress;
	}

	void flagStartAsync(String operation) {
		logDebug("Starting async operation: " + operation);
		mAsyncOperation = operation;
		mAsyncInProgress = true;
	}

	void flagEndAsync() {
		logDebug("Ending async operation: " + mAsyncOperation);
		mAsyncOperation = "";
		mAsyncInProgress = false;
	}

	void post(Runnable r) {
		mHandler.post(r);
	}

	/**
	 * 后台查询已购买但尚未消耗的商品
	 */
	public void queryInventoryAsync(final InventoryFinishedListener listener) {
		// The flag is raised on the calling thread, before the worker starts.
		flagStartAsync("refresh inventory");
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The result starts as success and is replaced only by a thrown ResultException,
				// in which case inv stays null.
				ApiResult result = new ApiResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
				Inventory inv = null;
				try {
					inv = queryInventory();
				} catch (ResultException e) {
					result = e.getResult();
				}
				// Final copies let the posted Runnable capture the values.
				final ApiResult result_ = result;
				final Inventory inv_ = inv;
				post(new Runnable() {
					@Override
					public void run() {
						// The flag is cleared before the listener runs, so the listener may start
						// another operation.
						flagEndAsync();
						listener.onQueryInventoryFinished(result_, inv_);
					}
				});
			}
		}).start();
	}

	Inventory queryInventory() throws ResultException {
		Inventory inv = new Inventory();
		try {
			// The null continuation token asks the service for purchases from the start.
			Bundle owned = mService.getPurchases(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP, null);
			int response = owned.getInt(RESPONSE_CODE);
			if (response != BILLING_RESPONSE_RESULT_OK) {
				throw new ResultException(response, "Error refreshing inventory (querying owned items).");
			}
			ArrayList<String> dataList = owned.getStringArrayList(INAPP_PURCHASE_DATA_LIST);
			ArrayList<String> signatureList = owned.getStringArrayList(INAPP_DATA_SIGNATURE_LIST);
			// The two lists are parallel: entry i of signatureList signs entry i of dataList.
			for (int i = 0; i < dataList.size(); i++) {
				inv.addPurchase(new Purchase(dataList.get(i), signatureList.get(i)));
			}
		} catch (RemoteException e) {
			throw new ResultException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.", e);
		} catch (JSONException e) {
			throw new ResultException(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.", e);
		}
		logDebug("Inventory: " + inv.mPurchaseMap.keySet());
		return inv;
	}

	/**
	 * 开始购买：打开 Play 的购买界面，结果由 handleActivityResult 收到
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode, final PurchaseFinishedListener listener, String extraData) {
		// On success the flag stays raised until handleActivityResult clears it, so it spans the
		// whole time the Play screen is open.
		flagStartAsync("launchPurchaseFlow");
		ApiResult fail;
		try {
			logDebug("Constructing buy intent for " + sku);
			Bundle buyIntentBundle = mService.getBuyIntent(API_VERSION, mContext.getPackageName(), sku, ITEM_TYPE_INAPP, extraData);
			int response = buyIntentBundle.getInt(RESPONSE_CODE);
			if (response == BILLING_RESPONSE_RESULT_OK) {
				PendingIntent pendingIntent = buyIntentBundle.getParcelable(BUY_INTENT);
				mRequestCode = requestCode;
				mPurchaseListener = listener;
				// The result of the Play screen reaches the activity's onActivityResult under
				// requestCode.
				act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
				return;
			}
			fail = new ApiResult(response, "Unable to buy item");
		} catch (SendIntentException e) {
			fail = new ApiResult(IABHELPER_PURCHASE_FAILED, "Failed to send intent.");
		} catch (RemoteException e) {
			fail = new ApiResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow");
		}
		// Every failure path ends the operation here and posts the failure to the listener with a
		// null purchase.
		flagEndAsync();
		final ApiResult fail_ = fail;
		post(new Runnable() {
			@Override
			public void run() {
				listener.onIabPurchaseFinished(fail_, null);
			}
		});
	}

	/**
	 * 购买界面的结果（Activity.onActivityResult 转来）；是本类发起的购买时返回 true
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Returns false when the result belongs to some other request, or when no purchase is
		// pending, so the activity handles it itself.
		if (requestCode != mRequestCode || mPurchaseListener == null) return false;

		PurchaseFinishedListener listener = mPurchaseListener;
		// Listener and flag are cleared before the callback, so the callback can start a new
		// purchase.
		mPurchaseListener = null;
		flagEndAsync();

		ApiResult result;
		Purchase purchase = null;
		if (data == null) {
			result = new ApiResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result");
		} else {
			// A missing RESPONSE_CODE counts as OK, which leaves success to depend on resultCode
			// and on purchaseData being present.
			int response = data.getIntExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
			String purchaseData = data.getStringExtra(INAPP_PURCHASE_DATA);
			String dataSignature = data.getStringExtra(INAPP_DATA_SIGNATURE);
			logDebug("Purchase result: " + resultCode + ", response " + response + ", data " + purchaseData);
			if (resultCode == Activity.RESULT_OK && response == BILLING_RESPONSE_RESULT_OK && purchaseData != null) {
				try {
					purchase = new Purchase(purchaseData, dataSignature);
					result = new ApiResult(BILLING_RESPONSE_RESULT_OK, "Success");
				} catch (JSONException e) {
					result = new ApiResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
				}
			} else {
				// For example, a cancelled screen with response 0 gives code -1005, while response
				// 1 passes through as code 1.
				result = new ApiResult(response != BILLING_RESPONSE_RESULT_OK ? response : IABHELPER_PURCHASE_FAILED,
						"Purchase failed, result code " + resultCode);
			}
		}
		// Called directly on the thread that called handleActivityResult, not posted.
		listener.onIabPurchaseFinished(result, purchase);
		return true;
	}

	public void consumeAsync(Purchase purchase, ConsumeFinishedListener listener) {
		List<Purchase> purchases = new ArrayList<Purchase>();
		purchases.add(purchase);
		// The single-purchase overload wraps the purchase in a one-element list, and its listener
		// later receives element 0 of that list.
		consumeAsyncInternal(purchases, listener, null);
	}

	public void consumeAsync(List<Purchase> purchases, ConsumeMultiFinishedListener listener) {
		consumeAsyncInternal(purchases, null, listener);
	}

	/**
	 * The public overloads always pass exactly one non-null listener.
	 */
	void consumeAsyncInternal(final List<Purchase> purchases, final ConsumeFinishedListener singleListener,
			final ConsumeMultiFinishedListener multiListener) {
		flagStartAsync("consume");
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<ApiResult> results = new ArrayList<ApiResult>();
				// Purchases are consumed one after another on a single worker, and results.get(i)
				// belongs to purchases.get(i).
				for (Purchase purchase : purchases) {
					results.add(consume(purchase));
				}
				post(new Runnable() {
					@Override
					public void run() {
						flagEndAsync();
						// get(0) runs only for the single-purchase overload, whose list always has
						// one element; an empty list from the multi overload never reaches it.
						if (singleListener != null) singleListener.onConsumeFinished(purchases.get(0), results.get(0));
						if (multiListener != null) multiListener.onConsumeMultiFinished(purchases, results);
					}
				});
			}
		}).start();
	}

	/**
	 * 服务器校验通过后才消耗；未通过的购买不消耗（留在库存里）
	 */
	ApiResult consume(Purchase purchase) {
		String sku = purchase.getSku();
		// Verification runs on the worker thread. When it fails, the method returns -1004 and
		// never calls consumePurchase.
		if (!ServerVerifier.verify(mContext.getPackageName(), purchase.getOriginalJson(), purchase.getSignature())) {
			return new ApiResult(IABHELPER_VERIFICATION_FAILED, "Purchase not verified by the server: " + sku);
		}
		try {
			// Play identifies the purchase to consume by its token.
			int response = mService.consumePurchase(API_VERSION, mContext.getPackageName(), purchase.getToken());
			if (response != BILLING_RESPONSE_RESULT_OK) {
				return new ApiResult(response, "Error consuming sku " + sku);
			}
		} catch (RemoteException e) {
			return new ApiResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming sku " + sku);
		}
		logDebug("Successfully consumed sku: " + sku);
		return new ApiResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + sku);
	}
}
