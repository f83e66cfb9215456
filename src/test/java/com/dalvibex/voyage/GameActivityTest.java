package com.dalvibex.voyage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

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
	}
}
