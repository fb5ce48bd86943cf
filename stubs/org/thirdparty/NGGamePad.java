/*
 * Stand-in for the game pad SDK, a device's, which is not served: it keeps the resumed activity,
 * the one that a pad's input would go to, and drops it on pause.
 */
package org.thirdparty;

import android.app.Activity;

public class NGGamePad {
	private static NGGamePad instance = null;
	private Activity activity = null;

	public static NGGamePad Instance() {
		if (instance == null) {
			instance = new NGGamePad();
		}
		return instance;
	}

	public void onResume(Activity activity) {
		this.activity = activity;
	}

	public void onPause(Activity activity) {
		if (this.activity == activity) {
			this.activity = null;
		}
	}
}
