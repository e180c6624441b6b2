/*
 * Shows a red screen with one button that returns to the scene held in stage. reset() sets stage
 * to 2 and positions the button, and StartScreenAction reads stage when it is clicked. Every touch
 * action goes to the button, and update() releases it.
 */
package net.welnovel.game.core.screen;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import net.welnovel.a.a.state.Resettable;
import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.view.touch.PrimaryTouchView;

/**
 * Start screen with a single button that switches to the stored scene.
 */
public class StartScreen extends Resettable {

  /**
   * Package-private so StartScreenAction can read it, and reset to 2 on each reset().
   */
  int stage;

  private PrimaryTouchView button = new StartScreenAction(this);

  @Override
  public void reset() {
    super.reset();
    stage = 2;
    button.init(this, Sprites.buttonSheet, 14, 15, false,
        LayoutConfig.buttonLeft, LayoutConfig.buttonBottom, 4096);
  }

  public void draw(Canvas canvas) {
    canvas.drawColor(Color.RED);
    button.draw(canvas);
  }

  public boolean onTouch(MotionEvent e) {
    // Unlike the other screens, the event is not filtered to presses before it reaches the button.
    button.onTouch(e);
    return false;
  }

  public void update() {
    button.release();
  }
}
