/*
 * Tests Popularizer's cross-promotion against the gateway. This covers fetching the app list,
 * choosing an app by weight less a per-show decrement, skipping blacklisted, finished and
 * installed packages, opening GifWebActivity, reporting views, clicks and installs, and awarding
 * gems once an install is found. Popularizer keeps its list, chosen app and show flags in statics,
 * so each test first waits for any earlier list request thread and then clears them. Install time
 * and installed packages are set through Robolectric's ShadowPackageManager, and gateway requests
 * are matched by the code passed to GatewayStub.await and by their payload.
 */
package com.dalvibex.voyage;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** Cross-promotion against the gateway stand-in (list in stubs/promotion-list.json). */
public class PromotionTest extends GameTestBase {
	static final String SKY = "com.dalvibex.skyharbor", MARBLE = "com.dalvibex.marblerun";
	/**
	 * A long, so sums with System.currentTimeMillis() stay long.
	 */
	static final long DAY = 24L * 3600 * 1000;

	@Before
	public void resetPromotion() throws Exception {
		// Popularizer's statics outlive a test: let an earlier list request end, then drop the
		// fetched list and the cached app
		Field request = Popularizer.class.getDeclaredField("thread_listRequest");
		request.setAccessible(true);
		Thread last = (Thread) request.get(null);
		if (last != null) {
			last.join(5000);
		}
		Field list = Popularizer.class.getDeclaredField("mAppDataList");
		list.setAccessible(true);
		list.set(null, null);
		Popularizer.mAppData = null;
		Popularizer.adLoaded = false;
		Popularizer.isShow = false;
		Popularizer.isClickPopularize = false;
		GatewayStub.clear();
	}

	@Test
	public void startFetchesThePromotionShowsItAndAwardsTheInstall() throws Exception {
		// A first install time of now.
		installedAgo(0); // a fresh install
		startGame();
		GatewayStub.Request list = GatewayStub.await("97", 5000);
		assertNotNull("first launch asks for the list", list);
		assertTrue(list.data, list.data.contains("com.reliefwakespread.pronounce"));
		// Waits until SKY has been chosen and its data is held.
		idleUntil(() -> SKY.equals(Popularizer.mShowPackName) && Popularizer.mAppData != null, 5000);
		// the host loads the cached page from the gateway, then tells the page's client
		String url = UrlProvider.getUrlHtml();
		try (InputStream in = AppUtils.getInputStreamFromUrl(url)) {
			assertTrue(AppUtils.getStringForInputStream(in).contains(SKY));
		}
		// No real web view loads the page here, so the test calls the client's onPageFinished
		// itself with the same url.
		new AdWebViewClient().onPageFinished(null, url);
		launchFlowDone();

		// a day later, past the free minute: "Pause" is a promotion position
		installedAgo(2 * DAY);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		SdkFacade.showAdReturnIsButtonValid("Pause");
		Intent[] page = new Intent[1];
		idleUntil(() -> (page[0] = shadowOf(activity).getNextStartedActivity()) != null
				&& page[0].getComponent().getClassName().endsWith("GifWebActivity"), 5000);
		assertEquals(url, page[0].getStringExtra("urlHtml"));
		// Creating the page reports a view for id 11 and raises scaneCnt_11 to 1.
		GifWebActivity web = Robolectric.buildActivity(GifWebActivity.class, page[0]).setup().get();
		assertTrue(GatewayStub.await("104", 3000).data.contains("\"pushgameid\":\"11\""));
		assertEquals(1, AppUtils.getIntForKey("scaneCnt_11"));

		// a touch reports the click, waits for the app and opens its store page
		GifWebView view = webView(web);
		// A touch down at (10, 10) counts as the click.
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(GatewayStub.await("105", 3000).data.contains("\"pushgameid\":\"11\""));
		// The waiting set holds entries as "<package>#<id>".
		assertEquals(new ArrayList<>(Arrays.asList(SKY + "#11")), new ArrayList<>(TimingLogger.getAppSet(TimingLogger.key_waitAppSet)));
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("id=" + SKY));
		web.onBackPressed();
		assertTrue(web.isFinishing());

		// the app gets installed: the install check awards its gems and tells the gateway
		int gems = NativeBridge.gems;
		install(SKY);
		// Every thread currently inside InstallCheckTask is interrupted.
		for (Thread t : threadsIn(InstallCheckTask.class)) {
			t.interrupt(); // InstallCheckTask sleeps 15 s between passes; an interrupt starts the next pass now
		}
		// The 20 s limit allows for a full install-check pass.
		idleUntil(() -> NativeBridge.gems == gems + 20 && ShadowAlertDialog.getLatestAlertDialog() != null, 20000);
		assertEquals("Install Sky Harbor and get 20 gems", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertTrue(GatewayStub.await("106", 3000).data.contains("\"pushgameid\":\"11\""));
		// Once awarded, the app moves from the waiting set to the finished set.
		assertTrue(TimingLogger.isPackNameForAppSet(TimingLogger.key_finishAppSet, SKY));
		assertTrue(TimingLogger.getAppSet(TimingLogger.key_waitAppSet).isEmpty());
	}

