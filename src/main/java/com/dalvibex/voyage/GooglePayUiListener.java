/*
 * Optional callbacks that replace the built-in purchase success and failure dialogs.
 */
package com.dalvibex.voyage;

public abstract class GooglePayUiListener {
	
	public abstract void googlePayBuyWin(String productS);
	public abstract void googlePayVerifyFail(String productS);

}
