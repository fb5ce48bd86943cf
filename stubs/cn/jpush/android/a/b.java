/*
 * Stand-in for the JPush SDK's cell tower collector.
 */
package cn.jpush.android.a;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.util.List;

import org.json.JSONArray;

class b {
    private final TelephonyManager telephonyManager;
    private JSONArray cells = null;

    b(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    boolean e() {
        return cells != null && cells.length() > 0;
    }

    JSONArray b() {
        return cells;
    }

    JSONArray c() {
        cells = new JSONArray();
        List<CellInfo> infos = telephonyManager.getAllCellInfo();
        if (infos != null) {
            for (CellInfo info : infos) {
                cells.put(info.toString());
            }
        }
        return cells;
    }
}
