package net.welnovel.game.core.menu;

import net.welnovel.game.GameView;
import net.welnovel.game.view.touch.PrimaryTouchView;

class SubThreeAction extends PrimaryTouchView {
	final SubMenu owner;
	SubThreeAction(SubMenu ownerScreen) {
		owner = ownerScreen;
	}

	@Override
	public void onClick() {
		// Scene 3 in mode 2, which differs from the main menu's mode 6.
		GameView.sceneIndex = 3;
		GameView.overScene.setSelectedOption(2);
	}
}
