/*
 * Stand-in for Facebook Audience Network's banner AdView: an empty view that shows no ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
	public AdView(Context context, String placementId) {
		super( context );
	}
}
