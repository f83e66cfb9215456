package com.dalvibex.voyage;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Cross-promotion state kept in the activity's preferences: the apps waited for ("packname#pushgameid")
 * and the apps already awarded, each app's click time, award number and description, and named
 * timestamps.
 */
class TimingLogger {
	/**
	 * Each key holds a string set; getAppSet copies it, so the two sets are edited only through
	 * the synchronized methods below.
	 */
	static final String key_waitAppSet = "waitAppSet";
	static final String key_finishAppSet = "finishAppSet";

	private static SharedPreferences getPreferences() {
		return AppUtils.activity.getPreferences(0);
	}

	/**
	 * Returns a copy, so callers may iterate while another thread changes the set.
	 */
	static synchronized Set<String> getAppSet(String key) {
		// SharedPreferences requires that the set from getStringSet is never modified; the copy
		// also lets callers change it freely.
		return new HashSet<String>(getPreferences().getStringSet(key, new HashSet<String>()));
	}

	static synchronized void addPackNameForAppSet(String key, String packName) {
		Set<String> set = getAppSet(key);
		set.add(packName);
		// The read, change and write run under the class lock, so two concurrent adds cannot drop
		// one another.
		getPreferences().edit().putStringSet(key, set).commit();
	}

	static synchronized void removePackNameForAppSet(String key, String packName) {
		Set<String> set = getAppSet(key);
		set.remove(packName);
		getPreferences().edit().putStringSet(key, set).commit();
	}

	/**
	 * A membership test on a fresh copy, so no lock is needed.
	 */
	static boolean isPackNameForAppSet(String key, String packName) {
		return getAppSet(key).contains(packName);
	}

	// 点击时间
	static void putTimeForApp(String packName) {
		putTimeForString("time_" + packName);
	}

	static void putAwardNumForApp(String packName, int num) {
		getPreferences().edit().putInt("awardNum_" + packName, num).commit();
	}

	static int getAwardNumForApp(String packName) {
		return getPreferences().getInt("awardNum_" + packName, 0);
	}

	static void putAwardDescribeForApp(String packName, String describe) {
		getPreferences().edit().putString("awardDes_" + packName, describe).commit();
	}

	static String getAwardDescribeForApp(String packName) {
		// Empty string when no description was stored.
		return getPreferences().getString("awardDes_" + packName, "");
	}

	static void putTimeForString(String key) {
		getPreferences().edit().putLong(key, System.currentTimeMillis()).commit();
	}

	/**
	 * True once more than sec seconds have passed since putTimeForString(key), or when it was
	 * never called.
	 */
	static boolean isOverdueForString(String key, int sec) {
		// A missing key reads as 0, so a key never stamped always counts as overdue.
		long time = getPreferences().getLong(key, 0);
		// 1000L makes the product long: an int sec of 3,000,000 gives 3,000,000,000 ms, which
		// would overflow int.
		return System.currentTimeMillis() - time > sec * 1000L;
	}
}
