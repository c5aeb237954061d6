/*
 * Loads the native library megjb when the application process starts.
 */
package com.NorroMex.OTTPiggy;

import android.app.Application;

public class CmgameApplication extends Application {
	
	@Override
	public void onCreate() {
		//加载JNI
		System.loadLibrary("megjb");
	}
}
