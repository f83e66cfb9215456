/*
 * Checks what one GameActivity start leaves behind: SdkFacade bound to the activity in test mode,
 * the game's purchase, download and ad listeners registered with their managers, product ids "0"
 * to "3", a GL surface, and no dialog. A second case removes the network before starting and
 * expects the no-network message dialog instead.
 */
package com.dalvibex.voyage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class GameActivityTest extends GameTestBase {
	@Test
	public void startReachesSdkInitWithTheGameListeners() {
		startGame();
		assertSame(activity, SdkFacade.mActivity);
		assertTrue(SdkFacade.mIsTest);
		assertTrue(GooglePayManager.mGooglePayListener instanceof GemPurchaseListener);
		assertTrue(Popularizer.mPopularizeListener instanceof GemDownloadListener);
		assertNotNull(AdManager.mAdmobListener);
		assertEquals(Arrays.asList("0", "1", "2", "3"), GooglePayManager.mIdList);
		assertNotNull(activity.mGLSurfaceView);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void withoutNetworkTheGameOffersTheWifiSettings() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network info is how Robolectric reports no connection. It must be set
		// before startGame, because the check runs during setup.
		shadowOf(cm).setActiveNetworkInfo(null);
		startGame();
		assertEquals(activity.getString(R.string.no_network_message),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
