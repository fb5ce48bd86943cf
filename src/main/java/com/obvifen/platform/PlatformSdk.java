package com.obvifen.platform;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.obvifen.game.ShushanMainActivity;

import org.cocos2dx.lib.PlatformHelper;

public class PlatformSdk {
	public static final String ACTION_CALLBACK = "com.obvifen.platform.CALLBACK";

	private Activity mActivity;

	public PlatformSdk(Activity activity) {
		mActivity = activity;
		ShushanMainActivity.receiver = new CallBackReceiver();
		LocalBroadcastManager.getInstance(activity).registerReceiver(ShushanMainActivity.receiver,
				new IntentFilter(ACTION_CALLBACK));
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK && data != null) {
			LocalBroadcastManager.getInstance(mActivity).sendBroadcast(new Intent(ACTION_CALLBACK).putExtras(data));
		}
	}

	/**
	 * 平台结果回调: 把 handler 与 result 交给游戏层脚本
	 */
	public static class CallBackReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			PlatformHelper.callScriptFunc(intent.getIntExtra("handler", 0), intent.getStringExtra("result"));
		}
	}
}
