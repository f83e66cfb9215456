package com.dalvibex.voyage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

/** Statistics reports (103, 200, 201) and level data (107) as the gateway stand-in receives them. */
public class StatisticsTest extends GameTestBase {

	/** Level start/fail/finish for a new user: first-report flags and times, from the launch on. */
	@Test
	public void levelReportsCarryFirstFlagsAndTimes() throws Exception {
		startGame();
		launchFlowDone();
		assertTrue(GameConfig.mIsStatistics);
		// the first launch itself reports level "0" started
		JSONObject launch = level("103", "", "0", "start");
		assertEquals(activity.getPackageName(), launch.getString("packname"));
		JSONObject info = launch.getJSONObject("info");
		assertEquals(Localization.getLanguage(), info.getString("language"));
		assertFalse(GameConfig.mUuid.isEmpty());
		assertEquals(AppUtils.getVersionCode(activity), info.getInt("versionCode"));
		// The launch report comes at once, so both its interval since launch and its run time are
		// 0.
		times(info, true, 0, 0);

		advance(5);
		SdkFacade.statistics_levelStart("normal", "7");
		times(level("103", "normal", "7", "start").getJSONObject("info"), true, 5, 0);
		advance(30);
		SdkFacade.statistics_levelFail("normal", "7");
		// 35 = 5 + 30 seconds since launch, and the run time of 30 is counted from the start
		// report above.
		times(level("103", "normal", "7", "fail").getJSONObject("info"), true, 35, 30);
		// a second start of the same level is no longer the first; its run time starts again
		GatewayStub.clear();
		advance(2);
		SdkFacade.statistics_levelStart("normal", "7");
		// The clear before this start keeps find from returning the first start report, which has
		// the same uuid, type, level and state; 37 = 5 + 30 + 2.
		times(level("103", "normal", "7", "start").getJSONObject("info"), false, 37, 0);
		advance(12);
		SdkFacade.statistics_levelFinish("normal", "7");
		// This is the level's first finish, so the flag is true again; 49 = 37 + 12, with the run
		// time counted from the second start.
		times(level("103", "normal", "7", "finish").getJSONObject("info"), true, 49, 12);
	}

	/** Star score (201), Lua error (200) and level data (107, posted) with the values the game gave. */
	@Test
	public void starScoreLuaErrorAndLevelDataReachTheGateway() throws Exception {
		startGame();
		launchFlowDone();
		SdkFacade.statistics_levelStarScore("hard", "12", 3, 1450);
		SdkFacade.statistics_luaError("battle.lua", "88", "attempt to index nil", "stack traceback: battle.lua:88");
		SdkFacade.sendLevelData2Ser("{\"maxLevel\":12,\"stars\":[3,2]}");

		JSONObject star = new JSONObject(find("201", "\"level\":\"12\"").data);
		assertEquals(activity.getPackageName(), star.getString("packname"));
		JSONObject info = star.getJSONObject("info");
		assertEquals("hard", info.getString("levelType"));
		assertEquals(3, info.getInt("star"));
		assertEquals(1450, info.getInt("score"));
		assertEquals(GameConfig.mUuid, info.getString("uuid"));
		assertEquals(AppUtils.getVersionCode(activity), info.getInt("versionCode"));

		JSONObject lua = new JSONObject(find("200", "battle.lua").data);
		assertEquals(activity.getPackageName(), lua.getString("packName"));
		assertEquals("battle.lua", lua.getString("pageName"));
		assertEquals("88", lua.getString("lineNum"));
		assertEquals("attempt to index nil", lua.getString("errorMsg"));
		assertEquals("stack traceback: battle.lua:88", lua.getString("traceback"));

		// Only this report's HTTP method is checked.
		GatewayStub.Request sent = find("107", "maxLevel");
		assertEquals("POST", sent.method);
		JSONObject data = new JSONObject(sent.data);
		assertEquals(activity.getPackageName(), data.getString("packname"));
		// The game's level JSON arrives as one string field, not as a nested object.
		assertEquals("{\"maxLevel\":12,\"stars\":[3,2]}", data.getString("data"));
	}

