package net.welnovel.game.core.menu;

import net.welnovel.game.GameView;
import net.welnovel.game.view.touch.PrimaryTouchView;

class ThreeAction extends PrimaryTouchView {
	final MainMenu menu;
	ThreeAction(MainMenu menu) {
		this.menu = menu;
	}
	@Override
	public void onClick() {
		// Sets scene 3 with return scene 6; SubThreeAction uses the same scene with return scene 2.
		GameView.sceneIndex = 3;
		GameView.settingsScreen.setReturnScene(6);
	}
}
