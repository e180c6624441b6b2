/*
 * A Runnable run on the UI thread that copies the owner's visibility onto its adView and swallows
 * any exception.
 */
package net.welnovel.game.services.ads;

class AdVisibilityTask implements Runnable {
    final AdBanner owner;

    AdVisibilityTask(AdBanner adBanner) {
        this.owner = adBanner;
    }

    @Override
    public void run() {
        try {
            this.owner.adView.setVisibility(this.owner.visibility);
        } catch (Exception e) {
        }
    }
}
