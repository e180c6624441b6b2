// Stand-in for the services' device-state helper, read from Android:
// a(Context) is the screen state (1 on, 0 off, -1 unknown),
// b(Context) the battery level in percent from the sticky battery broadcast (-1 if none).
package com.google.android.gms.b;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.PowerManager;

public final class wu {
    private wu() {
    }

    public static int a(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm == null) return -1;
        return pm.isInteractive() ? 1 : 0;
    }

    public static float b(Context context) {
        Intent battery = context.registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) return -1f;
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) return -1f;
        return level * 100f / scale;
    }
}
