/*
 * Main game activity: it loads the native game library, starts the push, platform and gamepad SDKs
 * in onCreate, forwards lifecycle events and activity results to them, and releases them in
 * onDestroy. It starts PushService and binds to it with the same intent, and the binding callbacks
 * pass the service binder to NotificationHelper. instance holds the latest created activity so
 * that getContext() can serve code that has no Context.
 */
package com.obvifen.game;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.obvifen.mipush.MiPush;
import com.obvifen.platform.PlatformSdk;

import org.cocos2dx.lib.BatteryReceiver;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.NotificationHelper;
import org.cocos2dx.lib.PlatformHelper;
import org.thirdparty.JPush;
import org.thirdparty.NGGamePad;

public class ShushanMainActivity extends Cocos2dxActivity{
	public static PlatformSdk.CallBackReceiver receiver;

	private static ShushanMainActivity instance = null;
	private static ServiceConnection mPushServiceConnection = null;
	private BatteryReceiver mBatteryReceiver = null;

	static {
		// Runs when the class is first loaded, before any onCreate.
		System.loadLibrary("game");
	}

	private static String TAG = ShushanMainActivity.class.getName();

	public static Context getContext() {
		// Throws NullPointerException if called before the first onCreate sets instance.
		return instance.getApplicationContext();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JPush.Init(this);
		instance = this;
		PlatformHelper.init(new PlatformSdk(this), this);
		MiPush.getInstance().Init(getApplicationContext());

		// Starting the service as well as binding keeps it running after unbindService.
		Intent startPushServiceIntent = new Intent(this, PushService.class);
		startPushServiceIntent.putExtra("Name", ShushanMainActivity.class.getPackage().getName());
		startService(startPushServiceIntent);

		IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		mBatteryReceiver = new BatteryReceiver();
		registerReceiver(mBatteryReceiver, batteryFilter);

		mPushServiceConnection = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName name) {
				NotificationHelper.setNotificationService(name, null);
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				NotificationHelper.setNotificationService(name, service);

				// Foreground process name handed to the notification helper
				NotificationHelper.setForgroundProcName(getPackageName());
			}
		};

		// BIND_AUTO_CREATE creates the service if it is not running; the stored connection lets
		// onDestroy unbind it once.
		bindService(startPushServiceIntent, mPushServiceConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PlatformHelper.onResume();
		JPush.OnResume(this);
		NGGamePad.Instance().onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PlatformHelper.onPause();
		JPush.OnPause(this);
		NGGamePad.Instance().onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PlatformHelper.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Pairs with the registration in onCreate; without it the receiver would outlive the
		// activity.
		unregisterReceiver(mBatteryReceiver);
		NotificationHelper.unbindService();
		if (mPushServiceConnection != null) {
			unbindService(mPushServiceConnection);
			// Nulled so a later onDestroy skips a second unbind of the same connection.
			mPushServiceConnection = null;
		}

		PlatformHelper.onDestory();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
	}
}
