/*
 * Stand-in for the JPush SDK's collection handler, to which d sends its steps.
 */
package cn.jpush.android.a;

import android.os.Handler;

class f extends Handler {
}
