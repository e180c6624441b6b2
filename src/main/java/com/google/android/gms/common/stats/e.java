/*
 * Holds two static wa settings: a wake-lock level defaulting to f.b, and a time-out duration.
 */
package com.google.android.gms.common.stats;

import com.google.android.gms.b.wa;

public final class e
{

    public static wa a;
    public static wa b;

    static
    {
        a = wa.a("gms:common:stats:wakeLocks:level", f.b);
        b = wa.a("gms:common:stats:wakelocks:time_out_duration", 0x927c0L);
    }
}
