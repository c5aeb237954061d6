/*
 * Makes the calls the Unity scripts would make, in session order: pay for item 001, open more
 * games, then quit. Pointing ShadowLog.stream at standard output prints every stub log line next
 * to the final summary.
 */
package com.NorroMex.OTTPiggy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The start: runs the app as the Unity scripts do. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		KufengActivity a = Robolectric.setupActivity(KufengActivity.class);
		a.CMPayment("001", true, false, "Shop", "OnPaid");
		a.ViewMoreGames();
		a.QuitApplication();
		// Drains queued work before reading state, so the printed values reflect it.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("flag 1: " + a.GetActivateFlag("1") + ", music: " + a.IsMusicEnabled() + ", toast: "
				+ ShadowToast.getTextOfLatestToast() + ", count: " + a.GetCallCount() + ", finishing: " + a.isFinishing());
	}
}
