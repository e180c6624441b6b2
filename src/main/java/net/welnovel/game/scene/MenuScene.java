package net.welnovel.game.scene;

import android.graphics.Canvas;
import android.view.MotionEvent;

import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.board.panel.MenuScreen;
import net.welnovel.game.board.panel.ResultPanel;
import net.welnovel.game.sound.SoundManager;
import net.welnovel.game.view.base.BaseScreen;
import net.welnovel.game.messaging.MessageSender;

/**
 * Scene shown when a level ends: the time-up panel (retry, menu) or the result panel with stars.
 */
public class MenuScene extends GameScene {

    private MessageSender background;
    private boolean levelComplete;
    private MenuScreen menuScreen = new MenuScreen(this);
    private ResultPanel resultPanel = new ResultPanel(this);

    @Override
    public void reset() {
        // The base reset runs first, and then this class's own state is set up.
        super.reset();
        levelComplete = false;
        background = Sprites.backgroundSheet;
        menuScreen.init();
        resultPanel.init();
    }

    /**
     * Showing the result always plays the level-complete sound through setLevelComplete(true).
     * Stars go 0 for 50 or less, 1 for 51 to 80, and 2 above 80. For example, 80 gives 1 star and 81 gives 2.
     */
    public void showResult(int percentLeft) {
        setLevelComplete(true);
        if (percentLeft > 80) resultPanel.setStars(2);
        else if (percentLeft > 50) resultPanel.setStars(1);
        else resultPanel.setStars(0);
    }

    public void draw(Canvas canvas) {
        background.draw(canvas, 0, BaseScreen.left, BaseScreen.top);
        // Only one panel is drawn and gets touch at a time; levelComplete chooses between the
        // result panel and the menu.
        if (levelComplete) {
            resultPanel.draw(canvas);
        } else {
            menuScreen.draw(canvas);
        }
    }

    /**
     * Each call plays a sound even when the value has not changed: level complete when true, level
     * failed when false.
     */
    public void setLevelComplete(boolean complete) {
        levelComplete = complete;
        if (levelComplete) {
            SoundManager.playSoundIfEnabled(SoundManager.levelCompleteSoundId);
        } else {
            SoundManager.playSoundIfEnabled(SoundManager.levelFailedSoundId);
        }
    }

    public boolean onTouch(MotionEvent event) {
        if (needsUpdate) return false;
        if (levelComplete) {
            resultPanel.onTouch(event);
        } else {
            menuScreen.onTouch(event);
        }
        return false;
    }

    /**
     * Only the panel that is showing releases its buttons.
     */
    public void update() {
        if (levelComplete) {
            resultPanel.releaseButtons();
        } else {
            menuScreen.releaseButtons();
        }
    }
}
