package com.dalvibex.voyage;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import com.umeng.analytics.game.UMGameAgent;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts GameActivity as the host does, against the gateway stand-in, and waits on its threads. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	protected GameActivity startGame() {
		// A previous start's flow is finished first, so its threads do not report into the new
		// activity.
		if (controller != null) {
			launchFlowDone();
		}
		GatewayStub.start();
		gameOnTop();
		// Reset before setup, so launchFlowDone waits for this start's init and not for a flag
		// left by an earlier start.
		AdManager.isInitAd = false;
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		return activity;
	}

	/** The host's running task, which ForegroundTracker reads: GameActivity on top, as on a device. */
	static void gameOnTop() {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), GameActivity.class);
		ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setTasks(Collections.singletonList(task));
	}

	/** The online config shipped in stubs/, to change before answerOnlineConfig. */
	static JSONObject shippedOnlineConfig() throws Exception {
		// The path is relative to the working directory, so tests run from the project root.
		return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/online-config.json")), UTF_8));
	}

	/** Has the Umeng stand-in answer this online config until the test ends. */
	static void answerOnlineConfig(JSONObject config) throws Exception {
		File file = File.createTempFile("online-config", ".json");
		file.deleteOnExit();
		Files.write(file.toPath(), config.toString().getBytes(UTF_8));
		System.setProperty("umeng.config", file.getPath());
	}

	/** The threads now running (or sleeping in) a runnable of this class. */
	static List<Thread> threadsIn(Class<?> runnable) {
		List<Thread> found = new ArrayList<>();
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			for (StackTraceElement e : t.getStackTrace()) {
				// A match anywhere in the stack counts, so threads sleeping inside the runnable
				// are found; break adds each thread once.
				if (e.getClassName().equals(runnable.getName())) {
					found.add(t);
					break;
				}
			}
		}
		return found;
	}

	/** Runs the main looper's due tasks until cond holds; fails after timeoutMs. */
	protected void idleUntil(BooleanSupplier cond, long timeoutMs) {
		for (long waited = 0; ; waited += 20) {
			// Runs the tasks already due without advancing the looper clock.
			shadowOf(Looper.getMainLooper()).idle();
			// Checked before the timeout, so a condition that already holds returns without
			// sleeping.
			if (cond.getAsBoolean()) {
				return;
			}
			// Real time only, about timeoutMs plus 20 ms; fail throws AssertionError.
			if (waited > timeoutMs) {
				fail("timed out after " + timeoutMs + " ms");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits until the online config has been loaded, the ads are initialised and the fetch and loader have ended. */
	protected void launchFlowDone() {
		// Up to 10 s for the online config, ad init and both threads to finish.
		idleUntil(() -> AdManager.isInitAd && threadsIn(UmengConfigLoader.class).isEmpty()
				&& threadsIn(UMGameAgent.class).isEmpty(), 10000);
	}

	/** A launch flow left running would report into the next test; then the shipped config answers again. */
	@After
	public void endLaunchFlow() {
		if (controller != null) {
			launchFlowDone();
		}
		// Clears the override, so the next test is answered with the shipped config.
		System.clearProperty("umeng.config");
	}
}
