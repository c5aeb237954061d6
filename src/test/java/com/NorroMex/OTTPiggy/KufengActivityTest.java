/*
 * Drives KufengActivity under Robolectric against the stub billing SDK and Unity player, checking
 * outcomes only through log lines and toasts: each stub logs the call it receives, and the logged
 * helper counts exact matches after draining the main looper.
 */
package com.NorroMex.OTTPiggy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KufengActivityTest {
	/**
	 * JUnit builds a new instance per test method, so every test gets a fresh activity that
	 * setupActivity has taken through create, start and resume.
	 */
	private final KufengActivity activity = Robolectric.setupActivity(KufengActivity.class);

	private long logged(String message) {
		// Runs queued main-looper work first, so anything posted through the handler has logged
		// before counting.
		shadowOf(Looper.getMainLooper()).idle();
		// Counting exact matches lets a test prove a call happened once, not merely at all.
		return ShadowLog.getLogs().stream().filter(l -> l.msg.equals(message)).count();
	}

	@Test
	public void startInitialisesBillingOnce() {
		assertTrue(activity.getApplication() instanceof CmgameApplication);
		activity.handler.sendEmptyMessage(1);
		// A count of one after setup plus message 1 shows initializeApp runs a single time on this
		// path.
		assertEquals(1, logged("initializeApp"));
	}

	@Test
	public void payTellsUnityAndCountsAndToastsEachResult() {
		activity.CMPayment("007", true, false, "Shop", "OnPaid");
		// The stub always answers with result code 2, so Unity receives the index and that code
		// joined by a bar.
		assertEquals(1, logged("Shop.OnPaid(007|2)"));
		assertEquals("购买道具：[007] 失败！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, activity.GetCallCount());
		// Calls the stored callback directly to feed codes the stub never sends: 1 gives the
		// success toast, 3 the cancel toast.
		activity.payCallback.onResult(1, "007", null);
		assertEquals("购买道具：[007] 成功！", ShadowToast.getTextOfLatestToast());
		activity.payCallback.onResult(3, "007", null);
		assertEquals("购买道具：[007] 取消！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreGamesReachesBillingAndQuitFinishes() {
		activity.ViewMoreGames();
		activity.QuitApplication();
		assertEquals(1, logged("viewMoreGames"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void flagsAreKeptByIndexAndMusicComesFromBilling() {
		// Flags pass through the stub's static map keyed by the index string, so an index never
		// set reads false.
		activity.SetActivateFlag("5", true);
		assertTrue(activity.GetActivateFlag("5"));
		assertFalse(activity.GetActivateFlag("6"));
		assertTrue(activity.IsMusicEnabled());
	}
}
