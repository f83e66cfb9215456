/*
 * Forwards each static call unchanged to ForegroundTracker, whose shared state it neither adds to
 * nor checks.
 */
package com.dalvibex.voyage;

import android.app.Activity;

public class ForegroundHelper {

  /**
   * Must run before onResume, which reads the activity stored here.
   */
  public static void init(Activity mainActivity){
    ForegroundTracker.init(mainActivity);
  }
  
  public static void onStop(){
    ForegroundTracker.onStop();
  }
  
  public static void onResume(){
    ForegroundTracker.onResume();
  }
  
  public static void setBackgroundListener(BackgroundListener bl){
    ForegroundTracker.setBackgroundListener(bl);
  }
}
