package com.dalvibex.voyage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.os.Looper;

import com.android.vending.billing.BillingServiceStub;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** In-app purchase from GameActivity's start, on the billing service and gateway stand-ins. */
public class PurchaseTest extends GameTestBase {

	@After
	public void tearDown() {
		// These are statics, so a paid gateway, a UI listener or stub grants would carry into the
		// next test.
		GatewayStub.setPaid(false);
		GooglePayManager.mGooglePayUiListener = null;
		BillingServiceStub.reset();
	}

	/** Ends the setup waits left by earlier tests, binds the billing stand-in, then starts the game. */
	void start() throws Exception {
		BillingServiceStub.reset();
		GatewayStub.start();
		GatewayStub.clear();
		// Setup threads from earlier tests are ended so that after startGame exactly one exists,
		// as payBeforeSetupShowsInitingToast checks.
		for (Thread t : threadsIn(SetupRetryRunnable.class)) {
			t.interrupt();
			t.join(5000);
		}
		// This runs whatever those threads posted before the new binding is registered.
		shadowOf(Looper.getMainLooper()).idle();
		// From here on, bindService for the vending billing component hands back the stub's
		// binder.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", BillingServiceStub.class.getName()),
				Robolectric.setupService(BillingServiceStub.class).onBind(null));
		startGame();
	}

	/** Wakes the 15 s setup wait early and waits for setup and the inventory query to finish. */
	void finishSetup() {
		for (Thread t : threadsIn(SetupRetryRunnable.class)) {
			t.interrupt();
		}
		// mIsInit alone is not enough: the inventory query after setup must also have ended.
		idleUntil(() -> GooglePayManager.mIsInit && !GooglePayManager.mHelper.isAsyncInProgress(), 5000);
	}

	/** Buys sku through SdkFacade.pay and hands the purchase screen's answer to GameActivity. */
	void buy(int id, int resultCode) {
		SdkFacade.pay(id);
		// The purchase screen never runs here, so its answer is handed to onActivityResult by
		// hand.
		assertEquals(GooglePayManager.RC_REQUEST, shadowOf(activity).getLastIntentSenderRequest().requestCode);
		activity.onActivityResult(GooglePayManager.RC_REQUEST, resultCode, BillingServiceStub.purchaseResult());
	}

	static AlertDialog dialog(String message) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			// String.valueOf turns a null message into "null", so equals cannot throw.
			if (d instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
				return (AlertDialog) d;
			}
		}
		return null;
	}

	static String title(AlertDialog d) {
		return String.valueOf(shadowOf(d).getTitle());
	}

	@Test
	public void payBeforeSetupShowsInitingToast() throws Exception {
		start();
		// setPublicKey made the helper; setup waits 15 s on its own thread
		assertNotNull(GooglePayManager.mHelper);
		assertEquals(1, threadsIn(SetupRetryRunnable.class).size());
		// TIMED_WAITING is the 15 s setup wait, not a finished setup.
		assertEquals(Thread.State.TIMED_WAITING, threadsIn(SetupRetryRunnable.class).get(0).getState());
		assertFalse(GooglePayManager.mIsInit);

		SdkFacade.pay(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("billing system initing...", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getLastIntentSenderRequest());
	}

	@Test
	public void setupQueriesInventoryAndPaysOutVerifiedOwnedItem() throws Exception {
		start();
		// bought in an earlier run and never consumed
		BillingServiceStub.grantOwned("2", "com.dalvibex.voyage");
		GatewayStub.setPaid(true);
		int gems = NativeBridge.gems;

		finishSetup();
		idleUntil(() -> dialog(Localization.buyWin) != null, 5000);
		// sku 2 pays 800 gems under title B; sku 1 pays 300 as A, and sku 3 pays 2500 as C.
		assertEquals(gems + 800, NativeBridge.gems);
		assertEquals("(B)" + Localization.prompt + ":2", title(dialog(Localization.buyWin)));
		assertFalse(BillingServiceStub.isOwned("2"));
		assertTrue(SdkFacade.isPayer());
		JSONObject checked = new JSONObject(GatewayStub.await("102", 0).data);
		assertEquals("com.dalvibex.voyage", checked.getString("package"));
		assertEquals("2", new JSONObject(checked.getString("signedData")).getString("productId"));
	}

	@Test
	public void ownedItemWithOtherPayloadIsNotConsumed() throws Exception {
		start();
		// A payload naming another package is not paid, not consumed and not sent to the gateway
		// for checking.
		BillingServiceStub.grantOwned("2", "some.other.app");
		GatewayStub.setPaid(true);
		int gems = NativeBridge.gems;

		finishSetup();
		assertEquals(gems, NativeBridge.gems);
		assertTrue(BillingServiceStub.isOwned("2"));
		assertNull(GatewayStub.await("102", 300));
	}

	@Test
	public void grantedVerifiedPurchaseIsConsumedAndPaid() throws Exception {
		start();
		finishSetup();
		GatewayStub.setPaid(true);
		int gems = NativeBridge.gems;

		BillingServiceStub.grant("1");
		buy(1, Activity.RESULT_OK);
		idleUntil(() -> dialog(Localization.buyWin) != null, 5000);
		assertEquals(gems + 300, NativeBridge.gems);
		assertEquals("(A)" + Localization.prompt + ":1", title(dialog(Localization.buyWin)));
		assertFalse(BillingServiceStub.isOwned("1"));
		// a payer: no banner, and the order form is spent
		assertTrue(SdkFacade.isPayer());
		SdkFacade.isADViewShow(true);
		assertFalse(AdManager.isSetAdViewShow);
		// The order form is set back to 0 once paid, so the next start does not pay it again.
		assertEquals(0, AppUtils.getIntForKey(activity, "Cocos2dxPrefsFiles", "OrderForm:1"));

		// with a GooglePayUiListener the game is told instead of the dialog
		final List<String> won = new ArrayList<>();
		SdkFacade.setGooglePayUiListener(new GooglePayUiListener() {
			@Override
			public void googlePayBuyWin(String product) {
				won.add(product);
			}

			@Override
			public void googlePayVerifyFail(String product) {
				won.add("fail:" + product);
			}
		});
		BillingServiceStub.grant("0");
		buy(0, Activity.RESULT_OK);
		idleUntil(() -> !won.isEmpty(), 5000);
		assertEquals("[0]", won.toString());
		// 320 = 300 for sku 1 earlier plus 20 for sku 0.
		assertEquals(gems + 320, NativeBridge.gems);
	}

	@Test
	public void unverifiedOrFailedPurchaseIsNotPaid() throws Exception {
		start();
		finishSetup();
		int gems = NativeBridge.gems;

		// granted by the billing service, but the gateway says not paid: buy fail, kept unconsumed
		BillingServiceStub.grant("1");
		buy(1, Activity.RESULT_OK);
		idleUntil(() -> dialog(Localization.buyFail) != null, 5000);
		assertEquals("(A)" + Localization.prompt + ":1", title(dialog(Localization.buyFail)));
		assertNotNull(GatewayStub.await("102", 0));
		assertTrue(BillingServiceStub.isOwned("1"));
		assertEquals(gems, NativeBridge.gems);
		assertFalse(SdkFacade.isPayer());

		// not granted: the purchase does not go through, nothing is checked or paid
		GatewayStub.clear();
		GatewayStub.setPaid(true);
		// Nothing was granted, so the stub answers canceled; the helper must still end its async
		// call.
		buy(2, Activity.RESULT_CANCELED);
		idleUntil(() -> !GooglePayManager.mHelper.isAsyncInProgress(), 5000);
		assertNull(GatewayStub.await("102", 300));
		assertEquals(gems, NativeBridge.gems);
		assertFalse(SdkFacade.isPayer());
	}

	@Test
	public void onlyThePurchaseInFlightIsHandled() throws Exception {
		start();
		// before setup nothing is handed on
		assertFalse(SdkFacade.onActivityResult(GooglePayManager.RC_REQUEST, Activity.RESULT_OK, null));
		finishSetup();
		// no purchase in flight
		assertFalse(SdkFacade.onActivityResult(GooglePayManager.RC_REQUEST, Activity.RESULT_OK, null));

		SdkFacade.pay(3);
		assertTrue(GooglePayManager.mHelper.isAsyncInProgress());
		// another request code is left to the activity, the purchase's own code is taken once
		assertFalse(SdkFacade.onActivityResult(1, Activity.RESULT_OK, null));
		assertTrue(SdkFacade.onActivityResult(GooglePayManager.RC_REQUEST, Activity.RESULT_OK, null));
		assertFalse(GooglePayManager.mHelper.isAsyncInProgress());
		// A second result with the same code is not taken, because the purchase is no longer in
		// flight.
		assertFalse(SdkFacade.onActivityResult(GooglePayManager.RC_REQUEST, Activity.RESULT_OK, null));
	}

	@Test
	public void orderFormLeftFromEarlierRunIsPaidOut() throws Exception {
		// An order form left at 1 is paid out after setup with no new purchase: sku 3, 2500 gems.
		RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFiles", 0).edit()
				.putInt("OrderForm:3", 1).commit();
		start();
		int gems = NativeBridge.gems;

		finishSetup();
		idleUntil(() -> dialog(Localization.buyWin) != null, 5000);
		assertEquals(gems + 2500, NativeBridge.gems);
		assertEquals("(C)" + Localization.prompt + ":3", title(dialog(Localization.buyWin)));
		assertEquals(0, AppUtils.getIntForKey(activity, "Cocos2dxPrefsFiles", "OrderForm:3"));
	}
}
