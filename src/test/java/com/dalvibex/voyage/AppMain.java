package com.dalvibex.voyage;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches GameActivity under Robolectric (the host) against the gateway stand-in and the
 * online-config file in stubs/, lets the launch flow run, then closes the activity. Its name matches
 * none of Surefire's test patterns. Run with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class AppMain {
	@Test
	public void start() throws Exception {
		// Sends the app's log to the console.
		ShadowLog.stream = System.out;
		GatewayStub.start();
		GameTestBase.gameOnTop();
		// a fresh install: the host installed the app just now
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.dalvibex.voyage").firstInstallTime = System.currentTimeMillis();
		System.out.println("gateway stand-in at " + System.getProperty("voyage.gateway"));
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		// online config, ad init, the GameLaunch ad and the promotion list run on the app's own threads
		for (int i = 0; i < 400 && !(AdManager.isInitAd && GatewayStub.await("97", 0) != null); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// A further 50 rounds, about 1 s, let late main-looper work run before the activity
		// closes.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		controller.pause().stop().destroy();
		System.out.println("started and closed " + controller.get().getComponentName().flattenToShortString()
				+ ": ads initialised=" + AdManager.isInitAd + ", gateway requests=" + GatewayStub.received().size());
	}

	public static void main(String[] args) {
		// JUnitCore runs the class through RobolectricTestRunner, which sets up the Android
		// environment.
		Result result = new JUnitCore().run(AppMain.class);
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.out.println("app run " + (result.wasSuccessful() ? "OK" : "FAILED") + " in " + result.getRunTime() + " ms");
		// Robolectric's main thread is not a daemon thread: exit explicitly.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