	/** With statistics switched off by the online config, no statistics report goes out. */
	@Test
	public void statisticsOffSendsNothing() throws Exception {
		JSONObject config = shippedOnlineConfig();
		config.put("isStatistics", "false");
		// The changed config is answered before startGame, because the check after launchFlowDone
		// expects the launch to have read it.
		answerOnlineConfig(config);
		startGame();
		launchFlowDone();
		assertFalse(GameConfig.mIsStatistics);
		SdkFacade.statistics_levelStart("noStat", "5");
		SdkFacade.statistics_levelFail("noStat", "5");
		SdkFacade.statistics_levelFinish("noStat", "5");
		SdkFacade.statistics_levelStarScore("noStat", "5", 1, 10);
		SdkFacade.statistics_luaError("noStat.lua", "5", "err", "tb");
		// "noStat" is in every call's level type or file name, so any report these calls sent
		// would contain it.
		Thread.sleep(1000);
		for (GatewayStub.Request r : GatewayStub.received()) {
			assertFalse(r.toString(), r.data.contains("noStat"));
		}
	}

	/** Once the first launch is more than umengDay (3) days ago, level reports stop. */
	@Test
	public void userPastUmengDaySendsNoLevelReports() throws Exception {
		startGame();
		launchFlowDone();
		SdkFacade.statistics_levelStart("old", "9");
		// Checks that reports for this level type do go out before the first launch is moved back.
		level("103", "old", "9", "start");
		activity.getSharedPreferences(GameConfig.mXmlName, 0).edit()
				.putLong("firstLaunchTime", System.currentTimeMillis() - 4 * 24 * 3600 * 1000L).commit();
		GatewayStub.clear();
		SdkFacade.statistics_levelStart("old", "9");
		SdkFacade.statistics_levelFail("old", "9");
		SdkFacade.statistics_levelFinish("old", "9");
		Thread.sleep(1000);
		for (GatewayStub.Request r : GatewayStub.received()) {
			// Only 103 reports for the "old" level type count as a failure; other requests may
			// still arrive.
			assertFalse(r.toString(), r.act.equals("103") && r.data.contains("\"levelType\":\"old\""));
		}
	}

	private static void advance(int seconds) {
		ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
	}

	/**
	 * The times are in whole seconds, as the worked values in the first test show.
	 */
	private static void times(JSONObject info, boolean first, long sinceLaunch, long runTime) throws Exception {
		assertEquals(first, info.getBoolean("isFirstLevelState"));
		assertEquals(sinceLaunch, info.getLong("intervalAppLaunchTime"));
		assertEquals(runTime, info.getLong("levelRunTime"));
	}

	/** This run's 103 report of that level and state, decoded. */
	private static JSONObject level(String act, String levelType, String level, String state) throws Exception {
		// The marks are plain substrings, so they only match data written with no spaces around
		// the colons.
		return new JSONObject(find(act, "\"uuid\":\"" + GameConfig.mUuid + "\"", "\"levelType\":\"" + levelType + "\"", "\"level\":\"" + level + "\"",
				"\"levelState\":\"" + state + "\"").data);
	}

	/** The first request with that act whose decoded data holds all the marks; waits up to 5 s. */
	private static GatewayStub.Request find(String act, String... marks) throws Exception {
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			for (GatewayStub.Request r : GatewayStub.received()) {
				// A request matches only if its act is equal and it contains every mark; with no
				// marks, the act alone decides.
				boolean all = r.act.equals(act);
				for (String m : marks) {
					all = all && r.data.contains(m);
				}
				if (all) {
					return r;
				}
			}
		}
		fail("no request " + act + " with " + String.join(", ", marks) + " in " + GatewayStub.received());
		// Never reached, since fail throws.
		return null;
	}
}
