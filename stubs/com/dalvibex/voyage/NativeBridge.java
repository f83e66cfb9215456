/*
 * Stand-in for the game's native engine bridge, which is not part of this project (the real one
 * calls into the engine through JNI). It keeps the game's gem count and prints each change.
 */
package com.dalvibex.voyage;

public class NativeBridge {
	static int gems = 0;

	public static void nativeFreeGem(int num) {
		addGems("free gem", num);
	}

	public static void nativeBuyGemSuccess(int num) {
		addGems("bought gem", num);
	}

	private static synchronized void addGems(String what, int num) {
		gems += num;
		System.out.println("NativeBridge: " + what + " +" + num + ", gems " + gems);
	}
}
