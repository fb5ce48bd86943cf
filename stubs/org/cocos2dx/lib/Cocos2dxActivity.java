/*
 * Stand-in for the Cocos2d-x engine's activity, which this repository does not hold.
 * There is no GL thread here: runOnGLThread runs the task at once.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
	public void runOnGLThread(Runnable runnable) {
		// Cocos2d-x would queue this for the GL thread instead.
		runnable.run();
	}
}
