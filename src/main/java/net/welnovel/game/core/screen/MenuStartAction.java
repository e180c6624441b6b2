/*
 * Defines the back button of MenuScreen, which moves the game to scene 3 when clicked.
 */
package net.welnovel.game.core.screen;

import net.welnovel.game.GameView;
import net.welnovel.game.view.touch.PrimaryTouchView;

class MenuStartAction extends PrimaryTouchView {

  final MenuScreen screen;

  MenuStartAction(MenuScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void onClick() {
    GameView.sceneIndex = 3;
  }
}
