package com.dalvibex.voyage;

/**
 * Ad networks whose id AdSettings checks and whose request result it keeps.
 */
public enum AdType {
	/**
	 * mobilecore has no id, so getIsExistForAdIdType is always false for it.
	 */
	chartBoost, mobilecore, adColony, fackbookKey, tapjoy,
}
