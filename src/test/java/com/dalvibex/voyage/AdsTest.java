/*
 * Drives the ad layer through SdkFacade after a full GameActivity start. Most tests wait for the
 * launch flow, let the first launch's free VIP window lapse, then wrap AdManager's close listener
 * in a Spy that records each show, fail and close before passing it on. Assertions read those
 * records, the banner's visibility and margins, the per-position counters in GameConfig's
 * preferences, NativeBridge's gem total and the latest AlertDialog. AdManager and GameConfig keep
 * this state in statics, so the order matters: start, wait, lapse the VIP window, install the spy,
 * and only then ask for ads.
 */
package com.dalvibex.voyage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.tapjoy.Tapjoy;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The ad jobs, each from GameActivity's start on the ad stand-ins. */
public class AdsTest extends GameTestBase {
	/** Passes every call on to the game's own close listener and keeps what it was told. */
	static class Spy extends InterstitialListener {
		/**
		 * Forwarding to the game's own listener keeps the game's reaction to each event in place,
		 * so the test sees normal behaviour rather than a silenced listener.
		 */
		final InterstitialListener real;
		/**
		 * Entries in call order, formatted as "show <position>", "close" or "fail <adType>
		 * <position> <isFillAd>". Tests compare against these exact strings, for example "fail
		 * chartBoost 0 false".
		 */
		final List<String> told = new ArrayList<String>();

		Spy(InterstitialListener real) {
			this.real = real;
		}

		public void interstitialAdClose() {
			// The event is recorded before it is forwarded, so it appears even if the real
			// listener throws.
			told.add("close");
			real.interstitialAdClose();
		}

		public void interstitialAdShow(String position) {
			told.add("show " + position);
			real.interstitialAdShow(position);
		}

		public void interstitialAdFail(String adType, String position, boolean isFillAd) {
			told.add("fail " + adType + " " + position + " " + isFillAd);
			real.interstitialAdFail(adType, position, isFillAd);
		}
	}

	/**
	 * Set only by startPastFreeVip; tests that call startGame directly leave it null and must not
	 * read it.
	 */
	Spy spy;

	/** Starts the game, waits for the ads and lets the first launch's free VIP time run out. */
	void startPastFreeVip() {
		startGame();
		launchFlowDone();
		// the loader's GameLaunch call has met the free VIP gate
		idleUntil(() -> logged("tao", "秒内不弹广告"), 5000);
		// Advances the main looper's clock by 61 s so the delayed task that ends free VIP runs;
		// the next line checks that it did.
		idleFor(61000);
		assertFalse(GameConfig.getIsFreeVip());
		// Installed after the VIP window and before any ad request, because events reported before
		// this point are not recorded.
		spy = new Spy(AdManager.mAdmobCloseListener);
		AdManager.setAdmobCloseListener(spy);
	}

	void idleFor(long ms) {
		// Robolectric's paused main looper moves its clock forward and runs every task that falls
		// due, without real waiting; work on background threads is not advanced by this.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	boolean logged(String tag, String text) {
		// A substring match over every entry ShadowLog holds for the tag; returns false when the
		// tag has nothing logged.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	AlertDialog latestDialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	void click(AlertDialog dialog, int button) {
		// performClick runs the button's listener at once; the short idle then runs anything that
		// listener posted to the main looper.
		dialog.getButton(button).performClick();
		idleFor(10);
	}

	@Test
	public void interstitialShowsThePickedNetworkAndCountsTheShow() {
		startPastFreeVip();
		// GameOver: every gate open, Facebook at 100
		assertTrue(SdkFacade.showAdReturnIsButtonValid("GameOver"));
		idleUntil(() -> spy.told.contains("show GameOver"), 5000);
		// A show has just happened, so the interval check now reports that no ad may show.
		assertFalse(GameConfig.isShowAdForIntervalSec());
		assertEquals(1, activity.getSharedPreferences(GameConfig.mXmlName, 0).getInt("adCount_GameOver", 0));
	}

	@Test
	public void aFailedNetworkHandsOnToTheNextInTheFillOrder() {
		startPastFreeVip();
		// position "0" picks Chartboost, which has nothing cached: admob fills in with the default interstitial
		assertFalse(Chartboost.hasInterstitial("0"));
		SdkFacade.showAdReturnIsButtonValid("0");
		idleUntil(() -> spy.told.contains("show 0"), 5000);
		// Chartboost, the picked network, fails first with isFillAd false, and only then does the
		// fill network show position "0".
		assertEquals("fail chartBoost 0 false", spy.told.get(0));
		// The failed attempt also leaves a Chartboost interstitial cached for "0".
		assertTrue(Chartboost.hasInterstitial("0"));
	}

