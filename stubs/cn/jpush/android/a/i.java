/*
 * Stand-in for the JPush SDK's Wi-Fi collector.
 */
package cn.jpush.android.a;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import org.json.JSONArray;

class i {
    private final WifiManager manager;

    i(Context context) {
        manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    boolean a() {
        return manager.isWifiEnabled();
    }

    WifiManager b() {
        return manager;
    }

    JSONArray c() {
        JSONArray results = new JSONArray();
        for (ScanResult result : manager.getScanResults()) {
            results.put(result.BSSID + "," + result.level);
        }
        return results;
    }
}
