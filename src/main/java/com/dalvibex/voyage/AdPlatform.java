/*
 * Lists the ad sources that DelayedAdShowTask chooses between when showing an ad for a position.
 */
package com.dalvibex.voyage;

public enum AdPlatform {
    cb, am, ac, zt, fb, inmobi, mobileCore,
}