	@Test
	public void listIsAskedForOnlyFromTheTargetLaunchOn() {
		// Restored in finally, because the field is static.
		ViewConstants.targetLaunchNum_recommend = 2;
		try {
			installedAgo(0);
			startGame(); // launch 1
			// Each initTestMode call counts as another launch: at a count of 2 no list is asked
			// for within 500 ms, and at the next launch it is.
			Popularizer.initTestMode(activity); // launch 2
			assertEquals(2, AppUtils.getIntForKey(ViewConstants.key_launchNum));
			assertNull(GatewayStub.await("97", 500));
			Popularizer.initTestMode(activity); // launch 3
			assertNotNull(GatewayStub.await("97", 3000));
		} finally {
			ViewConstants.targetLaunchNum_recommend = 0;
		}
	}

	@Test
	public void pickSkipsBlacklistedFinishedAndInstalledApps() {
		startGame();
		Popularizer.request_appDataList();
		assertEquals(SKY, pick()); // tidepool weighs more but is blacklisted
		TimingLogger.addPackNameForAppSet(TimingLogger.key_finishAppSet, SKY);
		assertEquals(MARBLE, pick());
		TimingLogger.removePackNameForAppSet(TimingLogger.key_finishAppSet, SKY);
		install(SKY);
		assertEquals(MARBLE, pick());
		install(MARBLE);
		// null once no app is left to choose.
		assertNull(Popularizer.getValidAppData());
	}

	@Test
	public void weightIsLoweredByTheDecrementForTheShowCount() {
		startGame();
		Popularizer.request_appDataList(); // sky 100, marble 80, decWeight [30,50,60]
		// The decrement for show count n is decWeight[n - 1]; past the list, each extra show adds
		// 10 to the last entry.
		AppUtils.putIntForKey("scaneCnt_11", 1); // 100-30 = 70 < 80
		assertEquals(MARBLE, pick());
		AppUtils.putIntForKey("scaneCnt_12", 2); // 80-50 = 30 < 70
		assertEquals(SKY, pick());
		AppUtils.putIntForKey("scaneCnt_11", 5); // past the list: 60+2*10 = 80, 100-80 = 20 < 30
		assertEquals(MARBLE, pick());
	}

	@Test
	public void showIsRefusedFromOnCreateJustAfterAPageAndBeforeTheShowDay() {
		startGame();
		List<String> fails = new ArrayList<>();
		Popularizer.setCloseListener(new PopularizeCloseListener() {
			public void popularizeClose() {}
			public void popularizeShow(String position) {}
			public void popularizeFail(String position, boolean isFill) {
				fails.add(position);
			}
		});
		// Records the current time under "onCreateShow", so a show from onCreate within 10 s is
		// refused.
		TimingLogger.putTimeForString("onCreateShow");
		onCreateShows("Pause");
		assertEquals(Arrays.asList("Pause"), fails);
		// 11 s earlier is past that 10 s window.
		activity.getPreferences(0).edit().putLong("onCreateShow", System.currentTimeMillis() - 11000).commit();
		onCreateShows("GameLaunch"); // 10 s later it goes on and waits for the list
		assertTrue(Popularizer.isShow);
		assertEquals(1, fails.size());

		installedAgo(0); // installed today, shown from day 1 on
		Popularizer.isShow = false;
		Popularizer.show("GameLaunch", true);
		assertEquals(Arrays.asList("Pause", "GameLaunch"), fails);
		// A refusal leaves isShow false.
		assertFalse(Popularizer.isShow);
	}

	@Test
	public void pageClosesOnItsButtonOrAfter20sUnlessLoaded() {
		startGame();
		Intent intent = new Intent(activity, GifWebActivity.class).putExtra("direction", "shu").putExtra("urlHtml", "about:blank");
		GifWebActivity slow = Robolectric.buildActivity(GifWebActivity.class, intent).setup().get();
		// With no page load, 21 s of looper time is past the 20 s limit and the page finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
		assertTrue(slow.isFinishing());

		GifWebActivity loaded = Robolectric.buildActivity(GifWebActivity.class, intent).setup().get();
		GifWebView view = webView(loaded);
		// A finished load cancels the 20 s close, so the page stays open past it.
		shadowOf(view).getWebViewClient().onPageFinished(view, "about:blank");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
		assertFalse(loaded.isFinishing());
		view.getChildAt(0).performClick(); // the close button
		assertTrue(loaded.isFinishing());
	}

	@Test
	public void aSavedFileIsTheAppsOwn() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// saveFile writes into the app's private files, where getFileStreamPath finds it.
		AppUtils.saveFile(app, new ByteArrayInputStream("page".getBytes(UTF_8)), "page.html");
		assertEquals("page", new String(Files.readAllBytes(app.getFileStreamPath("page.html").toPath()), UTF_8));
	}

	private void onCreateShows(String position) {
		Popularizer.show(position, true);
	}

	private static String pick() {
		return Popularizer.getValidAppData().optString("packname");
	}

	private static GifWebView webView(GifWebActivity web) {
		// The GifWebView is the first child of the content frame.
		return (GifWebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static ShadowPackageManager packages() {
		return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
	}

	private static void installedAgo(long ms) {
		// Shifts the recorded first install time back by ms on Robolectric's copy of the package
		// info.
		packages().getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).firstInstallTime =
				System.currentTimeMillis() - ms;
	}

	private static void install(String pack) {
		PackageInfo info = new PackageInfo();
		info.packageName = pack;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pack;
		// The package needs applicationInfo to be listed as installed for the install checks.
		packages().installPackage(info);
	}
}
