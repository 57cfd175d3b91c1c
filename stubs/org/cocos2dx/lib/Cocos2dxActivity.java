/*
 * Stand-in for the Cocos2d-x engine's activity: no native library or GL view is loaded here, so a
 * task for the GL thread runs on the calling thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

	private static Context sContext = null;

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
	}

	public void runOnGLThread(Runnable runnable) {
		// Runs now; Cocos2d-x queues it to its GL thread.
		runnable.run();
	}
}
