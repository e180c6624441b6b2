/*
 * Defines the button that selects language index 2 in MenuController when clicked. It keeps a
 * reference to its owning MenuScreen.
 */
package net.welnovel.game.core.screen;

import net.welnovel.game.menu.MenuController;
import net.welnovel.game.view.touch.PrimaryTouchView;

class MenuOption2Action extends PrimaryTouchView {

  final MenuScreen screen;

  MenuOption2Action(MenuScreen screen) {
    super();
    this.screen = screen;
  }

  @Override
  public void onClick() {
    MenuController.setLanguage(2);
  }
}
