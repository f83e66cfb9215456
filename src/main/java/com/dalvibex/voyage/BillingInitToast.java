/*
 * Shows a short toast telling the user billing is still starting up.
 */
package com.dalvibex.voyage;

import android.widget.Toast;

class BillingInitToast implements Runnable {
	@Override
	public void run() {
		Toast.makeText(GooglePayManager.mActivity,"billing system initing...", Toast.LENGTH_SHORT).show();		
	}
}
