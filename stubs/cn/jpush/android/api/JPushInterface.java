/*
 * Stand-in for the JPush SDK (its server can't be had here): init starts the SDK's PushService;
 * onResume and onPause log the page for the SDK's session statistics.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.service.PushService;

public class JPushInterface {
    private static final String TAG = "JPushInterface";

    public static void init(Context context) {
        context.startService(new Intent(context, PushService.class));
    }

    public static void onResume(Context context) {
        Log.d(TAG, "page resumed: " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "page paused: " + context.getClass().getName());
    }
}
