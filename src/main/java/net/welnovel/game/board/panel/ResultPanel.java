/*
 * Shows the end-of-level panel. setStars picks one of three panel frames and restarts the fade.
 * The retry and next buttons are drawn and receive touches only after drawAnimation has once
 * returned true. stars is package-visible so NextLevelAction can pass it on.
 */
package net.welnovel.game.board.panel;

import android.graphics.Canvas;
import android.view.MotionEvent;

import net.welnovel.a.a.sprite.Fade;
import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.scene.MenuScene;
import net.welnovel.game.messaging.MessageSender;
import net.welnovel.game.view.touch.PrimaryTouchView;

public class ResultPanel {

    private PrimaryTouchView retryButton;
    private PrimaryTouchView nextButton;
    private MenuScene owner;
    private Fade panelFade;
    private MessageSender panel;
    private int panelX, panelY;
    /**
     * Stays true once drawAnimation has returned true, until setStars calls hide.
     */
    private boolean visible;
    int stars;

    public ResultPanel(MenuScene owner) {
        this.owner = owner;
        panelFade = new Fade();
        retryButton = new RetryAction(this);
        nextButton = new NextLevelAction(this);
    }

    private void hide() {
        panelFade.reset();
        visible = false;
    }

    public void init() {
        panel = Sprites.panelSprite;
        panelX = LayoutConfig.centerX;
        panelY = LayoutConfig.halfHeight;
        retryButton.init(owner, Sprites.panelSprite, 0, 1, false, LayoutConfig.leftButtonX, LayoutConfig.leftButtonY, 1 << 12);
        nextButton.init(owner, Sprites.panelSprite, 4, 5, false, LayoutConfig.rightButtonX, LayoutConfig.rightButtonY, 1 << 12);
    }

    public void draw(Canvas canvas) {
        // Frames 8, 9 and 10 match 0, 1 and 2 stars, and the OR keeps visible latched.
        visible |= panel.drawAnimation(canvas, stars + 8, panelFade, panelX, panelY, false);
        if (visible) {
            retryButton.draw(canvas);
            nextButton.draw(canvas);
        }
    }

    public boolean onTouch(MotionEvent event) {
        if (visible) {
            retryButton.onTouch(event);
            nextButton.onTouch(event);
        }
        return false;
    }

    public void setStars(int stars) {
        // Clamps to 0..2: 5 becomes 2 and -1 becomes 0, which keeps the frame within 8..10.
        if (stars > 2) {
            stars = 2;
        } else if (stars < 0) {
            stars = 0;
        }
        this.stars = stars;
        hide();
    }

    public void releaseButtons() {
        retryButton.release();
        nextButton.release();
    }
}
