/*
 * Callback base for game events: subclasses must implement levelUpdateFinished, while the
 * encryption and per-second timer hooks do nothing unless overridden.
 */
package com.dalvibex.voyage;

public abstract  class GameEventListener{
	public abstract void levelUpdateFinished();

	public void levelUpdateEncrypt(String pszFromFilePath, String pszToFilePath,String type, String tmpName ,String projectPath){
		
	}
	
	public void flappySecFinished(int sec){
		
	}
	public void powerSecFinished(int sec){
		
	}
	public void giftSecFinished(int sec ){
		
	}
}
