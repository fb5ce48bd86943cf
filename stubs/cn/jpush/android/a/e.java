/*
 * Stand-in for the JPush SDK's Wi-Fi receiver: once Wi-Fi is on it scans, and hands the scan results to d.
 */
package cn.jpush.android.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

class e extends BroadcastReceiver {
    private final d target;

    e(d target) {
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
            target.b(target.s.c());
            target.d();
        } else if (target.s.a()) {
            target.s.b().startScan();
        }
    }
}
