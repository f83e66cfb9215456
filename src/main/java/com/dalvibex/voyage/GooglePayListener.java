/*
 * Callback the game implements to grant a purchased product by its id.
 */
package com.dalvibex.voyage;

public abstract class GooglePayListener{
	
	public abstract void googlePayFinished(int productId);
}
