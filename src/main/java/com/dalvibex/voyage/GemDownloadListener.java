package com.dalvibex.voyage;

class GemDownloadListener extends PopularizeListener {
	
	final GameActivity owner;
	
	GemDownloadListener(GameActivity n) {
		owner = n;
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
