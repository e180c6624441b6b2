package net.welnovel.game.core.menu;

import net.welnovel.game.GameView;
import net.welnovel.game.board.BoardController;
import net.welnovel.game.menu.MenuController;
import net.welnovel.game.services.analytics.Analytics;
import net.welnovel.game.view.touch.PrimaryTouchView;

class SubSoundAction extends PrimaryTouchView {
	final SubMenu owner;
	SubSoundAction(SubMenu ownerScreen) {
		owner = ownerScreen;
	}
	@Override
	public void onClick() {
		// A new game: scene 5, state reset to 0, and the text of cell 0 sent as the screen.
		GameView.sceneIndex = 5;
		BoardController.setState(0);
		Analytics.sendScreen(MenuController.getCell(0));
	}
}
