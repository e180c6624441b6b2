/*
 * Runs the play screen for one level. reset anchors the back button to the computed layout and
 * resets the board and the pieces shown over it. draw paints them back to front, onTouch routes
 * presses to them, and update advances each of them once per call. The hint arrow and the banner
 * are built around the same Board instance, so they work on its state. While needsUpdate is set,
 * touches are ignored.
 */
package net.welnovel.game.scene;

import android.graphics.Canvas;
import android.view.MotionEvent;

import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.board2.Banner;
import net.welnovel.game.board2.Board;
import net.welnovel.game.board2.HintArrow;
import net.welnovel.game.board2.ProgressBar;
import net.welnovel.game.board2.ScoreBoard;
import net.welnovel.game.view.base.BaseScreen;
import net.welnovel.game.messaging.MessageSender;
import net.welnovel.game.view.touch.PrimaryTouchView;

/**
 * The main gameplay scene — orchestrates the Board, HUD, overlay, and banner.
 */
public class PlayScene extends GameScene {

    /**
     * A tap on this button sets GameView.sceneIndex to 6 through BackButtonListener.
     */
    private PrimaryTouchView backButton = new BackButtonListener(this);
    private MessageSender background;

    private Board board = new Board();
    private ProgressBar progressBar = new ProgressBar();
    private ScoreBoard hud = new ScoreBoard();
    /**
     * Field initialisers run in order, so board must be declared above overlay and banner, which
     * take it as an argument.
     */
    private HintArrow overlay = new HintArrow(board);
    private Banner banner = new Banner(board);

    @Override
    public void reset() {
        needsUpdate = false;
        background = Sprites.backgroundSheet;

        // The button is anchored at buttonRight and buttonTop, so LayoutConfig must be computed
        // before this scene is reset.
        backButton.init(this, Sprites.buttonSheet, 6, 7, false,
                LayoutConfig.buttonRight, LayoutConfig.buttonTop, 4096);

        board.reset();
        progressBar.init();
        hud.init();
        overlay.init();
        banner.init();
    }

    /**
     * Later calls paint over earlier ones, so the banner ends up on top and the background at the
     * bottom.
     */
    public void draw(Canvas canvas) {
        background.draw(canvas, 0, BaseScreen.left, BaseScreen.top);
        board.draw(canvas);
        overlay.draw(canvas);
        progressBar.draw(canvas);
        backButton.draw(canvas);
        hud.draw(canvas);
        banner.draw(canvas);
    }

    public boolean onTouch(MotionEvent event) {
        if (needsUpdate) return false;

        // Only ACTION_DOWN is handled, and moves and releases are dropped. When the back button
        // claims the press, the board and the banner never see it. The method returns false in
        // every case.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (backButton.onTouch(event)) {
                return false;
            }
            board.onTouch(event);
            banner.onTouch(event);
        }
        return false;
    }

    /**
     * backButton.release() runs first on every update, before the board, the bar, the HUD, the
     * arrow and the banner each advance once.
     */
    public void update() {
        backButton.release();
        board.update();
        progressBar.tick();
        hud.tick();
        overlay.update();
        banner.update();
    }

    // --- Getters ---

    public ProgressBar getProgressBar() {
        return progressBar;
    }
}
