package com.obvifen.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import org.cocos2dx.lib.NotificationHelper;
import org.cocos2dx.lib.PlatformHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: `mvn -B test -Dtest=GameStart`. Robolectric is the host; this does the host's part and,
 * where the game's Lua script would call Java, makes those calls. What the script gets shows as the
 * lines of the Cocos2dxLuaJavaBridge tag.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		PushService pushService = Robolectric.buildService(PushService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PushService.class),
				pushService.onBind(null));

		ActivityController<ShushanMainActivity> game = Robolectric.buildActivity(ShushanMainActivity.class)
				.create().start().resume();
		shadowOf(Looper.getMainLooper()).idle();

		PlatformHelper.CallSDKFuncDispatcher(100, "setCommandCallBackHandle", 1);
		PlatformHelper.CallSDKFuncDispatcher(101, "", 2);
		PlatformHelper.CallSDKFuncDispatcher(102, "{\"alias\":\"player1\",\"category\":\"game\"}", 0);
		NotificationHelper.pushNotification(7, "Shushan", "Your energy is full", 60);
		shadowOf(Looper.getMainLooper()).idle();

		game.pause().stop();
		ShushanMainActivityTest.gameProcessIs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		for (StatusBarNotification posted : notifications.getActiveNotifications()) {
			System.out.println("notification " + posted.getId() + ": "
					+ shadowOf(posted.getNotification()).getContentTitle() + " / "
					+ shadowOf(posted.getNotification()).getContentText());
		}
		game.destroy();
	}
}
