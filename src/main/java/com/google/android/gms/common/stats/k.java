/*
 * Reports wake-lock events by starting a service with a WakeLockEvent extra, reached through a
 * shared singleton. Each call first reads a tracking level once from setting e.a and caches it
 * statically. The level falls back to f.b when wp.a() is false or a SecurityException is thrown,
 * and a level equal to f.b turns tracking off. The shorter overload passes a timeout of 0.
 */
package com.google.android.gms.common.stats;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.b.wp;
import com.google.android.gms.b.wu;

import java.util.List;

public class k
{

    private static k instance = new k();
    private static Integer cachedLevel;
    private static String tag = "WakeLockTracker";

    public static k a()
    {
        return instance;
    }

    /**
     * The level is computed once and cached in cachedLevel. Tracking is on only when it differs
     * from f.b.
     */
    private static boolean isTrackingOn(Context context)
    {
        if (cachedLevel == null)
        {
            cachedLevel = readLevel();
        }
        // cachedLevel unboxes here, so this compares values rather than Integer identity.
        return cachedLevel != f.b;
    }

    private static int readLevel()
    {
        int level;
        try
        {
            if (wp.a())
            {
                level = (Integer) e.a.c();
            } else
            {
                level = f.b;
            }
        }
        catch (SecurityException securityException)
        {
            level = f.b;
        }
        return level;
    }

    public void a(Context context, String key, int eventType, String name, String secondaryName, int lockType, List packages)
    {
        a(context, key, eventType, name, secondaryName, lockType, packages, 0L);
    }

    public void a(Context context, String key, int eventType, String name, String secondaryName, int lockType, List packages, long timeout)
    {
        if (isTrackingOn(context))
        {
            if (TextUtils.isEmpty(key))
            {
                Log.e(tag, "missing wakeLock key. " + key);
                return;
            }
            long now = System.currentTimeMillis();
            // Only types 7, 8, 10 and 11 are sent; any other type is dropped silently even while
            // tracking is on.
            if (7 == eventType || 8 == eventType || 10 == eventType || 11 == eventType)
            {
                WakeLockEvent event = new WakeLockEvent(now, eventType, name, lockType, packages, key, SystemClock.elapsedRealtime(), wu.a(context), secondaryName, context.getPackageName(), wu.b(context), timeout);
                try
                {
                    // The event rides as an extra on an Intent aimed at component f.a; returning
                    // here skips the failure log.
                    context.startService(new Intent().setComponent(f.a).putExtra("com.google.android.gms.common.stats.EXTRA_LOG_EVENT", event));
                    return;
                }
                catch (Exception exception)
                {
                    // Any exception from startService is logged and swallowed, so the caller never
                    // sees it.
                    Log.wtf(tag, exception);
                }
            }
        }
    }

}
