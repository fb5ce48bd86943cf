package org.cocos2dx.lib;

import android.content.ComponentName;
import android.os.IBinder;

import com.obvifen.pushservice.QdPushService;

public class NotificationHelper {
	private static QdPushService.PushBinder sPushBinder = null;

	public static void setNotificationService(ComponentName name, IBinder service) {
		sPushBinder = (QdPushService.PushBinder) service;
	}

	public static void unbindService() {
		sPushBinder = null;
	}

	public static void setForgroundProcName(String procName) {
		if (sPushBinder != null) {
			sPushBinder.setForgroundProcName(procName);
		}
	}

	/**
	 * 游戏脚本调用: delaySeconds 秒后弹出本地通知
	 */
	public static void pushNotification(int msgId, String title, String msg, int delaySeconds) {
		if (sPushBinder != null) {
			sPushBinder.pushNotification(msgId, title, msg, delaySeconds * 1000L);
		}
	}
}
