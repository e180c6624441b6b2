/*
 * Draws a menu overlay above the current scene and forwards touches to its two buttons.
 * retryButton is a MenuAction that resets play, and menuButton is a BoardModeAction that sets
 * scene index 2. init must run before draw, since it loads the panel sprite and positions both
 * buttons.
 */
package net.welnovel.game.board.panel;

import android.graphics.Canvas;
import android.view.MotionEvent;

import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.scene.MenuScene;
import net.welnovel.game.messaging.MessageSender;
import net.welnovel.game.view.touch.PrimaryTouchView;

public class MenuScreen {

    private MenuScene owner;
    private PrimaryTouchView retryButton;
    private PrimaryTouchView menuButton;
    private MessageSender panel;
    private int panelX, panelY;

    public MenuScreen(MenuScene owner) {
        this.owner = owner;
        retryButton = new MenuAction(this);
        menuButton = new BoardModeAction(this);
    }

    public void init() {
        panel = Sprites.panelSprite;
        panelX = LayoutConfig.centerX;
        panelY = LayoutConfig.halfHeight;
        retryButton.init(owner, Sprites.panelSprite, 0, 1, false, LayoutConfig.leftButtonX, LayoutConfig.leftButtonY, 1 << 12);
        // Menu button uses sprite frames 6 and 7, the retry button 0 and 1, the same as the retry
        // button of the result panel.
        menuButton.init(owner, Sprites.panelSprite, 6, 7, false, LayoutConfig.rightButtonX, LayoutConfig.rightButtonY, 1 << 12);
    }

    public void draw(Canvas canvas) {
        // Alpha 0x80 is 128 of 255, so the scene behind stays half visible under the black wash.
        canvas.drawARGB(0x80, 0, 0, 0);
        panel.drawFrame(canvas, 12, panelX, panelY);
        retryButton.draw(canvas);
        menuButton.draw(canvas);
    }

    public boolean onTouch(MotionEvent event) {
        retryButton.onTouch(event);
        menuButton.onTouch(event);
        // Both buttons always see the event, and the touch is never reported as consumed.
        return false;
    }

    public void releaseButtons() {
        retryButton.release();
        menuButton.release();
    }
}
