/*
 * Language button action for OptionsMenu: a click sets the scene index to 4.
 */
package net.welnovel.game.core.menu;

import net.welnovel.game.GameView;
import net.welnovel.game.view.touch.PrimaryTouchView;

class OptionsAction extends PrimaryTouchView {
	final OptionsMenu menu;
	OptionsAction(OptionsMenu menu) {
		this.menu = menu;
	}
	@Override
	public void onClick() {
		GameView.sceneIndex = 4;
	}
}
