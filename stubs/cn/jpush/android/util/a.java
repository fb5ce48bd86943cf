/*
 * Stand-in for the JPush SDK's utilities: c tells whether a permission is granted.
 */
package cn.jpush.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class a {
    public static boolean c(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
