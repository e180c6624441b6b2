/*
 * Defines the back button of SettingsScreen. It switches to the scene stored in the screen's
 * returnScene when the click happens, not when the button is built.
 */
package net.welnovel.game.core.screen;

import net.welnovel.game.GameView;
import net.welnovel.game.view.touch.PrimaryTouchView;

class SettingsAction extends PrimaryTouchView {

  final SettingsScreen screen;

  SettingsAction(SettingsScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void onClick() {
    GameView.sceneIndex = screen.returnScene;
  }
}
