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
		// Scene 3 with return scene 2, which differs from the main menu's return scene 6.
		GameView.sceneIndex = 3;
		GameView.settingsScreen.setReturnScene(2);
	}
}
