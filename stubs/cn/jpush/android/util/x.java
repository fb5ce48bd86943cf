/*
 * Stand-in for the JPush SDK's log: its calls carry no message, so the caller's place is logged.
 */
package cn.jpush.android.util;

import android.util.Log;

public class x {
    private static final String TAG = "JPush";

    public static void c() {
        Log.d(TAG, String.valueOf(new Throwable().getStackTrace()[1]));
    }

    public static void f() {
        Log.w(TAG, String.valueOf(new Throwable().getStackTrace()[1]));
    }
}
