/*
 * A dialog click handler that opens the system Wi-Fi settings, then shuts the game down.
 */
package com.dalvibex.voyage;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class WifiSettingsClickListener implements DialogInterface.OnClickListener {
	
	final GameActivity owner;
	
	WifiSettingsClickListener(GameActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
        owner.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        owner.finish();
        // The exit comes last, after the settings intent is sent, and ends the whole app process.
        System.exit(0);
	}
}
