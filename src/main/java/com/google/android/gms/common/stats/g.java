package com.google.android.gms.common.stats;

import android.os.SystemClock;
import android.util.ArrayMap;
import android.util.Log;

public class g
{

    private final long thresholdMillis;
    private final int maxSize;
    private final ArrayMap<String, Long> entries;

    public g()
    {
        thresholdMillis = 60000L;
        maxSize = 10;
        entries = new ArrayMap<String, Long>(10);
    }

    public g(int maxSize, long thresholdMillis)
    {
        this.thresholdMillis = thresholdMillis;
        this.maxSize = maxSize;
        entries = new ArrayMap<String, Long>();
    }

    /**
     * Drops every entry stored more than threshold before now. It iterates backward so
     * removals don't shift indices not yet visited.
     */
    private void removeOlderThan(long threshold, long now)
    {
        for (int i = entries.size() - 1; i >= 0; i--)
        {
            if (now - entries.valueAt(i) > threshold)
            {
                entries.removeAt(i);
            }
        }

    }

    /**
     * Records key at the current elapsed time and returns that key's previous time, or null if it
     * had none.
     */
    public Long a(String key)
    {
        long now = SystemClock.elapsedRealtime();
        long threshold = thresholdMillis;
        synchronized (this)
        {
            // Evict old entries, halving the age threshold until there is room
            while (entries.size() >= maxSize)
            {
                removeOlderThan(threshold, now);
                // Each pass halves the age limit (60000, then 30000, then 15000...), so newer
                // entries become eligible until size falls below maxSize.
                threshold /= 2L;
                Log.w("ConnectionTracker", "The max capacity " + maxSize + " is not enough. Current durationThreshold is: " + threshold);
            }
            return entries.put(key, now);
        }
    }

    public boolean b(String key)
    {
        synchronized (this)
        {
            return entries.remove(key) != null;
        }
    }
}
