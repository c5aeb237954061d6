// Stand-in for the operator's billing SDK: bills nobody, so every payment fails.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class GameInterface {
	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	private static final Map<String, Boolean> flags = new HashMap<>();

	public static void initializeApp(Activity activity) {
		Log.i("GameInterface", "initializeApp");
	}

	public static void doBilling(Activity activity, boolean useSms, boolean repeat, String billingIndex, IPayCallback callback) {
		callback.onResult(2, billingIndex, null);
	}

	public static void viewMoreGames(Activity activity) {
		Log.i("GameInterface", "viewMoreGames");
	}

	public static void exit(Activity activity) {
		activity.finish();
	}

	public static boolean getActivateFlag(String index) {
		return flags.getOrDefault(index, false);
	}

	public static void setActivateFlag(String index, boolean flag) {
		flags.put(index, flag);
	}

	public static boolean isMusicEnabled() {
		// Fixed at true in this stub, whereas the real SDK reports the player's music setting.
		return true;
	}
}
