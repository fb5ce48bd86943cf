package com.obvifen.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.obvifen.mipush.MiPush;
import com.obvifen.platform.PlatformSdk;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.cocos2dx.lib.BatteryReceiver;
import org.cocos2dx.lib.NotificationHelper;
import org.cocos2dx.lib.PlatformHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ShushanMainActivityTest {
	private Application app;
	private IBinder pushBinder;
	private ActivityController<ShushanMainActivity> game;

	@Before
	public void startGame() {
		app = RuntimeEnvironment.getApplication();
		pushBinder = Robolectric.buildService(PushService.class).create().get().onBind(null);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PushService.class), pushBinder);
		game = Robolectric.buildActivity(ShushanMainActivity.class).create().start().resume();
		idle();
		ShadowLog.clear();
	}

	@After
	public void endGame() {
		if (!game.get().isDestroyed()) {
			game.destroy();
		}
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the game's script got from Java, as the bridge logs it. */
	private static String script() {
		StringBuilder calls = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge")) {
			calls.append(item.msg).append('\n');
		}
		return calls.toString();
	}

	private void sendPlatformCallback(int handler, String result) {
		LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(PlatformSdk.ACTION_CALLBACK)
				.putExtra("handler", handler).putExtra("result", result));
		idle();
	}

	// The game starts

	@Test
	public void startJoinsServicesAndStopsPlatformCallbacksOnDestroy() {
		assertEquals(cn.jpush.android.service.PushService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		Intent pushService = shadowOf(app).getNextStartedService();
		assertEquals(PushService.class.getName(), pushService.getComponent().getClassName());
		assertEquals("com.obvifen.game", pushService.getStringExtra("Name"));
		assertNotNull(MiPush.getInstance().getRegId());

		game.destroy();
		game = Robolectric.buildActivity(ShushanMainActivity.class).create().resume();
		idle();
		ShadowLog.clear();
		sendPlatformCallback(3, "once");
		assertEquals("3: once\n", script());
	}

	// Local notifications

	private NotificationManager notificationManager() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	static void gameProcessIs(int importance) {
		Application app = RuntimeEnvironment.getApplication();
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
		process.processName = app.getPackageName();
		process.importance = importance;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setProcesses(Collections.singletonList(process));
	}

	@Test
	public void notificationPopsAfterItsDelayAndOpensTheGame() {
		gameProcessIs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
		NotificationHelper.pushNotification(7, "Shushan", "Energy full", 60);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
		assertNull(shadowOf(notificationManager()).getNotification(7));

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Notification notification = shadowOf(notificationManager()).getNotification(7);
		assertEquals("Shushan", shadowOf(notification).getContentTitle());
		assertEquals("Energy full", shadowOf(notification).getContentText());
		assertEquals(ShushanMainActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void noNotificationWhileTheGameIsInTheForeground() {
		gameProcessIs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
		NotificationHelper.pushNotification(8, "Shushan", "Energy full", 0);
		idle();
		assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());
	}

	// The platform hub and the battery

	@Test
	public void platformResultsReachTheScript() {
		sendPlatformCallback(4, "paid");
		assertEquals("4: paid\n", script());

		ShadowLog.clear();
		Intent request = new Intent("com.obvifen.platform.PAY");
		game.get().startActivityForResult(request, 1);
		shadowOf(game.get()).receiveResult(request, Activity.RESULT_OK,
				new Intent().putExtra("handler", 5).putExtra("result", "ok"));
		shadowOf(game.get()).receiveResult(request, Activity.RESULT_CANCELED,
				new Intent().putExtra("handler", 6).putExtra("result", "cancelled"));
		idle();
		assertEquals("5: ok\n", script());
	}

	@Test
	public void resultLandingAfterDestroyDoesNotReachTheScript() {
		Intent request = new Intent("com.obvifen.platform.PAY");
		game.get().startActivityForResult(request, 1);
		shadowOf(game.get()).receiveResult(request, Activity.RESULT_OK,
				new Intent().putExtra("handler", 5).putExtra("result", "ok"));
		game.destroy();
		idle();
		assertEquals("", script());
	}

	@Test
	public void batteryLevelIsLevelOverScale() {
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 200));
		idle();
		assertEquals(0.25f, BatteryReceiver.getBatteryLevel(), 0f);
	}

	// MiPush

	@Test
	public void aliasCommandResultsReachTheScript() {
		PlatformHelper.CallSDKFuncDispatcher(100, "setCommandCallBackHandle", 9);
		PlatformHelper.CallSDKFuncDispatcher(102, "{\"alias\":\"hero\",\"category\":\"game\"}", 0);
		idle();
		assertTrue(script(), script().matches("9: \\{\"command\":\"setAlias\",\"commandArguments\":\"\\[hero]\",\"resultCode\":0,.*\n"));

		ShadowLog.clear();
		PlatformHelper.CallSDKFuncDispatcher(102, "{\"alias\":\"\"}", 0);
		idle();
		assertTrue(script(), script().matches("9: \\{\"command\":\"setAlias\",.*\"resultCode\":[1-9]\\d*,\"reason\":.*\n"));
	}

	@Test
	public void regIdReachesTheScript() {
		PlatformHelper.CallSDKFuncDispatcher(101, "", 11);
		idle();
		assertTrue(script(), script().startsWith("11: {\"regId\":\"" + MiPush.getInstance().getRegId() + "\",\"appId\":"));
		assertTrue(script(), script().contains("\"packageName\":\"com.vtcmobile.mangahuyenthoai\""));
		assertFalse(script(), script().contains("appSecret"));
	}

	@Test
	public void pushedMessageReachesTheScript() {
		PlatformHelper.CallSDKFuncDispatcher(100, "setMessageCallBackHandle", 12);
		MiPushMessage message = new MiPushMessage();
		message.setTitle("Event");
		message.setContent("Boss appears");
		app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
				.putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
		idle();
		assertTrue(script(), script().startsWith("12: {\"title\":\"Event\","));
		assertTrue(script(), script().contains("\"content\":\"Boss appears\""));
	}

	@Test
	public void badAcceptTimeIsLoggedAndNotSent() {
		PlatformHelper.CallSDKFuncDispatcher(100, "setCommandCallBackHandle", 9);
		PlatformHelper.CallSDKFuncDispatcher(106,
				"{\"startHour\":\"eight\",\"startMin\":\"0\",\"endHour\":\"22\",\"endMin\":\"0\"}", 0);
		idle();
		assertEquals("", script());
		assertFalse(ShadowLog.getLogsForTag(MiPush.TAG).isEmpty());
	}
}
