/*
 * Shows a main menu over a background and an overlay image. reset() clears the menu's children and
 * then places the overlay from the menu's content height. Presses reach the menu only while the
 * inherited needsUpdate flag is false, and each update releases the menu's children.
 */
package net.welnovel.game.core.screen;

import android.graphics.Canvas;
import android.view.MotionEvent;

import net.welnovel.a.a.state.Resettable;
import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.core.menu.MainMenu;
import net.welnovel.game.view.base.BaseScreen;
import net.welnovel.game.messaging.MessageSender;

/**
 * Screen that shows a background, an overlay image and a {@link MainMenu}.
 */
public class ProgressScreen extends Resettable {

  private MessageSender background;

  private MessageSender foreground;
  private int foregroundX;
  private int foregroundY;

  private MainMenu mainMenu = new MainMenu(this);

  @Override
  public void reset() {
    super.reset();
    this.background = Sprites.backgroundSheet;
    this.foreground = Sprites.overlaySheet;
    this.mainMenu.clearChildren();
    this.foregroundX = LayoutConfig.halfWidth;
    // Places the overlay halfway through the space above the menu. For example, a contentHeight of
    // 500 and a top of 100 give 200.
    this.foregroundY = (this.mainMenu.contentHeight - BaseScreen.top) / 2;
  }

  public void draw(Canvas canvas) {
    // The background is drawn at the origin, whereas LevelScreen draws it at the screen's left and
    // top edges.
    this.background.drawFrame(canvas, 0, 0, 0);
    this.foreground.drawFrame(canvas, 0, foregroundX, foregroundY);
    this.mainMenu.drawChildren(canvas);
  }

  public boolean onTouch(MotionEvent e) {
    if (needsUpdate == false && e.getAction() == MotionEvent.ACTION_DOWN) {
      this.mainMenu.dispatchTouch(e);
    }
    return false;
  }

  public void update() {
    this.mainMenu.releaseChildren();
  }
}
