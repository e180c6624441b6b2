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
    private PrimaryTouchView menuButton;
    private PrimaryTouchView playButton;
    private MessageSender panel;
    private int panelX, panelY;

    public MenuScreen(MenuScene owner) {
        this.owner = owner;
        menuButton = new MenuAction(this);
        playButton = new BoardModeAction(this);
    }

    public void init() {
        panel = Sprites.panelSprite;
        panelX = LayoutConfig.centerX;
        panelY = LayoutConfig.halfWidth;
        menuButton.init(owner, Sprites.panelSprite, 0, 1, false, LayoutConfig.scoreX, LayoutConfig.scoreY, 1 << 12);
        // Play button uses sprite frames 6 and 7, the menu button 0 and 1, the same as the retry
        // button.
        playButton.init(owner, Sprites.panelSprite, 6, 7, false, LayoutConfig.timerX, LayoutConfig.timerY, 1 << 12);
    }

    /**
     * Dims the whole canvas with a half-opaque black layer before drawing panel frame 12.
     */
    public void draw(Canvas g) {
        g.drawARGB(0x80, 0, 0, 0);
        panel.drawFrame(g, 12, panelX, panelY);
        menuButton.draw(g);
        playButton.draw(g);
    }

    /**
     * Both buttons always get the touch; the panel is never hidden.
     */
    public boolean onTouch(MotionEvent event) {
        menuButton.onTouch(event);
        playButton.onTouch(event);
        return false;
    }

    public void reset() {
        menuButton.release();
        playButton.release();
    }
}
