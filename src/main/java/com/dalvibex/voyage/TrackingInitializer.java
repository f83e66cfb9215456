package com.dalvibex.voyage;

import android.app.Activity;

public class TrackingInitializer {

  /**
   * Any failure, including a missing resource, is swallowed, so tracking never interrupts the
   * caller.
   */
  public static void init(Activity details) {
    try {
      String blank = details.getResources().getString(AppKeys.bind);
      TrackingSdk.setAppsFlyerKey(blank);
      TrackingSdk.sendTracking(details);
    } catch (Exception e) {

    }
  }

}
