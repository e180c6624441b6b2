// Stand-in for the analytics SDK's tracker: it keeps its switches and screen name, and a "sent"
// hit is only kept in memory (Tracker.sent, oldest first). Nothing leaves the process.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    /**
     * Every hit sent by any tracker: a copy of the hit's map plus "trackingId" and, when a
     * screen name is set, "screen".
     */
    public static final List<Map<String, String>> sent =
            Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public final String trackingId;
    public boolean exceptionReporting;
    public boolean advertisingIdCollection;
    public boolean autoActivityTracking;
    public String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableExceptionReporting(boolean enabled) {
        exceptionReporting = enabled;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }

    /** Sets the screen name that goes with the following hits. */
    public void setScreenName(String name) {
        screenName = name;
    }

    /** "Sends" a hit: keeps a copy of it in {@link #sent}. */
    public void send(Map<String, String> hit) {
        Map<String, String> copy = new LinkedHashMap<String, String>(hit);
        copy.put("trackingId", trackingId);
        if (screenName != null) copy.put("screen", screenName);
        sent.add(Collections.unmodifiableMap(copy));
    }
}
