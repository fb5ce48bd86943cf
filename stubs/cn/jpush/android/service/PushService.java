/*
 * Stand-in for the JPush SDK's service; A tells whether a location collection is running.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    public static boolean A = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
