/*
 * Hosts the game board: reset() first runs the base reset and then restarts the board, and the
 * draw, touch and update calls are passed straight through to it.
 */
package net.welnovel.game.core.screen;

import android.graphics.Canvas;
import android.view.MotionEvent;

import net.welnovel.a.a.state.Resettable;
import net.welnovel.game.board.BoardController;

/**
 * Gameplay screen that delegates to the game board.
 */
public class BoardScreen extends Resettable {

  private BoardController board = new BoardController();

  @Override
  public void reset() {
    super.reset();
    this.board.start();
  }

  public void draw(Canvas canvas) {
    this.board.draw(canvas);
  }

  public boolean onTouch(MotionEvent e) {
    // Every touch action goes to the board, not only presses, and the result is always false.
    this.board.onTouch(e);
    return false;
  }

  public void update() {
    this.board.update();
  }
}
