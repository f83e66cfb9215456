/*
 * Passes the string under AppKeys.bind to TrackingSdk, sends tracking, and silently drops any
 * exception from either step.
 */
package com.dalvibex.voyage;

import android.app.Activity;

public class TrackingInitializer {

  public static void init(Activity activity) {
    try {
      TrackingSdk.setAppsFlyerKey(activity.getResources().getString(AppKeys.bind));
      TrackingSdk.sendTracking(activity);
    } catch (Exception e) {

    }
  }

}
