/*
 * Base for ForegroundTracker's callbacks; both hooks do nothing unless a subclass overrides them.
 */
package com.dalvibex.voyage;

public abstract class BackgroundListener {

  public void enterBackground(){
    
  }
  
  public void enterForeground(){
    
  }
}
