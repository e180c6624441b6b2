package net.welnovel.game.core.menu;

import net.welnovel.game.GameView;
import net.welnovel.game.view.touch.PrimaryTouchView;

/**
 * Resume button action for MainMenu: a click sets the scene index to 5.
 */
class FiveAction extends PrimaryTouchView {
	final MainMenu menu;
	FiveAction(MainMenu menu) {
		this.menu = menu;
	}
	@Override
	public void onClick() {
		GameView.sceneIndex = 5;
	}
}
