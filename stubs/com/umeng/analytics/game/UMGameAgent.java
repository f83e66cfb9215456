// Stand-in for Umeng's game analytics agent (com.umeng.analytics.game.UMGameAgent); the real SDK
// and its servers are not available here. The online config is answered from a local JSON file
// (System property "umeng.config", default "stubs/online-config.json"); a fetch answers on its own
// thread a moment later, as over the network. Every analytics event it is told is kept in `events`
// for tests to read. Called members only.
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UMGameAgent {
	/** Each event as "name(arg, arg, ...)", in the order told. */
	public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
	/** The app key and channel of the last onResume (null before any onResume with them). */
	public static volatile String appKey;
	public static volatile String channel;

	/** How long a fetch takes to answer. */
	private static final long FETCH_MS = 300;

	private static volatile UmengOnlineConfigureListener listener;

	private static void event(String name, Object... args) {
		StringBuilder sb = new StringBuilder(name).append('(');
		for (int i = 0; i < args.length; i++) {
			sb.append(i == 0 ? "" : ", ").append(args[i]);
		}
		events.add(sb.append(')').toString());
	}

	/** The whole online config; an unreadable file gives an empty config. */
	static JSONObject config() {
		try {
			String path = System.getProperty("umeng.config", "stubs/online-config.json");
			return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
		} catch (Exception e) {
			return new JSONObject();
		}
	}

	public static void init(Context context) {
	}

	/**
	 * Nothing is recorded here; the SDK starts timing a session.
	 */
	public static void onResume(Context context) {
	}

	public static void onResume(Context context, String appKey, String channel) {
		UMGameAgent.appKey = appKey;
		UMGameAgent.channel = channel;
	}

	public static void onPause(Context context) {
	}

	public static void onEvent(Context context, String eventId) {
		event("onEvent", eventId);
	}

	public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
		event("onEventValue", eventId, map, value);
	}

	public static void startLevel(String level) {
		event("startLevel", level);
	}

	public static void failLevel(String level) {
		event("failLevel", level);
	}

	public static void finishLevel(String level) {
		event("finishLevel", level);
	}

	public static void pay(double money, double coin, int source) {
		event("pay", money, coin, source);
	}

	public static void buy(String item, int number, double price) {
		event("buy", item, number, price);
	}

	public static void use(String item, int number, double price) {
		event("use", item, number, price);
	}

	public static void bonus(double coin, int trigger) {
		event("bonus", coin, trigger);
	}

	public static void bonus(String item, int number, double price, int trigger) {
		event("bonus", item, number, price, trigger);
	}

	/** "Fetches" the config: a moment later, hands it to the listener set by then, if any. */
	public static void updateOnlineConfig(Context context) {
		new Thread(() -> {
			try {
				Thread.sleep(FETCH_MS);
			} catch (InterruptedException e) {
				return;
			}
			UmengOnlineConfigureListener l = listener;
			if (l != null) {
				l.onDataReceived(config());
			}
		}, "umeng-online-config").start();
	}

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener l) {
		listener = l;
	}

	/** The value under key as text (a nested JSON value gives its JSON text), "" when absent. */
	public static String getConfigParams(Context context, String key) {
		// This reads the file on each call, so values are there before any fetch; the SDK gives
		// only what an earlier updateOnlineConfig stored.
		return config().optString(key, "");
	}
}
