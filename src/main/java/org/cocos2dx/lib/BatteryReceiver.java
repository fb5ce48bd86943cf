package org.cocos2dx.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

public class BatteryReceiver extends BroadcastReceiver {
	private static float sBatteryLevel = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		sBatteryLevel = (float) level / scale;
	}

	/**
	 * 游戏层脚本读取电量 (0 到 1)
	 */
	public static float getBatteryLevel() {
		return sBatteryLevel;
	}
}
