/*
 * Host callback for award counts after installs; requestFail is optional.
 */
package com.dalvibex.voyage;

public abstract class PopularizeListener {
	public abstract void downloadFinished(int awardNum);
	public void requestFail(){
		
	}
}
