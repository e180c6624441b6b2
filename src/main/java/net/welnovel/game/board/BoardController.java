/*
 * Sends each frame's draw, touch and update calls to one scene chosen by a shared static state: 1
 * means the play scene, 2 the menu scene, and any other value neither. The constructor creates
 * both scenes, so it must run before the static setState or getPlayScene is called. start then
 * resets both scenes and shows play.
 */
package net.welnovel.game.board;

import android.graphics.Canvas;
import android.view.MotionEvent;

import net.welnovel.game.scene.MenuScene;
import net.welnovel.game.scene.PlayScene;

public class BoardController {

    public static MenuScene menuScene;
    private static int state;
    private static PlayScene playScene;

    public BoardController() {
        playScene = new PlayScene();
        menuScene = new MenuScene();
    }

    /**
     * Passing 0 resets the play scene and stores 1 instead, so this call never leaves 0 as the
     * state.
     */
    public static void setState(int newState) {
        state = newState;
        // go back to 1st screen
        if (state == 0) {
            playScene.reset();
            state = 1;
        }
    }

    public static int getState() {
        return state;
    }

    public static PlayScene getPlayScene() {
        return playScene;
    }

    public void start() {
        state = 1;
        playScene.reset();
        menuScene.reset();
    }

    public void draw(Canvas canvas) {
        switch (state) {
            case 1:
                playScene.draw(canvas);
                break;
            case 2:
                menuScene.draw(canvas);
                break;
        }
    }

    public boolean onTouch(MotionEvent event) {
        switch (state) {
            case 1: {
                playScene.onTouch(event);
                break;
            }
            case 2: {
                menuScene.onTouch(event);
                break;
            }
        }
        // Touches are always reported as not consumed.
        return false;
    }

    /**
     * Update runs the frame step of the scene that is showing.
     */
    public void update() {
        switch (state) {
            case 1:
                playScene.update();
                break;
            case 2:
                menuScene.update();
                break;
        }
    }
}
