/*
 * Stand-in for Chartboost's CBLogging: the log levels (the stand-in logs nothing).
 */
package com.chartboost.sdk.Libraries;

public class CBLogging {
	public enum Level {
		NONE, ALL
	}
}
