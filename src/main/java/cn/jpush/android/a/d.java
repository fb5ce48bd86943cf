/*
 * Collects two JSON arrays and a location string through three helper objects, then hands off to
 * the subclass's d(). f() starts a round: it sets the shared PushService.A flag, fills v, z and
 * location, and may switch Wi-Fi on and register receiver n instead of calling d() right away. e()
 * runs a second phase keyed on p and posts messages to l. g() ends the round: it clears the flag,
 * stops the location helper, unregisters n and turns Wi-Fi back off when it was off at the start.
 */
package cn.jpush.android.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.telephony.CellLocation;
import android.widget.Toast;

import cn.jpush.android.service.PushService;
import cn.jpush.android.util.x;

import java.util.Date;

import org.json.JSONArray;

public abstract class d {
    /**
     * Seven entries filled by the static initializer: 0 to 3 are the keys passed to
     * cn.jpush.android.util.a.c, 4 and 5 are intent actions for receiver n, and 6 is the default
     * tag.
     */
    private static final String[] A;
    public static int b;
    /**
     * When false, e() never tries to enable Wi-Fi and falls back to message 5 after 8000 ms; set
     * true at class load.
     */
    public static boolean c;
    /**
     * Gates the toast in access$5400; set false at class load.
     */
    static boolean f;
    protected boolean d;
    int g;
    int[] k;
    f l;
    boolean m;
    boolean r;
    /**
     * Time at which e() asked to enable Wi-Fi.
     */
    long o;
    /**
     * Phase counter: e() acts only at 1 and moves it to 2, access$3600 sets 3, and g() resets any
     * positive value to 0.
     */
    int p;
    JSONArray z;
    private boolean waitForWifi = false;
    private boolean enablingWifi = false;
    boolean noRetry = false;
    private final Date u = new Date();
    final BroadcastReceiver n = new e(this);
    Context j;
    b h;
    i s;
    private g i;
    private JSONArray v;
    /**
     * Wi-Fi state sampled at the start of f(); g() switches Wi-Fi off only when this is false.
     */
    private boolean wifiWasEnabled;
    private String location;
    public String tag;
    private int t;

    /**
     * True only when all four keys A[0] to A[3] pass cn.jpush.android.util.a.c; g() requires this
     * before unregistering n.
     */
    public static boolean a(Context context) {
        return cn.jpush.android.util.a.c(context, A[2]) && cn.jpush.android.util.a.c(context, A[3]) && cn.jpush.android.util.a.c(context,
                A[0]) && cn.jpush.android.util.a.c(context, A[1]);
    }

    private d(Context context) {
        // Keeps the application context rather than the caller's, so a passed Activity is not held
        // by this object.
        this.j = context.getApplicationContext();
        this.h = new b(context);
        this.s = new i(context);
        this.i = new g(context);
    }

    private d(Context context, String tag) {
        this(context);
        // A null or empty tag falls back to A[6].
        if (tag != null && !"".equals(tag)) {
            this.tag = tag;
        } else {
            this.tag = A[6];
        }
    }

    private d(Context context, String tag, boolean noRetry) {
        this(context, tag);
        this.noRetry = noRetry;
    }

    public d(Context context, String tag, boolean noRetry, boolean waitForWifi) {
        this(context, tag, noRetry);
        this.waitForWifi = waitForWifi;
    }

    static int access$3600(d target, int value) {
        // The argument is ignored; p is always set to 3 and 3 is returned.
        target.p = 3;
        return 3;
    }

    static void access$5400(d target, Object message) {
        if (f) {
            message.toString();
            x.c();
            String text = String.valueOf(message);
            Toast.makeText(target.j, text, Toast.LENGTH_SHORT).show();
        }
    }

    static boolean access$5500(d target, boolean value) {
        // The argument is ignored; m is always cleared and false returned.
        target.m = false;
        return false;
    }

    public final String a() {
        // A null from i.d() is mapped to an empty string.
        String value = this.i.d();
        if (value == null) {
            return "";
        }
        return value;
    }

    public final void a(JSONArray wifis) {
        this.v = wifis;
    }

    public final JSONArray b() {
        // Null when A[2] fails; otherwise h.b() when h.e() is true, else the array last stored in
        // v by f() or a(JSONArray).
        if (!cn.jpush.android.util.a.c(this.j, A[2])) {
            return null;
        }
        if (this.h.e()) {
            return this.h.b();
        }
        return this.v;
    }

    public final void b(JSONArray list) {
        this.z = list;
    }

    public final JSONArray c() {
        return this.z;
    }

    public abstract void d();

    public final void e() {
        // Only phase 1 acts; moving p to 2 makes repeated calls do nothing until p is set to 1
        // again.
        if (this.p == 1) {
            CellLocation.requestLocationUpdate();
            this.p = 2;
            this.l.sendEmptyMessage(1);
            // Wi-Fi already on: start a scan and clear r, with no delayed message 5.
            if (this.s.b().isWifiEnabled()) {
                this.s.b().startScan();
                this.r = false;
            } else {
                if (!this.waitForWifi) {
                    this.l.sendEmptyMessageDelayed(5, 0);
                } else {
                    this.o = System.currentTimeMillis();
                    // With waitForWifi set, Wi-Fi is switched on and r marks the wait; when c is
                    // false or enabling fails, message 5 is posted after 8000 ms instead.
                    if (!c || !this.s.b().setWifiEnabled(true)) {
                        this.l.sendEmptyMessageDelayed(5, 8000);
                    } else {
                        this.r = true;
                    }
                }
            }
        }
    }

