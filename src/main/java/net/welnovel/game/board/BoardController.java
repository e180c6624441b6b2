package net.welnovel.game.board;

import android.graphics.Canvas;
import android.view.MotionEvent;

import net.welnovel.game.scene.MenuScene;
import net.welnovel.game.scene.PlayScene;

public class BoardController {

    public static MenuScene boardScreen;
    private static int state;
    private static PlayScene menuScreen;

    /**
     * Creating an instance replaces the static scenes, so the static methods use whichever
     * instance was built last.
     */
    public BoardController() {
        menuScreen = new PlayScene();
        boardScreen = new MenuScene();
    }

    /**
     * State 0 restarts the first screen and is stored as 1, so getState never returns 0.
     */
    public static void setState(int s) {
        state = s;
        // go back to 1st screen
        if (state == 0) {
            menuScreen.reset();
            state = 1;
        }
    }

    public static int getState() {
        return state;
    }

    public static PlayScene getMenuScreen() {
        return menuScreen;
    }

    public void start() {
        state = 1;
        menuScreen.reset();
        boardScreen.reset();
    }

    /**
     * States other than 1 and 2 draw nothing and ignore touches.
     */
    public void draw(Canvas canvas) {
        switch (state) {
            case 1:
                menuScreen.draw(canvas);
                break;
            case 2:
                boardScreen.draw(canvas);
                break;
        }
    }

    public boolean onTouch(MotionEvent event) {
        switch (state) {
            case 1: {
                menuScreen.onTouch(event);
                break;
            }
            case 2: {
                boardScreen.onTouch(event);
                break;
            }
        }
        return false;
    }

    /**
     * Update pauses the current scene rather than advancing it.
     */
    public void update() {
        switch (state) {
            case 1:
                menuScreen.pause();
                break;
            case 2:
                boardScreen.pause();
                break;
        }
    }
}
