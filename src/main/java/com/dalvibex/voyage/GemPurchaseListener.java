/*
 * Credits gems natively after a finished purchase and reports the price and gem count.
 */
package com.dalvibex.voyage;

class GemPurchaseListener extends GooglePayListener {
	
	final GameActivity owner;
	
	GemPurchaseListener(GameActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void googlePayFinished(int index) {
		// Only indexes 0 to 3 go on; for example, index 2 yields 800 gems at 19.99.
		if(index < 0 || index > 3) {
			return;
		}
		
		int[] gem = new int[] {20, 300, 800, 2500, 6000};
		double[] cash = new double[] {0.99, 9.99, 19.99, 49.99, 99.99};
		
		NativeBridge.nativeBuyGemSuccess(gem[index]);
		SdkFacade.um_buyGem(cash[index], gem[index]);
	}

}
