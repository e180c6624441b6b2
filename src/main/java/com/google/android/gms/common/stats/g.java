package com.google.android.gms.common.stats;

import android.os.SystemClock;
import android.util.ArrayMap;
import android.util.Log;

public class g
{

    private final long a;
    private final int b;
    private final ArrayMap<String, Long> c;

    public g()
    {
        a = 60000L;
        b = 10;
        c = new ArrayMap<String, Long>(10);
    }

    public g(int maxSize, long thresholdMillis)
    {
        a = thresholdMillis;
        b = maxSize;
        c = new ArrayMap<String, Long>();
    }

    /**
     * Drops every entry stored more than thresholdMillis before now. It iterates backward so
     * removals don't shift indices not yet visited.
     */
    private void a(long thresholdMillis, long now)
    {
        for (int i = c.size() - 1; i >= 0; i--)
        {
            if (now - c.valueAt(i) > thresholdMillis)
            {
                c.removeAt(i);
            }
        }

    }

    /**
     * Records key at the current uptime and returns that key's previous time, or null if it had
     * none.
     */
    public Long a(String key)
    {
        long now = SystemClock.elapsedRealtime();
        long threshold = a;
        synchronized (this)
        {
            // Evict old entries, halving the age threshold until there is room
            while (c.size() >= b)
            {
                a(threshold, now);
                // Each pass halves the age limit (60000, then 30000, then 15000...), so newer
                // entries become eligible until size falls below b.
                threshold /= 2L;
                Log.w("ConnectionTracker", "The max capacity " + b + " is not enough. Current durationThreshold is: " + threshold);
            }
            return c.put(key, now);
        }
    }

    public boolean b(String key)
    {
        synchronized (this)
        {
            return c.remove(key) != null;
        }
    }
}
