package net.welnovel.game.services;

import android.app.Activity;
import android.app.Application;
import android.widget.RelativeLayout;

import net.welnovel.game.services.ads.AdController;
import net.welnovel.game.services.analytics.Analytics;

/**
 * Service lifecycle hub — ad banner, analytics.
 */
public class ServiceHub {

    private static AdController adController;
    private static Analytics analytics;

    /**
     * Every method here does nothing if its service was never created, so the call order is not
     * enforced.
     */
    public static void updateBanner() {
        if (adController != null) {
            adController.updateVisibility();
        }
    }

    public static void onCreate() {}

    /**
     * The activity argument is not used; the banner gets its context from GameView.
     */
    public static void initBanner(Activity activity) {
        adController = new AdController();
    }

    public static void initAnalytics(Application app) {
        analytics = new Analytics(app);
    }

    public static void attachBanner(RelativeLayout layout) {
        if (adController != null) {
            adController.attach(layout);
        }
    }

    /**
     * This destroys the banner view and sets it to null, so later visibility updates have no view
     * to act on.
     */
    public static void onPause() {
        if (adController != null) {
            adController.destroy();
        }
        if (analytics != null) {
            // Analytics.start() has an empty body.
            analytics.start();
        }
    }

    public static void onResume() {}

    public static void onDestroy() {}
}
