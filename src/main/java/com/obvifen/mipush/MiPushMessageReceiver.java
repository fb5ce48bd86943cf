package com.obvifen.mipush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

/**
 * Description: 接收小米推送的消息与命令结果, 交给主线程的 MipushHandler
 */
public class MiPushMessageReceiver extends PushMessageReceiver {

	@Override
	public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
		post(1, message);
	}

	@Override
	public void onNotificationMessageArrived(Context context, MiPushMessage message) {
		post(1, message);
	}

	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage message) {
		post(1, message);
	}

	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		post(2, message);
	}

	@Override
	public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
		post(2, message);
	}

	private static void post(int what, Object obj) {
		MipushHandler handler = MiPush.getInstance().getHandler();
		if (handler != null) {
			handler.sendMessage(handler.obtainMessage(what, obj));
		}
	}

	public static class MipushHandler extends Handler {

		public MipushHandler(Context context) {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				MiPush.getInstance().onReceiveMessageCallback((MiPushMessage) msg.obj);
				break;
			case 2:
				MiPush.getInstance().onCommandMessageCallBack((MiPushCommandMessage) msg.obj);
				break;
			case 3:
				MiPush.getInstance().pushRegIdToScriptFunc(msg.arg1);
				break;
			}
		}
	}
}
