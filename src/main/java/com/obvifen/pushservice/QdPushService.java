package com.obvifen.pushservice;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.util.List;

/**
 * Description: 本地推送服务, 游戏不在前台时弹出通知
 */
public abstract class QdPushService extends Service {
	private static final String TAG = QdPushService.class.getName();

	private final PushBinder mBinder = new PushBinder();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private String mForgroundProcName = null;

	protected abstract void popNotificationNow(int msgId, String title, String msg);

	protected NotificationManager getNotificationManager() {
		return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			Log.d(TAG, "started by " + intent.getStringExtra("Name"));
		}
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	private boolean isForground() {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
		if (processInfos != null) {
			for (ActivityManager.RunningAppProcessInfo info : processInfos) {
				if (info.processName.equals(mForgroundProcName)
						&& info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}
		}
		return false;
	}

	public class PushBinder extends Binder {
		public void setForgroundProcName(String procName) {
			mForgroundProcName = procName;
		}

		public void pushNotification(final int msgId, final String title, final String msg, long delayMillis) {
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (!isForground()) {
						popNotificationNow(msgId, title, msg);
					}
				}
			}, delayMillis);
		}
	}
}
