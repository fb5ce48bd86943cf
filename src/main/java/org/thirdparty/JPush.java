package org.thirdparty;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JPush {
	public static void Init(Context context) {
		JPushInterface.init(context);
	}

	public static void OnResume(Context context) {
		JPushInterface.onResume(context);
	}

	public static void OnPause(Context context) {
		JPushInterface.onPause(context);
	}
}
