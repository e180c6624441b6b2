/*
 * New game action for MainMenu: a click sets scene 5, resets BoardController state to 0 and passes
 * MenuController.getCell(0) to Analytics.sendScreen.
 */
package net.welnovel.game.core.menu;

import net.welnovel.game.GameView;
import net.welnovel.game.board.BoardController;
import net.welnovel.game.menu.MenuController;
import net.welnovel.game.services.analytics.Analytics;
import net.welnovel.game.view.touch.PrimaryTouchView;

class SoundAction extends PrimaryTouchView {
	final MainMenu owner;
	SoundAction(MainMenu ownerScreen) {
		owner = ownerScreen;
	}
	@Override
	public void onClick() {
		GameView.sceneIndex = 5;
		BoardController.setState(0);
		Analytics.sendScreen(MenuController.getCell(0));
	}
}
