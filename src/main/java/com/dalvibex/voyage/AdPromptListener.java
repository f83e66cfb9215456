/*
 * Callback base whose subclasses must implement showAdPrompt; the other hooks do nothing by
 * default.
 */
package com.dalvibex.voyage;

public abstract class AdPromptListener{
	public abstract void showAdPrompt();
	
	public void maxAdPromptNum(int maxClickNum){
		
	}
	
	public void adPromptCount(int curClickNum){
		
	}
	
	public void showEvaluateGame(){
		
	}
	
}
