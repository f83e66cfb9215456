/*
 * Host callbacks for a promotion being shown, closed, or failing at a given position.
 */
package com.dalvibex.voyage;

public abstract class PopularizeCloseListener {
	public abstract void popularizeClose();
	public abstract void popularizeShow(String position);
	public abstract void popularizeFail(String position, boolean alreadAddedView);
}
