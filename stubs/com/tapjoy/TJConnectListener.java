/*
 * Stand-in for Tapjoy's TJConnectListener: the answer to connect.
 */
package com.tapjoy;

public interface TJConnectListener {
	void onConnectSuccess();

	void onConnectFailure();
}
