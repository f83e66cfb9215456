/*
 * The activity must be set first, because both the UI-thread post and the store link go through
 * it. The call counter is kept in AppUtils' int storage.
 */
package com.dalvibex.voyage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 评分框: 每调用starIntervalNum次弹一次, 评分按钮打开商店页
 */
public class EvaluateDialog {
	public static Activity activity = null;
	private static final String key_evaluateNum = "evaluateNum";

	public static void evaluateDialog(int starIntervalNum){
		if(starIntervalNum <= 0){
			return;
		}
		// The counter is saved before the check, so it keeps rising across launches: with
		// starIntervalNum 3, calls 3, 6 and 9 show the dialog. A value of 0 or less turns the
		// dialog off without counting.
		int num = AppUtils.getIntForKey(key_evaluateNum) + 1;
		AppUtils.putIntForKey(key_evaluateNum, num);
		AppUtils.log_v("tao", "evaluateNum:" + num);
		if(num % starIntervalNum != 0){
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(Localization.sPrompt);
				builder.setMessage(R.string.rate_message);
				builder.setPositiveButton(R.string.rate, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						evaluateGame();
					}
				});
				// "Later" only closes the dialog; the counter keeps going, so the dialog returns
				// after another interval.
				builder.setNegativeButton(R.string.rate_later, null);
				builder.create().show();
			}
		});
	}

	//打开本游戏的商店页
	public static void evaluateGame(){
		AppUtils.showMarket(activity, activity.getPackageName());
	}
}
