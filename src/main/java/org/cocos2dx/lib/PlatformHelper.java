package org.cocos2dx.lib;

import android.content.Intent;

import com.obvifen.mipush.MiPush;
import com.obvifen.platform.PlatformSdk;

public class PlatformHelper {
	private static PlatformSdk sPlatformSdk = null;
	private static Cocos2dxActivity sActivity = null;

	public static void init(PlatformSdk platformSdk, Cocos2dxActivity activity) {
		sPlatformSdk = platformSdk;
		sActivity = activity;
	}

	public static void onResume() {
		MiPush.getInstance().OnResume(sActivity);
	}

	public static void onPause() {
		MiPush.getInstance().OnPause(sActivity);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		sPlatformSdk.onActivityResult(requestCode, resultCode, data);
	}

	public static void onDestory() {
		sPlatformSdk = null;
		sActivity = null;
	}

	/**
	 * 回调游戏层脚本函数
	 */
	public static void callScriptFunc(final int handler, final String value) {
		if (sActivity == null) {
			return;
		}
		sActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(handler, value);
			}
		});
	}

	/**
	 * 游戏层脚本调用 SDK 功能的入口
	 */
	public static void CallSDKFuncDispatcher(int sdkId, String params, int handler) {
		MiPush.getInstance().CallSDKFuncDispatcher(sdkId, params, handler);
	}
}
