/*
 * Shows a level menu over a background and an overlay image. reset() clears the menu's children
 * and then places the overlay from the menu's content height, so the menu must be built before
 * that line reads it. Touches reach the menu only when the inherited needsUpdate flag is false,
 * and each update releases the menu's children.
 */
package net.welnovel.game.core.screen;

import android.graphics.Canvas;
import android.view.MotionEvent;

import net.welnovel.a.a.state.Resettable;
import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.core.menu.SubMenu;
import net.welnovel.game.view.base.BaseScreen;
import net.welnovel.game.messaging.MessageSender;

/**
 * Level screen that shows a background, an overlay image and a {@link SubMenu}.
 */
public class LevelScreen extends Resettable {

  private MessageSender background;

  private MessageSender foreground;
  private int foregroundX;
  private int foregroundY;

  /**
   * Built once with this screen as its owner. reset() clears its children but does not replace it.
   */
  private SubMenu levelMenu = new SubMenu(this);

  @Override
  public void reset() {
    super.reset();
    this.levelMenu.clearChildren();
    this.background = Sprites.backgroundSheet;
    this.foreground = Sprites.overlaySheet;
    this.foregroundX = LayoutConfig.halfWidth;
    // Centres the overlay vertically in the space above the menu content. For example, a
    // contentHeight of 400 and a top of 40 give (400 - 40) / 2 = 180.
    this.foregroundY = (this.levelMenu.contentHeight - BaseScreen.top) / 2;
  }

  public void draw(Canvas canvas) {
    this.background.drawFrame(canvas, 0, BaseScreen.left, BaseScreen.top);
    this.foreground.drawFrame(canvas, 0, foregroundX, foregroundY);
    this.levelMenu.drawChildren(canvas);
  }

  public boolean onTouch(MotionEvent e) {
    // Presses are ignored while needsUpdate is set, and all other actions are always ignored.
    if (needsUpdate == false && e.getAction() == MotionEvent.ACTION_DOWN) {
      this.levelMenu.dispatchTouch(e);
    }
    return false;
  }

  public void update() {
    this.levelMenu.releaseChildren();
  }
}