    public final void f() {
        // While the shared flag is set, f() returns at once; g() is what clears it.
        if (!PushService.A) {
            PushService.A = true;
            if (!cn.jpush.android.util.a.c(this.j, A[2])) {
                x.f();
                this.v = null;
            } else {
                this.v = this.h.c();
            }
            if (!cn.jpush.android.util.a.c(this.j, A[3])) {
                x.f();
                this.z = null;
            } else {
                this.wifiWasEnabled = this.s.a();
                // Wi-Fi off: z is cleared when waitForWifi is false or A[0] fails; with noRetry
                // set and A[0] passing, z keeps its earlier value.
                if (!this.s.a()) {
                    if (!this.waitForWifi) {
                        this.z = null;
                    } else {
                        if (!cn.jpush.android.util.a.c(this.j, A[0])) {
                            x.f();
                            this.z = null;
                        } else {
                            if (!this.noRetry) {
                                // Both actions are delivered to the same receiver n, and
                                // enablingWifi then holds back d().
                                this.j.registerReceiver(this.n, new IntentFilter(A[5]));
                                this.j.registerReceiver(this.n, new IntentFilter(A[4]));
                                this.s.b().setWifiEnabled(true);
                                this.enablingWifi = true;
                            }
                        }
                    }
                } else {
                    this.z = this.s.c();
                }
            }
            if (!cn.jpush.android.util.a.c(this.j, A[1])) {
                x.f();
                this.location = "";
            } else {
                if (this.i.a()) {
                    this.i.b();
                    // A reading is taken only if it is non-empty and younger than 30000 ms; one
                    // 45000 ms old leaves location and t as they were.
                    if (!"".equals(this.i.d()) && this.i.d() != null && (System.currentTimeMillis()
                            - this.i.e()) < 30000) {
                        this.t = 0;
                        this.location = this.i.d();
                    }
                } else {
                    this.location = "";
                }
            }
            // d() runs here only when Wi-Fi is not being switched on and noRetry is false;
            // otherwise f() returns without it.
            if (!this.enablingWifi && !this.noRetry) {
                this.d();
            }
        }
    }

    public final void g() {
        // Cleared first so a later f() can start a new round.
        PushService.A = false;
        if (cn.jpush.android.util.a.c(this.j, A[1]) && this.i.a()) {
            this.i.c();
        }
        // Restores Wi-Fi to off when it was off before f() and A[0] passes.
        if (!this.wifiWasEnabled && cn.jpush.android.util.a.c(this.j, A[0])) {
            this.s.b().setWifiEnabled(false);
        }
        // Receiver and handler are released only once e()'s phase has started and all four keys
        // pass.
        if (this.p > 0 && a(this.j)) {
            this.j.unregisterReceiver(this.n);
            this.l = null;
            this.p = 0;
            if (!this.wifiWasEnabled) {
                this.d = false;
                this.s.b().setWifiEnabled(false);
            }
        }
    }

    // XOR-decodes the string table
    static {
        // Fills the seven slots in turn: step goes from -1 through 0 to 5, and each pass writes
        // the finished string to slot and moves slot on by one.
        String[] table = new String[7];
        int slot = 0;
        String source = "";
        int step = -1;
        outer:
        while (true) {
            char[] chars = source.toCharArray();
            int length = chars.length;
            int pos = 0;
            int state;
            if (length <= 1) {
                state = 0;
            } else {
                state = 1;
            }
            while (true) {
                // State 0 XORs the char at pos and advances pos; state 1 checks whether the whole
                // string is done.
                if (state == 0) {
                    int keyIndex = pos;
                    char[] buffer = chars;
                    while (true) {
                        char current = buffer[pos];
                        int key;
                        // The key depends on position modulo 5, so position 7 takes the case 2
                        // key, 104.
                        switch (keyIndex % 5) {
                            case 0:
                                key = 120;
                                break;
                            case 1:
                                key = 40;
                                break;
                            case 2:
                                key = 104;
                                break;
                            case 3:
                                key = 66;
                                break;
                            default:
                                key = 91;
                                break;
                        }
                        buffer[pos] = (char) (key ^ current);
                        pos = keyIndex + 1;
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        keyIndex = pos;
                        pos = length;
                    }
                    state = 1;
                    continue;
                }
                // Once pos reaches length, the string is interned and stored, and step picks the
                // next slot.
                if (length <= pos) {
                    String decoded = new String(chars).intern();
                    switch (step) {
                        case 0:
                            table[slot] = decoded;
                            slot = 2;
                            source = "";
                            step = 1;
                            continue outer;
                        case 1:
                            table[slot] = decoded;
                            slot = 3;
                            source = "";
                            step = 2;
                            continue outer;
                        case 2:
                            table[slot] = decoded;
                            slot = 4;
                            source = "";
                            step = 3;
                            continue outer;
                        case 3:
                            table[slot] = decoded;
                            slot = 5;
                            source = "";
                            step = 4;
                            continue outer;
                        case 4:
                            table[slot] = decoded;
                            slot = 6;
                            source = "";
                            step = 5;
                            continue outer;
                        // After the last slot, A is published and the static defaults set: b to
                        // 15000, c true, f false.
                        case 5:
                            table[slot] = decoded;
                            A = table;
                            b = 15000;
                            c = true;
                            f = false;
                            break outer;
                        default:
                            table[slot] = decoded;
                            slot = 1;
                            source = "";
                            step = 0;
                            continue outer;
                    }
                }
                state = 0;
            }
        }
    }
}
