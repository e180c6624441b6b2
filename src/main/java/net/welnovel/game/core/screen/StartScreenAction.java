/*
 * Defines the button of StartScreen, which switches to the screen's stage value when clicked.
 */
package net.welnovel.game.core.screen;

import net.welnovel.game.GameView;
import net.welnovel.game.view.touch.PrimaryTouchView;

class StartScreenAction extends PrimaryTouchView {

  final StartScreen screen;

  StartScreenAction(StartScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void onClick() {
    GameView.sceneIndex = screen.stage;
  }
}
