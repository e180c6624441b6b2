/*
 * Shows the settings menu with a back button. reset() rebuilds the button and clears the options
 * menu's children. It also resets the return target to scene 2, so setReturnScene() takes effect
 * only if it is called after reset(). Presses go to both the button and the menu, and update()
 * releases both.
 */
package net.welnovel.game.core.screen;

import android.graphics.Canvas;
import android.view.MotionEvent;

import net.welnovel.a.a.state.Resettable;
import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.core.menu.OptionsMenu;
import net.welnovel.game.messaging.MessageSender;
import net.welnovel.game.view.touch.PrimaryTouchView;

/**
 * Settings screen with a back button and an {@link OptionsMenu}.
 */
public class SettingsScreen extends Resettable {

  /**
   * Read by SettingsAction at click time, and package-private so that action can reach it.
   */
  int returnScene;

  private MessageSender background;

  private PrimaryTouchView backButton = new SettingsAction(this);
  private OptionsMenu optionsMenu = new OptionsMenu(this);

  @Override
  public void reset() {
    super.reset();
    this.returnScene = 2;
    this.backButton.init(this, Sprites.buttonSheet, 14, 15, false, LayoutConfig.buttonLeft,
        LayoutConfig.buttonBottom, 4096);
    this.optionsMenu.clearChildren();
    this.background = Sprites.backgroundSheet;
  }

  public void draw(Canvas canvas) {
    this.background.drawFrame(canvas, 0, 0, 0);
    this.backButton.draw(canvas);
    this.optionsMenu.drawChildren(canvas);
  }

  public boolean onTouch(MotionEvent e) {
    if (e.getAction() == MotionEvent.ACTION_DOWN) {
      this.backButton.onTouch(e);
      this.optionsMenu.dispatchTouch(e);
    }
    return false;
  }

  public void setReturnScene(int scene) {
    this.returnScene = scene;
  }

  public void update() {
    this.backButton.release();
    this.optionsMenu.releaseChildren();
  }
}
