/*
 * Runnable that builds and shows an AlertDialog with the given title, message and one confirm
 * button, which DismissClickListener closes. AppUtils.showDalog_confirm posts it to the UI thread,
 * where the dialog is created.
 */
package com.dalvibex.voyage;

import android.app.Activity;
import android.app.AlertDialog;

class  MessageDialogTask implements Runnable{
    private final Activity activity;
    private final String message;
    private final String title;
    private final String confirm;
    
    MessageDialogTask(Activity activity, String message,String title,String  confirm){
		this.activity = activity;
		this.message = message;
		this.title =  title;
		this.confirm = confirm;
    }

	@Override
    public void run(){
	    AlertDialog.Builder builder = new AlertDialog.Builder(activity); 
	    builder.setMessage(message); 
	    builder.setTitle(title); 
	    builder.setPositiveButton(confirm,new DismissClickListener());
	    final AlertDialog dealog= builder.create(); 
	    // Touching outside the dialog does not close it; the confirm button or the back key does.
	    dealog.setCanceledOnTouchOutside(false);
	    
	    dealog.show();
    }
}
