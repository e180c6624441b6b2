/*
 * Owns the advertising banner view. The constructor builds an AdView centred at the top and starts
 * loading a banner ad. updateVisibility picks shown or hidden from the scene index and the board
 * state. setBannerVisible stores the chosen value and posts AdVisibilityTask to the UI thread to
 * apply it. After destroy the view is null and each visibility call returns early.
 */
package net.welnovel.game.services.ads;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import net.welnovel.game.GameView;
import net.welnovel.game.board.BoardController;

public class AdBanner {
    AdView adView;
    /**
     * This is the pending value that AdVisibilityTask reads later on the UI thread.
     */
    int visibility;

    /**
     * Nothing changes unless the view is actually switching between View.VISIBLE and
     * View.GONE.
     */
    private void setBannerVisible(Activity activity, boolean visible) {
        int newVisibility;
        if (adView == null) return;
        if (visible) {
            // A show request acts only on a GONE view, so a view that is INVISIBLE or already
            // VISIBLE is left as it is.
            if (adView.getVisibility() != View.GONE) {
                return;
            }
            newVisibility = View.VISIBLE;
        } else if (adView.getVisibility() != View.VISIBLE) {
            return;
        } else {
            newVisibility = View.GONE;
        }
        // The value is stored before the task is posted because the task reads the field when it
        // runs. If a second change arrives before then, it overwrites the first.
        this.visibility = newVisibility;
        activity.runOnUiThread(new AdVisibilityTask(this));
    }

    public void updateVisibility() {
        if (this.adView != null) {
            // Scenes 3 and 4 show the banner. Scene 5 shows it only while
            // BoardController.getState() is 2, so state 1 hides it. Every other scene hides it.
            switch (GameView.sceneIndex) {
                case 3:
                case 4:
                    // The application context must be an Activity, because the cast fails
                    // otherwise and runOnUiThread needs one.
                    setBannerVisible((Activity) GameView.getAppContext(), true);
                    return;
                case 5:
                    if (BoardController.getState() == 2) {
                        setBannerVisible((Activity) GameView.getAppContext(), true);
                        return;
                    } else {
                        setBannerVisible((Activity) GameView.getAppContext(), false);
                        return;
                    }
                default:
                    setBannerVisible((Activity) GameView.getAppContext(), false);
                    return;
            }
        }
    }

    public AdBanner() {
        this.adView = new AdView(GameView.getAppContext());
        // The banner is centred horizontally and aligned to the parent's top.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        this.adView.setLayoutParams(params);
        this.adView.setAdSize(AdSize.BANNER);
        this.adView.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        this.adView.loadAd(adRequest);
    }

    public View getView() {
        return this.adView;
    }

    public void destroy() {
        if (this.adView != null) {
            this.adView.destroy();
            this.adView = null;
        }
    }
}
