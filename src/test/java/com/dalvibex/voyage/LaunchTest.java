/*
 * Runs GameActivity's launch flow and checks what reaches the Umeng, tracking and gateway
 * recorders, along with GameConfig's ad rules. Each test starts with the recorders cleared and
 * ends with SdkFacade's listener and data-file lists reset, since these are static and would carry
 * into the next test. Ad gating is observed through the per-position "adCount_" counter in
 * GameConfig's preferences: a positive case waits for it to rise, while a negative case sleeps,
 * idles and expects it unchanged. Time gates are moved by advancing the looper clock (free VIP) or
 * by rewriting stored timestamps and day strings (interval, daily limit, closed day).
 */
package com.dalvibex.voyage;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;

import com.umeng.analytics.game.UMGameAgent;
import com.umeng.message.PushAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The launch flow on the Umeng, tracking and gateway stand-ins, and GameConfig's ad rules. */
public class LaunchTest extends GameTestBase {

	@Before
	public void clearStandIns() {
		GatewayStub.start();
		// Requests recorded by earlier tests are dropped, so await only sees this test's requests.
		GatewayStub.clear();
		UMGameAgent.events.clear();
		TrackingSdk.sent.clear();
	}

	@After
	public void resetFacade() {
		UMGameAgent.setOnlineConfigureListener(null);
		SdkFacade.mRedSdkListener = null;
		// Empty lists, not null, leave no files to carry over in the next test.
		SdkFacade.setPreferencesFiles(new ArrayList<String>());
		SdkFacade.setFileFiles(new ArrayList<String>());
		SdkFacade.setDatabaseFiles(new ArrayList<String>());
	}

	private SharedPreferences prefs() {
		return activity.getSharedPreferences(GameConfig.mXmlName, 0);
	}

	private int adCount(String position) {
		// 0 when the position has never shown an ad.
		return prefs().getInt("adCount_" + position, 0);
	}

	/** Lets a wrongly started ad (delay at most 0.5 s) show, then checks none did. */
	private void assertNoAdShown(String position, int count) throws Exception {
		// 800 ms of real time is longer than the 0.5 s show delay; the idle then runs any show
		// that was posted.
		Thread.sleep(800);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(count, adCount(position));
	}

	private void endFreeVip() {
		// Advances the looper clock by exactly the configured free VIP seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(GameConfig.getFreeVipTimeSec()));
	}

	private void shiftLastAd() {
		// Puts the last ad 21 s back, just past the 20 s interval used in positionRulesGateTheAds;
		// commit writes before the next call reads it.
		prefs().edit().putLong("lastAdShowTime", System.currentTimeMillis() - 21000).commit();
	}