	@Test
	public void aPayerSeesNoInterstitialAndNoBanner() {
		startPastFreeVip();
		assertEquals(View.VISIBLE, AdManager.adView.getVisibility());
		GooglePayManager.setPayer();
		// Even an explicit request to show the banner is overridden once the player is a payer.
		SdkFacade.isADViewShow(true);
		idleFor(10);
		assertEquals(View.INVISIBLE, AdManager.adView.getVisibility());
		assertEquals(View.INVISIBLE, AdManager.adView_facebook.getVisibility());
		SdkFacade.showAdReturnIsButtonValid("GameOver");
		// A negative test has no condition to wait on, so 25 rounds of 20 ms looper time plus 20
		// ms real time (about 0.5 s) give both posted tasks and background threads a chance to
		// report a show.
		for (int i = 0; i < 25; i++) {
			idleFor(20);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
			}
		}
		// The spy heard nothing, so no network was even tried.
		assertTrue(spy.told.isEmpty());
	}

	@Test
	public void bannerLoadsAndMovesByThePositionsOffset() {
		startPastFreeVip();
		assertEquals(View.VISIBLE, AdManager.adView.getVisibility());
		// The banner sits inside adViewLayout, which is attached to the hierarchy; margins() reads
		// that layout's params.
		assertTrue(AdManager.adView.getParent() == AdManager.adViewLayout && AdManager.adViewLayout.getParent() != null);
		final boolean[] loaded = new boolean[1];
		// This replaces whatever listener the banner had, for the rest of the test.
		AdManager.adView.setAdListener(new com.google.android.gms.ads.AdListener() {
			public void onAdLoaded() {
				loaded[0] = true;
			}
		});
		SdkFacade.bannerLoad();
		idleFor(10);
		assertTrue(loaded[0]);

		// design height twice the screen's: offsets halve
		int h = activity.getResources().getDisplayMetrics().heightPixels;
		SdkFacade.setBannerOffsetForPosition("6", 100, h * 2);
		idleFor(10);
		// The same offset of 100 gives 25 for "6" and 40 for "Pause", so the position decides the
		// margin as well as the height scaling.
		assertEquals(25, margins().bottomMargin);
		SdkFacade.setBannerOffsetForPosition("Pause", 100, h * 2);
		idleFor(10);
		assertEquals(40, margins().bottomMargin);
		SdkFacade.setBannerOffsetForLastPosition();
		// Worked: top offset 30 with a design height of 2h gives 30 * h / 2h = 15. The bottom
		// margin returns to 25, the value for "6", the position set before "Pause".
		SdkFacade.setBananaADViewTopOffset(30, 100, h * 2);
		idleFor(10);
		assertEquals(25, margins().bottomMargin);
		assertEquals(15, margins().topMargin);
		// bannerReset sets both margins back to 0.
		SdkFacade.bannerReset();
		idleFor(10);
		assertEquals(0, margins().bottomMargin);
		assertEquals(0, margins().topMargin);
	}

	LinearLayout.LayoutParams margins() {
		return (LinearLayout.LayoutParams) AdManager.adViewLayout.getLayoutParams();
	}

	@Test
	public void rewardVideoReportsAvailabilityAndPaysTheReward() {
		// Only startGame is used here, so spy stays null; the reward video is checked during free
		// VIP.
		startGame();
		launchFlowDone();
		idleFor(10);
		// Availability is reported on the "game" log tag by the end of the launch flow.
		assertTrue(logged("game", "video available:true"));
		int gems = NativeBridge.gems;
		SdkFacade.showAwardVideo();
		idleFor(10);
		// One finished video pays 10 gems.
		assertEquals(gems + 10, NativeBridge.gems);
	}

	@Test
	public void chartboostRewardOfferShowsTheDialogAndLeaderboard() {
		startPastFreeVip();
		boolean has = SdkFacade.showChartBoost("Shop", 5, "钻石");
		idleFor(10);
		// Whether Chartboost has an offer cached by now depends on timing, so both paths end with
		// an offer available.
		if (!has) {
			// nothing cached yet: the dialog says so and asks for one
			assertTrue(shadowOf(latestDialog()).getMessage().toString().endsWith(AdStrings.cbNoHasSuffix));
			click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
			has = SdkFacade.showChartBoost("Shop", 5, "钻石");
			idleFor(10);
		}
		assertTrue(has);
		// The dialog reads " 5 Gems" rather than using the third argument's text.
		assertEquals(AdStrings.cbHasPrefix + " 5 Gems", shadowOf(latestDialog()).getMessage().toString());
		click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(logged("game", "chartboost button:Shop"));
		// Confirming the offer also shows an interstitial at "Leaderboard", which the spy records.
		assertTrue(spy.told.contains("show Leaderboard"));
	}

	@Test
	public void tapjoyBalanceIsGrantedOnceAndSpent() {
		startGame();
		launchFlowDone();
		// Tapjoy must have finished its request before the offerwall and balance check can work.
		idleUntil(() -> AdSettings.getIsRequestSucceed(AdType.tapjoy), 2000);
		SdkFacade.showTapjoyOfferwall();
		Tapjoy.setCurrencyBalance(30);
		int gems = NativeBridge.gems;
		// with no ad listener to grant it, the balance is kept for a later check
		AdmobListener listener = AdManager.mAdmobListener;
		// With the listener null, the balance check on resume has nobody to grant to. The original
		// is restored two steps later.
		AdManager.mAdmobListener = null;
		// A pause and resume triggers the balance check.
		controller.pause().resume();
		idleFor(10);
		assertEquals(30, Tapjoy.getBalance());
		AdManager.mAdmobListener = listener;
		controller.pause().resume();
		idleFor(10);
		// Worked: balance 30 becomes 30 extra gems, a dialog with the award prefix, and a balance
		// of 0.
		assertEquals(gems + 30, NativeBridge.gems);
		assertEquals(AdStrings.cbAwardPrefix + " 30 Gems", shadowOf(latestDialog()).getMessage().toString());
		assertEquals(0, Tapjoy.getBalance());
		// A third resume finds a zero balance and grants nothing, so the award happens once.
		controller.pause().resume();
		idleFor(10);
		assertEquals(gems + 30, NativeBridge.gems);
	}

	@Test
	public void backInTheForegroundAsksForTheAdAtPosition6() {
		startPastFreeVip();
		controller.pause().stop();
		// A full stop and restart counts as coming back to the foreground, which asks for the
		// position-6 ad.
		controller.restart().start().resume();
		// level 0 is below position 6's start level 3: asked for, and held by that gate
		assertTrue(logged("tao", "6位置的广告3关开启"));
	}

	@Test
	public void clickedClosesCountTowardsTheAdPromptWhichCanCloseTodaysAds() {
		startPastFreeVip();
		// counts gets each curClickNum reported; prompts counts showAdPrompt calls.
		final List<Integer> counts = new ArrayList<Integer>();
		final int[] prompts = new int[1];
		SdkFacade.setAdPromptListener(new AdPromptListener() {
			public void showAdPrompt() {
				prompts[0]++;
			}

			public void adPromptCount(int curClickNum) {
				counts.add(curClickNum);
			}
		});
		// the player clicks the GameLaunch interstitial (AdMob) and closes it
		AdManager.adListener.onAdLeftApplication();
		SdkFacade.showAdReturnIsButtonValid("GameLaunch");
		idleUntil(() -> spy.told.contains("close"), 5000);
		// The first clicked close comes from the GameLaunch ad the game itself showed.
		assertEquals("[show GameLaunch, close]", spy.told.toString());
		// a close without a click does not count
		AdManager.adListener.onAdClosed();
		clickAndClose();
		assertEquals(0, prompts[0]);
		clickAndClose();
		// Worked: the GameLaunch close gives 1, the two clickAndClose calls give 2 and 3, and the
		// bare close is skipped; reaching 3 fires one prompt.
		assertEquals("[1, 2, 3]", counts.toString());
		assertEquals(1, prompts[0]);

		// without the game's prompt, the system dialog: "close ad" closes today's ads
		SdkFacade.setAdPromptListener(null);
		// With no prompt listener, three more clicked closes reach the prompt again, and the
		// system AlertDialog appears instead.
		for (int i = 0; i < 3; i++) {
			clickAndClose();
		}
		idleFor(10);
		assertFalse(SdkFacade.isCloseTodayAd());
		// The negative button is the "close ad" choice in that dialog.
		click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(SdkFacade.isCloseTodayAd());
		// The removed listener is no longer called.
		assertEquals(1, prompts[0]);
	}

	void clickAndClose() {
		// The click must come before the close for the close to count, as the bare onAdClosed call
		// above shows.
		AdManager.adListener.onAdLeftApplication();
		AdManager.adListener.onAdClosed();
	}
}
