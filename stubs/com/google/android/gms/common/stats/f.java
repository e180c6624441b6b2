// Stand-in for the services' stats constants: a is the component of the stats logging service
// that wake-lock events are started at; b is the logging level that means "off".
package com.google.android.gms.common.stats;

import android.content.ComponentName;

public final class f {
    public static final ComponentName a = new ComponentName("com.google.android.gms",
            "com.google.android.gms.common.stats.GmsCoreStatsService");
    public static final int b = 0;

    private f() {
    }
}
