/*
 * Creates a Google Analytics tracker with exception reporting, automatic activity tracking and
 * advertising-ID collection turned on, and sends a first screen. Static methods then send screens
 * and events through the shared tracker and o fields. The constructor must run first, because
 * sendScreen and sendEvent do nothing while those fields are null.
 */
package net.welnovel.game.services.analytics;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.o;

public class Analytics {
    private static o ecommerce;
    private static Tracker tracker;
    private static GoogleAnalytics googleAnalytics;

    /**
     * The fields are static, so a second instance replaces the tracker for every caller.
     */
    public Analytics(Application application) {
        googleAnalytics = GoogleAnalytics.getInstance(application);
        tracker = googleAnalytics.newTracker("YOUR_TRACKING_ID");
        tracker.enableExceptionReporting(true);
        tracker.enableAutoActivityTracking(true);
        tracker.enableAdvertisingIdCollection(true);
        ecommerce = new o();
        sendScreen("Pet Connect");
    }

    public static void sendScreen(String name) {
        // An empty name is skipped. A null name throws NullPointerException from equalsIgnoreCase.
        if (!name.equalsIgnoreCase("") && tracker != null) {
            tracker.setScreenName(name);
            tracker.send(ecommerce.a());
        }
    }

    public static void sendEvent(String name, String product, String category) {
        if (ecommerce != null) {
            ecommerce.a(product);
            ecommerce.b(category);
            sendScreen(name);
        }
    }

    public void start() {
    }
}