	private boolean started(String url) {
		// Consumes started intents until one matches. Earlier ones are discarded and, with no
		// match, the queue is emptied, so a later call only sees later starts.
		for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
			if (url.equals(i.getDataString())) {
				return true;
			}
		}
		return false;
	}

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), UTF_8);
	}

	private static void write(File f, String text) throws Exception {
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(UTF_8));
	}

	@Test
	public void launchPicksAndKeepsKeysLoadsOnlineConfigAndAsksTheLaunchAd() throws Exception {
		AtomicBoolean levelUpdated = new AtomicBoolean();
		SdkFacade.setRedSdkListener(new GameEventListener() {
			public void levelUpdateFinished() {
				levelUpdated.set(true);
			}
		});
		Locale locale = Locale.getDefault();
		// The Chinese locale picks the cn key pair during start; restoring it in finally keeps the
		// default for the rest of the run.
		Locale.setDefault(Locale.CHINA);
		try {
			startGame();
		} finally {
			Locale.setDefault(locale);
		}
		PushAgent push = PushAgent.getInstance(activity);
		assertEquals("voyage-cn-key voyage-cn-secret true", push.appKey + " " + push.appSecret + " " + push.enabled);
		// Tracking was sent once, with the package name and the tracking key.
		assertEquals(Arrays.asList("com.dalvibex.voyage voyageTrackingKey01"), TrackingSdk.sent);
		launchFlowDone();
		assertEquals("voyage-cn-key", UMGameAgent.appKey);
		assertTrue(GameConfig.mIsFirstLaunch && GameConfig.mIsStatistics && GameConfig.mIsShowAdPromptNum);
		assertEquals(3, GameConfig.mUmengDay);
		assertTrue(GameConfig.isNewUser());
		String uuid = GameConfig.mUuid;
		assertEquals(uuid, prefs().getString("uuid", ""));
		assertTrue(UMGameAgent.events.containsAll(Arrays.asList("startLevel(0)", "finishLevel(0)")));
		assertEquals("cb-voyage-app", AdConfig.id_chartBoostAppId);
		assertEquals("ca-app-pub-0000000000000000/1000000003", AdConfig.interstitialIdMap.get("6"));
		// The "109" request is awaited for up to 5 s and must arrive on a first launch.
		assertNotNull(GatewayStub.await("109", 5000));
		idleUntil(levelUpdated::get, 5000);
		// free VIP of a first launch: no launch ad; upgrade switch off: no backup, no store page
		assertNoAdShown("GameLaunch", 0);
		assertFalse(new File(Environment.getExternalStorageDirectory(), "chartboost/com.dalvibex.voyage2").exists());
		assertFalse(started("http://play.google.com/store/apps/details?id=com.dalvibex.voyage2"));

		assertNotNull(GatewayStub.await("108", 5000));
		// the next launch (other locale) keeps the pair, reads the uuid back, reports the ids in use
		GatewayStub.clear();
		// A full destroy followed by a new start counts as a second launch; the default locale is
		// back, yet the cn pair stays.
		controller.pause().stop().destroy();
		startGame();
		launchFlowDone();
		assertFalse(GameConfig.mIsFirstLaunch);
		assertEquals("voyage-cn-key", UMGameAgent.appKey);
		assertEquals(uuid, GameConfig.mUuid);
		GatewayStub.Request ids = GatewayStub.await("108", 5000);
		assertTrue(ids.data, ids.data.contains("\"id_chartBoostAppId\":\"cb-voyage-app\"")
				&& ids.data.contains("\"package\":\"com.dalvibex.voyage\""));
		// No free VIP on the second launch, so the launch ad shows once.
		idleUntil(() -> adCount("GameLaunch") == 1, 5000);
	}

	@Test
	public void withNoCachedConfigTheFirstFetchStartsTheLoader() throws Exception {
		JSONObject config = shippedOnlineConfig();
		// With cmd_um removed, the "109" request still has to come from the first fetch.
		config.remove(GameConfig.cmd_um);
		answerOnlineConfig(config);
		startGame();
		launchFlowDone();
		assertNotNull(GatewayStub.await("109", 5000));
	}

	@Test
	public void weightStrategyDrawsOnlyWeightedPairsAndKeepsIt() {
		startGame();
		launchFlowDone();
		// Only index 1 has weight in {0, 5, 0}, so the draw must return 1; zero-weight entries are
		// never picked.
		assertEquals(1, PrefsUtil.getRandomForRateArray(new int[] {0, 5, 0}));
		UmengHelper.setUmId_weight();
		// The chosen pair is stored under the "(new)" keys in Cocos2dxPrefsFiles.
		String key = PrefsUtil.getStringForKey(activity, "Cocos2dxPrefsFiles", "um_appKey(new)");
		String secret = PrefsUtil.getStringForKey(activity, "Cocos2dxPrefsFiles", "um_appSecret(new)");
		assertTrue(key + " " + secret, Arrays.asList("voyage-weight-key-a voyage-weight-secret-a",
				"voyage-weight-key-b voyage-weight-secret-b").contains(key + " " + secret));
	}

	@Test
	public void freeVipThenTempVipHoldAdsAndBanner() throws Exception {
		startGame();
		launchFlowDone();
		assertTrue(GameConfig.getIsFreeVip());
		SdkFacade.isADViewShow(true);
		// During free VIP, a request to show the banner leaves the flag off.
		assertFalse(AdManager.isSetAdViewShow);
		assertTrue(SdkFacade.showAdReturnIsButtonValid("GameLaunch"));
		assertNoAdShown("GameLaunch", 0);
		endFreeVip();
		assertFalse(GameConfig.getIsFreeVip());
		// Ending free VIP turns the banner flag on without a new request.
		assertTrue(AdManager.isSetAdViewShow);

		SdkFacade.setIsTempVip(true);
		// Temporary VIP holds the banner the same way, and clearing it releases it.
		assertFalse(AdManager.isSetAdViewShow);
		SdkFacade.showAdReturnIsButtonValid("GameLaunch");
		assertNoAdShown("GameLaunch", 0);
		SdkFacade.setIsTempVip(false);
		assertTrue(AdManager.isSetAdViewShow);
		SdkFacade.showAdReturnIsButtonValid("GameLaunch");
		idleUntil(() -> adCount("GameLaunch") == 1, 5000);
	}

	@Test
	public void closingTodaysAdsHoldsThemUntilTomorrow() throws Exception {
		startGame();
		launchFlowDone();
		endFreeVip();
		// Closing today's ads holds every position, GameLaunch included.
		SdkFacade.closeCurrentDayAd();
		assertTrue(SdkFacade.isCloseTodayAd());
		SdkFacade.showAdReturnIsButtonValid("GameLaunch");
		assertNoAdShown("GameLaunch", 0);

		prefs().edit().putString("CloseCurrentDayAd", "20000101").commit(); // closed on an earlier day
		assertFalse(SdkFacade.isCloseTodayAd());
		SdkFacade.showAdReturnIsButtonValid("GameLaunch");
		idleUntil(() -> adCount("GameLaunch") == 1, 5000);
	}

	@Test
	public void withoutTheDeviceCheckOnlyOrangePositionsShowAds() throws Exception {
		startGame();
		launchFlowDone();
		endFreeVip();
		// A static flag, so it is restored in finally for later tests.
		GameConfig.setIsDelicious(false);
		try {
			SdkFacade.showAdReturnIsButtonValid("GameOver"); // not open for orange
			assertNoAdShown("GameOver", 0);
			SdkFacade.showAdReturnIsButtonValid("GameLaunch"); // open for orange
			idleUntil(() -> adCount("GameLaunch") == 1, 5000);
		} finally {
			GameConfig.setIsDelicious(true);
		}
	}

	@Test
	public void positionRulesGateTheAds() throws Exception {
		startGame();
		launchFlowDone();
		endFreeVip();
		// The return value is not whether an ad was shown: here it is true at level 0, below the
		// start level, and no ad follows.
		assertTrue(SdkFacade.showAdReturnIsButtonValid("NextLevel")); // below start level 3
		// Starting level 3 makes the current level meet the start level.
		SdkFacade.um_startLevel("3");
		assertFalse(SdkFacade.showAdReturnIsButtonValid("NextLevel")); // 1st of every 2nd call
		assertNoAdShown("NextLevel", 0);
		assertTrue(SdkFacade.showAdReturnIsButtonValid("NextLevel"));
		idleUntil(() -> adCount("NextLevel") == 1, 5000);
		SdkFacade.showAdReturnIsButtonValid("NextLevel"); // within 20 s of the last ad
		SdkFacade.showAdReturnIsButtonValid("NextLevel");
		assertNoAdShown("NextLevel", 1);
		// Worked: of four calls, each 21 s after the last ad, call 2 shows (count 2, the daily
		// cap), calls 1 and 3 are the skipped first of each pair, and call 4 meets the cap.
		for (int i = 0; i < 4; i++) { // each 21 s after the last ad: every 2nd call, at most 2 a day
			shiftLastAd();
			SdkFacade.showAdReturnIsButtonValid("NextLevel");
			if (i == 1) {
				idleUntil(() -> adCount("NextLevel") == 2, 5000);
			}
		}
		assertNoAdShown("NextLevel", 2);
		// A past day for the counter makes the next show start a new day; two calls give one show
		// and a count of 1.
		prefs().edit().putString("adCountDay_NextLevel", "20000101").commit(); // tomorrow
		shiftLastAd();
		SdkFacade.showAdReturnIsButtonValid("NextLevel");
		shiftLastAd();
		SdkFacade.showAdReturnIsButtonValid("NextLevel");
		idleUntil(() -> adCount("NextLevel") == 1, 5000);
		// Fill order as read off the result: no current network gives admob, admob gives
		// chartBoost, and popularize gives nothing after it.
		assertEquals("admob chartBoost ", GameConfig.getNextFillAd("") + " " + GameConfig.getNextFillAd("admob")
				+ " " + GameConfig.getNextFillAd("popularize"));
	}

	@Test
	public void rateDialogShareAndForcedUpgradeWithDataTransfer() throws Exception {
		File sd = new File(Environment.getExternalStorageDirectory(), "chartboost");
		String pkg = "com.dalvibex.voyage";
		// The old package's data sits under chartboost/<package>/ on external storage.
		write(new File(sd, pkg + "/save.dat"), "level 9");
		write(new File(sd, pkg + "/levels.db"), "db");
		write(new File(sd, pkg + "/game_save"), "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n"
				+ "<map>\n    <int name=\"gems\" value=\"42\" />\n</map>\n");
		// Only the files named in these lists are carried over.
		SdkFacade.setPreferencesFiles(Arrays.asList("game_save"));
		SdkFacade.setFileFiles(Arrays.asList("save.dat"));
		SdkFacade.setDatabaseFiles(Arrays.asList("levels.db"));
		JSONObject config = shippedOnlineConfig();
		// Turning this switch on enables the forced upgrade checked below.
		config.put("qiangtuiSwitch", "true");
		answerOnlineConfig(config);
		startGame();
		// a first launch reads back what the old package left
		assertEquals(42, activity.getSharedPreferences("game_save", 0).getInt("gems", 0));
		assertEquals("level 9", read(new File(activity.getFilesDir(), "save.dat")));
		launchFlowDone();
		// the forced upgrade hands the data on to the target and opens its store page
		assertEquals("level 9", read(new File(sd, "com.dalvibex.voyage2/save.dat")));
		assertEquals("db", read(new File(sd, "com.dalvibex.voyage2/levels.db")));
		assertTrue(read(new File(sd, "com.dalvibex.voyage2/game_save")).contains("\"gems\" value=\"42\""));
		assertTrue(started("http://play.google.com/store/apps/details?id=com.dalvibex.voyage2"));

		// The rate dialog appears on every 3rd call, so the first two leave no dialog.
		SdkFacade.showEvaluateDialogForDefault();
		SdkFacade.showEvaluateDialogForDefault();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		SdkFacade.showEvaluateDialogForDefault(); // every 3rd call
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(started("http://play.google.com/store/apps/details?id=" + pkg));
		SdkFacade.showEvaluateGame();
		assertTrue(started("http://play.google.com/store/apps/details?id=" + pkg));
		SdkFacade.showShare("Come sail with me");
		// Sharing starts a chooser that wraps an intent carrying the text.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Come sail with me", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void analyticsReachTheStandIn() throws Exception {
		startGame();
		launchFlowDone();
		UMGameAgent.events.clear();
		SdkFacade.um_startLevel("12");
		SdkFacade.um_startLevel("4");
		// Starting level 4 after 12 keeps the highest level, 12.
		assertEquals(12, GameConfig.getCurMaxLevel());
		SdkFacade.um_failLevel("12");
		SdkFacade.um_finishLevel("12");
		PrintStream out = System.out;
		ByteArrayOutputStream appEvents = new ByteArrayOutputStream();
		// The purchase report is printed to standard output, so it is captured there and restored
		// in finally.
		System.setOut(new PrintStream(appEvents, true));
		try {
			SdkFacade.um_buyGem(4.99, 500);
		} finally {
			System.setOut(out);
		}
		assertTrue(appEvents.toString(), appEvents.toString().contains("purchase 4.99 USD"));
		SdkFacade.um_buyItem(2.5, "bomb", 3);
		SdkFacade.um_useItem(2.5, "bomb", 1);
		SdkFacade.um_bonusItem(1.0, "shield", 2, 4);
		SdkFacade.um_bonusGem(50, 5);
		SdkFacade.onEvent("share");
		SdkFacade.onEvent("shop", "{\"item\":\"bomb\"}", 3);
		SdkFacade.onEvent_gameOverAdTimeStart();
		// 1.1 s between start and end is recorded as sec=1 under AdPositionTime_GameOver.
		Thread.sleep(1100);
		SdkFacade.onEvent_gameOverAdTimeEnd();
		assertEquals(Arrays.asList("startLevel(12)", "startLevel(4)", "failLevel(12)", "finishLevel(12)",
				"pay(4.99, 500.0, 2)", "buy(bomb, 3, 2.5)", "use(bomb, 1, 2.5)", "bonus(shield, 2, 1.0, 4)",
				"bonus(50.0, 5)", "onEvent(share)", "onEventValue(shop, {item=bomb}, 3)",
				"onEventValue(AdPositionTime_GameOver, {sec=1}, 1)"), UMGameAgent.events);
		// The value comes from the config that was loaded at launch.
		assertEquals("3", SdkFacade.um_getConfigParams("umengDay"));
	}
}
