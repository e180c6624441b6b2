package net.welnovel.game.services.ads;

import android.widget.RelativeLayout;

/**
 * Wrapper for AdBanner — manages ad lifecycle.
 */
public class AdController {
    /**
     * The banner is created along with this controller, and that starts an ad load straight away.
     */
    private AdBanner banner = new AdBanner();

    public void updateVisibility() {
        banner.updateVisibility();
    }

    public void attach(RelativeLayout layout) {
        layout.addView(banner.getView());
    }

    public void destroy() {
        // This destroys the banner; it is not made invisible and kept.
        banner.destroy();
    }
}
