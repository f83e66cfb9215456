/*
 * Forwards each finished download's index to the native side and ignores failed requests.
 */
package com.dalvibex.voyage;

class GemDownloadListener extends PopularizeListener {
	
	final GameActivity owner;
	
	GemDownloadListener(GameActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void requestFail() {
		// nothing
	}
	
	@Override
	public void downloadFinished(int index) {
		NativeBridge.nativeFreeGem(index);
	}

}
